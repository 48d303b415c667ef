/*
 * Defines the getOutlets GraphQL query for the Apollo client and the response model it is parsed
 * into. Data holds an optional Customer, which holds an optional ListOutlets, whose Outlet entries
 * each carry FeatureFlag entries, each with a list of ConfigList name/value pairs. Parsing runs
 * top-down: responseFieldMapper returns a Data.Mapper, and each Mapper reads its fields from a
 * ResponseReader by the indices of its class's $responseFields, handing nested objects to the
 * Mapper it holds for the next level. Each marshaller() writes the same fields by the same indices
 * to a ResponseWriter and delegates nested objects to their own marshallers. Each class below Data
 * requires a non-null __typename, and all six model classes cache toString and hashCode after the
 * first call.
 */
package com.amazonaws.myCoke;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

/**
 * Uses Data as both the parsed type and the wrapped type, and Operation.Variables because the
 * query takes no arguments; instances hold no per-call state beyond the shared empty variables.
 */
public final class GetOutletsQuery implements Query<GetOutletsQuery.Data, GetOutletsQuery.Data, Operation.Variables> {
  /**
   * The selection nesting must mirror the model classes: customer maps to Customer, listOutlets to
   * ListOutlets, outlets to Outlet, featureFlags to FeatureFlag and configList to ConfigList. Each
   * object selection below the root asks for __typename, which those classes require to be
   * non-null. Field names here must match the names given to ResponseField in each $responseFields
   * array, or the Mappers will not find the values they read.
   */
  public static final String OPERATION_DEFINITION = "query getOutlets {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    listOutlets {\n"
      + "      __typename\n"
      + "      outlets {\n"
      + "        __typename\n"
      + "        outletNumber\n"
      + "        accountName\n"
      + "        externalOutletNumber\n"
      + "        outletStreetAddress\n"
      + "        outletCity\n"
      + "        outletState\n"
      + "        outletCountry\n"
      + "        outletZip\n"
      + "        isPrimary\n"
      + "        poRequired\n"
      + "        bottler\n"
      + "        bottlerName\n"
      + "        parcelDelivery\n"
      + "        storeNumber\n"
      + "        creditBlock\n"
      + "        primaryPhone\n"
      + "        dsdActiveAccount\n"
      + "        nonOrderingCustomer\n"
      + "        migrationNeeded\n"
      + "        customerClass\n"
      + "        featureFlags {\n"
      + "          __typename\n"
      + "          featureName\n"
      + "          featureValue\n"
      + "          configList {\n"
      + "            __typename\n"
      + "            name\n"
      + "            value\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The document sent is the definition alone; no fragment text is appended to it.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance whose name matches the operation name written after "query" in
   * OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getOutlets";
    }
  };

  /**
   * Every instance returns the same shared empty variables object, since the query declares no
   * arguments.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Returns a fixed literal; nothing here derives it from QUERY_DOCUMENT, so editing the
    // definition leaves this value as it is.
    return "d70f186c08752bf64e873f2f9b63e0dceebaf7ef9a3a4f2a9ac12eb9c829835f";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetOutletsQuery.Data wrapData(GetOutletsQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetOutletsQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper, whose construction in turn creates one Mapper for
    // every nested level down to ConfigList.
    return new GetOutletsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Builder carries no settings, so build() yields an equivalent query every time.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The constructor is package-private, so code outside this package obtains a Builder only
   * through GetOutletsQuery.builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GetOutletsQuery build() {
      return new GetOutletsQuery();
    }
  }

  /**
   * Root of the parsed response; its only field is the customer object selected at the top of the
   * query.
   */
  public static class Data implements Operation.Data {
    /**
     * The single entry is customer, marked optional by the fourth argument (true), so the reader
     * may supply null for it. Index 0 is used by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    final Customer customer;

    /**
     * Holds the string built by the first toString call; null means it has not been built yet.
     */
    private volatile String $toString;

    /**
     * Memoized hash; it is meaningful only once $hashCodeMemoized is true, because 0 is also a
     * possible hash value.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null customer; the marshaller, equals and hashCode each handle that case
     * explicitly.
     */
    public Data(Customer customer) {
      this.customer = customer;
    }

    public Customer customer() {
      return customer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When customer is null, a null marshaller is passed so the writer records a null object
          // rather than calling into a missing Customer.
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; later calls return the stored string without re-reading customer.
      if ($toString == null) {
        $toString = "Data{"
            + "customer=" + customer
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both customers are null or when the Customer values are
        // equal by Customer.equals.
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with a null customer, h goes 1, then 1 × 1000003 = 1000003, then 1000003
        // ^ 0 = 1000003. With a customer present, the result is 1000003 ^ customer.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored; because both fields are volatile, a thread
        // that reads true here also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on it.
       */
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested reader to customerFieldMapper, which builds
        // the Customer from the fields inside the customer object.
        final Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Customer>() {
          @Override
          public Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });
        // The returned Data wraps whatever readObject produced, including null.
        return new Data(customer);
      }
    }
  }

  /**
   * Level under Data; carries the object's __typename and an optional listOutlets object.
   */
  public static class Customer {
    /**
     * __typename is marked non-optional (false) and listOutlets optional (true); the Mapper and
     * marshaller address them by these indices, 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("listOutlets", "listOutlets", null, true, Collections.emptyList())
    };

    final String __typename;

    final GetOutletsQuery.ListOutlets listOutlets;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, GetOutletsQuery.ListOutlets listOutlets) {
      // __typename passes through Utils.checkNotNull with the message "__typename == null". equals, hashCode
      // and every marshaller call methods on it or write it directly.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // listOutlets is stored without a check, so it may be null.
      this.listOutlets = listOutlets;
    }

    public String __typename() {
      return this.__typename;
    }

    public GetOutletsQuery.ListOutlets listOutlets() {
      return this.listOutlets;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the Mapper reads; a null listOutlets is written as a
          // null object instead of calling its marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], listOutlets != null ? listOutlets.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
            + "__typename=" + __typename + ", "
            + "listOutlets=" + listOutlets
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Customer) {
        Customer that = (Customer) o;
        // __typename is compared without a null test because the constructor rejects null;
        // listOutlets uses the null-aware form.
        return (this.__typename.equals(that.__typename))
         && ((this.listOutlets == null) ? (that.listOutlets == null) : this.listOutlets.equals(that.listOutlets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h × 1000003) ^ fieldHash, with int multiplication
        // wrapping on overflow. For example, with listOutlets null the result is ((1000003 ^
        // __typename.hashCode()) × 1000003) ^ 0, so equal objects by equals get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (listOutlets == null) ? 0 : listOutlets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      /**
       * One ListOutlets.Mapper per Customer.Mapper, reused across calls.
       */
      final GetOutletsQuery.ListOutlets.Mapper listOutletsFieldMapper = new GetOutletsQuery.ListOutlets.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        // If the response carries a null __typename, the constructor call below throws through
        // Utils.checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        // The nested object's reader is passed to listOutletsFieldMapper, which parses the
        // listOutlets fields.
        final GetOutletsQuery.ListOutlets listOutlets = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<GetOutletsQuery.ListOutlets>() {
          @Override
          public GetOutletsQuery.ListOutlets read(ResponseReader reader) {
            return listOutletsFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, listOutlets);
      }
    }
  }

  /**
   * Holds the __typename of the listOutlets object and its outlets array.
   */
  public static class ListOutlets {
    /**
     * outlets is declared with forList and marked optional, so the whole list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("outlets", "outlets", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * The constructor keeps the reference it is given; equals, hashCode and toString read this
     * same list.
     */
    final List<GetOutletsQuery.Outlet> outlets;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ListOutlets(String __typename, List<GetOutletsQuery.Outlet> outlets) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.outlets = outlets;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<GetOutletsQuery.Outlet> outlets() {
      return this.outlets;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter is called per element; each element is cast to Outlet and its
          // marshaller is written as a list item object, so elements must be non-null Outlet
          // instances.
          writer.writeList($responseFields[1], outlets, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetOutletsQuery.Outlet) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListOutlets{"
            + "__typename=" + __typename + ", "
            + "outlets=" + outlets
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListOutlets) {
        ListOutlets that = (ListOutlets) o;
        // List.equals compares elements in order with Outlet.equals, so the same outlets in a
        // different order make two ListOutlets unequal.
        return (this.__typename.equals(that.__typename))
         && ((this.outlets == null) ? (that.outlets == null) : this.outlets.equals(that.outlets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // List.hashCode combines each Outlet's hashCode, and each Outlet caches its own, so
        // repeated calls on fresh ListOutlets objects reuse that work.
        h ^= (outlets == null) ? 0 : outlets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListOutlets> {
      final GetOutletsQuery.Outlet.Mapper outletFieldMapper = new GetOutletsQuery.Outlet.Mapper();

      @Override
      public ListOutlets map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader is invoked per array element; each element is read as an object and
        // parsed by the shared outletFieldMapper.
        final List<GetOutletsQuery.Outlet> outlets = reader.readList($responseFields[1], new ResponseReader.ListReader<GetOutletsQuery.Outlet>() {
          @Override
          public GetOutletsQuery.Outlet read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetOutletsQuery.Outlet>() {
              @Override
              public GetOutletsQuery.Outlet read(ResponseReader reader) {
                return outletFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListOutlets(__typename, outlets);
      }
    }
  }

  /**
   * One entry of the outlets array; String and Boolean fields are all nullable except __typename,
   * plus a list of feature flags.
   */
  public static class Outlet {
    /**
     * 22 entries at indices 0 to 21. Booleans sit at 9, 10, 13, 15, 17, 18 and 19, the list at 21,
     * and Strings everywhere else. Adding or moving a field means updating this array, the
     * constructor, the Mapper, the marshaller, equals, hashCode, toString and the selection in
     * OPERATION_DEFINITION together, keeping every index in step.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("outletNumber", "outletNumber", null, true, Collections.emptyList()),
      ResponseField.forString("accountName", "accountName", null, true, Collections.emptyList()),
      ResponseField.forString("externalOutletNumber", "externalOutletNumber", null, true, Collections.emptyList()),
      ResponseField.forString("outletStreetAddress", "outletStreetAddress", null, true, Collections.emptyList()),
      ResponseField.forString("outletCity", "outletCity", null, true, Collections.emptyList()),
      ResponseField.forString("outletState", "outletState", null, true, Collections.emptyList()),
      ResponseField.forString("outletCountry", "outletCountry", null, true, Collections.emptyList()),
      ResponseField.forString("outletZip", "outletZip", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isPrimary", "isPrimary", null, true, Collections.emptyList()),
      ResponseField.forBoolean("poRequired", "poRequired", null, true, Collections.emptyList()),
      ResponseField.forString("bottler", "bottler", null, true, Collections.emptyList()),
      ResponseField.forString("bottlerName", "bottlerName", null, true, Collections.emptyList()),
      ResponseField.forBoolean("parcelDelivery", "parcelDelivery", null, true, Collections.emptyList()),
      ResponseField.forString("storeNumber", "storeNumber", null, true, Collections.emptyList()),
      ResponseField.forBoolean("creditBlock", "creditBlock", null, true, Collections.emptyList()),
      ResponseField.forString("primaryPhone", "primaryPhone", null, true, Collections.emptyList()),
      ResponseField.forBoolean("dsdActiveAccount", "dsdActiveAccount", null, true, Collections.emptyList()),
      ResponseField.forBoolean("nonOrderingCustomer", "nonOrderingCustomer", null, true, Collections.emptyList()),
      ResponseField.forBoolean("migrationNeeded", "migrationNeeded", null, true, Collections.emptyList()),
      ResponseField.forString("customerClass", "customerClass", null, true, Collections.emptyList()),
      ResponseField.forList("featureFlags", "featureFlags", null, true, Collections.emptyList())
    };

    final String __typename;

    final String outletNumber;

    final String accountName;

    final String externalOutletNumber;

    final String outletStreetAddress;

    final String outletCity;

    final String outletState;

    final String outletCountry;

    final String outletZip;

    /**
     * Boolean rather than boolean so a missing or null value can be held as null; equals and
     * hashCode treat null separately from false.
     */
    final Boolean isPrimary;

    final Boolean poRequired;

    final String bottler;

    final String bottlerName;

    final Boolean parcelDelivery;

    final String storeNumber;

    final Boolean creditBlock;

    final String primaryPhone;

    final Boolean dsdActiveAccount;

    final Boolean nonOrderingCustomer;

    final Boolean migrationNeeded;

    final String customerClass;

    final List<GetOutletsQuery.FeatureFlag> featureFlags;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches $responseFields index order and the positional call at the end of
     * Mapper.map. Only __typename is checked for null; every other argument is stored as given.
     */
    public Outlet(String __typename, String outletNumber, String accountName,
        String externalOutletNumber, String outletStreetAddress, String outletCity,
        String outletState, String outletCountry, String outletZip, Boolean isPrimary,
        Boolean poRequired, String bottler, String bottlerName, Boolean parcelDelivery,
        String storeNumber, Boolean creditBlock, String primaryPhone, Boolean dsdActiveAccount,
        Boolean nonOrderingCustomer, Boolean migrationNeeded, String customerClass,
        List<GetOutletsQuery.FeatureFlag> featureFlags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.outletNumber = outletNumber;
      this.accountName = accountName;
      this.externalOutletNumber = externalOutletNumber;
      this.outletStreetAddress = outletStreetAddress;
      this.outletCity = outletCity;
      this.outletState = outletState;
      this.outletCountry = outletCountry;
      this.outletZip = outletZip;
      this.isPrimary = isPrimary;
      this.poRequired = poRequired;
      this.bottler = bottler;
      this.bottlerName = bottlerName;
      this.parcelDelivery = parcelDelivery;
      this.storeNumber = storeNumber;
      this.creditBlock = creditBlock;
      this.primaryPhone = primaryPhone;
      this.dsdActiveAccount = dsdActiveAccount;
      this.nonOrderingCustomer = nonOrderingCustomer;
      this.migrationNeeded = migrationNeeded;
      this.customerClass = customerClass;
      this.featureFlags = featureFlags;
    }

    public String __typename() {
      return this.__typename;
    }

    public String outletNumber() {
      return this.outletNumber;
    }

    public String accountName() {
      return this.accountName;
    }

    public String externalOutletNumber() {
      return this.externalOutletNumber;
    }

    public String outletStreetAddress() {
      return this.outletStreetAddress;
    }

    public String outletCity() {
      return this.outletCity;
    }

    public String outletState() {
      return this.outletState;
    }

    public String outletCountry() {
      return this.outletCountry;
    }

    public String outletZip() {
      return this.outletZip;
    }

    public Boolean isPrimary() {
      return this.isPrimary;
    }

    public Boolean poRequired() {
      return this.poRequired;
    }

    public String bottler() {
      return this.bottler;
    }

    public String bottlerName() {
      return this.bottlerName;
    }

    public Boolean parcelDelivery() {
      return this.parcelDelivery;
    }

    public String storeNumber() {
      return this.storeNumber;
    }

    public Boolean creditBlock() {
      return this.creditBlock;
    }

    public String primaryPhone() {
      return this.primaryPhone;
    }

    public Boolean dsdActiveAccount() {
      return this.dsdActiveAccount;
    }

    public Boolean nonOrderingCustomer() {
      return this.nonOrderingCustomer;
    }

    public Boolean migrationNeeded() {
      return this.migrationNeeded;
    }

    public String customerClass() {
      return this.customerClass;
    }

    public List<GetOutletsQuery.FeatureFlag> featureFlags() {
      return this.featureFlags;
    }

    /**
     * Each write uses the index of the matching $responseFields entry. Booleans go through writeBoolean and
     * Strings through writeString, mirroring reader.readBoolean and reader.readString in the Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The index passed with each value must match the ResponseField type: a String field at
          // a Boolean index would be written with the wrong kind.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], outletNumber);
          writer.writeString($responseFields[2], accountName);
          writer.writeString($responseFields[3], externalOutletNumber);
          writer.writeString($responseFields[4], outletStreetAddress);
          writer.writeString($responseFields[5], outletCity);
          writer.writeString($responseFields[6], outletState);
          writer.writeString($responseFields[7], outletCountry);
          writer.writeString($responseFields[8], outletZip);
          writer.writeBoolean($responseFields[9], isPrimary);
          writer.writeBoolean($responseFields[10], poRequired);
          writer.writeString($responseFields[11], bottler);
          writer.writeString($responseFields[12], bottlerName);
          writer.writeBoolean($responseFields[13], parcelDelivery);
          writer.writeString($responseFields[14], storeNumber);
          writer.writeBoolean($responseFields[15], creditBlock);
          writer.writeString($responseFields[16], primaryPhone);
          writer.writeBoolean($responseFields[17], dsdActiveAccount);
          writer.writeBoolean($responseFields[18], nonOrderingCustomer);
          writer.writeBoolean($responseFields[19], migrationNeeded);
          writer.writeString($responseFields[20], customerClass);
          // Each featureFlags element is cast to FeatureFlag and written through its own
          // marshaller, so the list must hold only non-null FeatureFlag objects.
          writer.writeList($responseFields[21], featureFlags, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetOutletsQuery.FeatureFlag) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call from all 22 fields in index order; a null field appears as
        // "null" through string concatenation.
        $toString = "Outlet{"
            + "__typename=" + __typename + ", "
            + "outletNumber=" + outletNumber + ", "
            + "accountName=" + accountName + ", "
            + "externalOutletNumber=" + externalOutletNumber + ", "
            + "outletStreetAddress=" + outletStreetAddress + ", "
            + "outletCity=" + outletCity + ", "
            + "outletState=" + outletState + ", "
            + "outletCountry=" + outletCountry + ", "
            + "outletZip=" + outletZip + ", "
            + "isPrimary=" + isPrimary + ", "
            + "poRequired=" + poRequired + ", "
            + "bottler=" + bottler + ", "
            + "bottlerName=" + bottlerName + ", "
            + "parcelDelivery=" + parcelDelivery + ", "
            + "storeNumber=" + storeNumber + ", "
            + "creditBlock=" + creditBlock + ", "
            + "primaryPhone=" + primaryPhone + ", "
            + "dsdActiveAccount=" + dsdActiveAccount + ", "
            + "nonOrderingCustomer=" + nonOrderingCustomer + ", "
            + "migrationNeeded=" + migrationNeeded + ", "
            + "customerClass=" + customerClass + ", "
            + "featureFlags=" + featureFlags
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Outlet) {
        Outlet that = (Outlet) o;
        // The chain stops at the first differing field; __typename needs no null test, every other
        // field is compared null-aware.
        return (this.__typename.equals(that.__typename))
         && ((this.outletNumber == null) ? (that.outletNumber == null) : this.outletNumber.equals(that.outletNumber))
         && ((this.accountName == null) ? (that.accountName == null) : this.accountName.equals(that.accountName))
         && ((this.externalOutletNumber == null) ? (that.externalOutletNumber == null) : this.externalOutletNumber.equals(that.externalOutletNumber))
         && ((this.outletStreetAddress == null) ? (that.outletStreetAddress == null) : this.outletStreetAddress.equals(that.outletStreetAddress))
         && ((this.outletCity == null) ? (that.outletCity == null) : this.outletCity.equals(that.outletCity))
         && ((this.outletState == null) ? (that.outletState == null) : this.outletState.equals(that.outletState))
         && ((this.outletCountry == null) ? (that.outletCountry == null) : this.outletCountry.equals(that.outletCountry))
         && ((this.outletZip == null) ? (that.outletZip == null) : this.outletZip.equals(that.outletZip))
         && ((this.isPrimary == null) ? (that.isPrimary == null) : this.isPrimary.equals(that.isPrimary))
         && ((this.poRequired == null) ? (that.poRequired == null) : this.poRequired.equals(that.poRequired))
         && ((this.bottler == null) ? (that.bottler == null) : this.bottler.equals(that.bottler))
         && ((this.bottlerName == null) ? (that.bottlerName == null) : this.bottlerName.equals(that.bottlerName))
         && ((this.parcelDelivery == null) ? (that.parcelDelivery == null) : this.parcelDelivery.equals(that.parcelDelivery))
         && ((this.storeNumber == null) ? (that.storeNumber == null) : this.storeNumber.equals(that.storeNumber))
         && ((this.creditBlock == null) ? (that.creditBlock == null) : this.creditBlock.equals(that.creditBlock))
         && ((this.primaryPhone == null) ? (that.primaryPhone == null) : this.primaryPhone.equals(that.primaryPhone))
         && ((this.dsdActiveAccount == null) ? (that.dsdActiveAccount == null) : this.dsdActiveAccount.equals(that.dsdActiveAccount))
         && ((this.nonOrderingCustomer == null) ? (that.nonOrderingCustomer == null) : this.nonOrderingCustomer.equals(that.nonOrderingCustomer))
         && ((this.migrationNeeded == null) ? (that.migrationNeeded == null) : this.migrationNeeded.equals(that.migrationNeeded))
         && ((this.customerClass == null) ? (that.customerClass == null) : this.customerClass.equals(that.customerClass))
         && ((this.featureFlags == null) ? (that.featureFlags == null) : this.featureFlags.equals(that.featureFlags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // 22 rounds of h = (h × 1000003) ^ fieldHash in index order, wrapping on int overflow. A
        // null field contributes 0; a Boolean contributes 1231 for true and 1237 for false, so
        // isPrimary true and isPrimary null give different hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (outletNumber == null) ? 0 : outletNumber.hashCode();
        h *= 1000003;
        h ^= (accountName == null) ? 0 : accountName.hashCode();
        h *= 1000003;
        h ^= (externalOutletNumber == null) ? 0 : externalOutletNumber.hashCode();
        h *= 1000003;
        h ^= (outletStreetAddress == null) ? 0 : outletStreetAddress.hashCode();
        h *= 1000003;
        h ^= (outletCity == null) ? 0 : outletCity.hashCode();
        h *= 1000003;
        h ^= (outletState == null) ? 0 : outletState.hashCode();
        h *= 1000003;
        h ^= (outletCountry == null) ? 0 : outletCountry.hashCode();
        h *= 1000003;
        h ^= (outletZip == null) ? 0 : outletZip.hashCode();
        h *= 1000003;
        h ^= (isPrimary == null) ? 0 : isPrimary.hashCode();
        h *= 1000003;
        h ^= (poRequired == null) ? 0 : poRequired.hashCode();
        h *= 1000003;
        h ^= (bottler == null) ? 0 : bottler.hashCode();
        h *= 1000003;
        h ^= (bottlerName == null) ? 0 : bottlerName.hashCode();
        h *= 1000003;
        h ^= (parcelDelivery == null) ? 0 : parcelDelivery.hashCode();
        h *= 1000003;
        h ^= (storeNumber == null) ? 0 : storeNumber.hashCode();
        h *= 1000003;
        h ^= (creditBlock == null) ? 0 : creditBlock.hashCode();
        h *= 1000003;
        h ^= (primaryPhone == null) ? 0 : primaryPhone.hashCode();
        h *= 1000003;
        h ^= (dsdActiveAccount == null) ? 0 : dsdActiveAccount.hashCode();
        h *= 1000003;
        h ^= (nonOrderingCustomer == null) ? 0 : nonOrderingCustomer.hashCode();
        h *= 1000003;
        h ^= (migrationNeeded == null) ? 0 : migrationNeeded.hashCode();
        h *= 1000003;
        h ^= (customerClass == null) ? 0 : customerClass.hashCode();
        h *= 1000003;
        h ^= (featureFlags == null) ? 0 : featureFlags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Outlet> {
      /**
       * One FeatureFlag.Mapper per Outlet.Mapper, shared by every list element this mapper parses.
       */
      final GetOutletsQuery.FeatureFlag.Mapper featureFlagFieldMapper = new GetOutletsQuery.FeatureFlag.Mapper();

      @Override
      public Outlet map(ResponseReader reader) {
        // Reads go by index, with readBoolean at exactly the Boolean indices listed in
        // $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String outletNumber = reader.readString($responseFields[1]);
        final String accountName = reader.readString($responseFields[2]);
        final String externalOutletNumber = reader.readString($responseFields[3]);
        final String outletStreetAddress = reader.readString($responseFields[4]);
        final String outletCity = reader.readString($responseFields[5]);
        final String outletState = reader.readString($responseFields[6]);
        final String outletCountry = reader.readString($responseFields[7]);
        final String outletZip = reader.readString($responseFields[8]);
        final Boolean isPrimary = reader.readBoolean($responseFields[9]);
        final Boolean poRequired = reader.readBoolean($responseFields[10]);
        final String bottler = reader.readString($responseFields[11]);
        final String bottlerName = reader.readString($responseFields[12]);
        final Boolean parcelDelivery = reader.readBoolean($responseFields[13]);
        final String storeNumber = reader.readString($responseFields[14]);
        final Boolean creditBlock = reader.readBoolean($responseFields[15]);
        final String primaryPhone = reader.readString($responseFields[16]);
        final Boolean dsdActiveAccount = reader.readBoolean($responseFields[17]);
        final Boolean nonOrderingCustomer = reader.readBoolean($responseFields[18]);
        final Boolean migrationNeeded = reader.readBoolean($responseFields[19]);
        final String customerClass = reader.readString($responseFields[20]);
        // Each featureFlags element is read as an object and parsed by featureFlagFieldMapper; the
        // resulting list may be null because the field is optional.
        final List<GetOutletsQuery.FeatureFlag> featureFlags = reader.readList($responseFields[21], new ResponseReader.ListReader<GetOutletsQuery.FeatureFlag>() {
          @Override
          public GetOutletsQuery.FeatureFlag read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetOutletsQuery.FeatureFlag>() {
              @Override
              public GetOutletsQuery.FeatureFlag read(ResponseReader reader) {
                return featureFlagFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are positional: swapping two String or two Boolean values here still compiles
        // but stores them under the wrong names, so keep this call in the constructor's order.
        return new Outlet(__typename, outletNumber, accountName, externalOutletNumber, outletStreetAddress, outletCity, outletState, outletCountry, outletZip, isPrimary, poRequired, bottler, bottlerName, parcelDelivery, storeNumber, creditBlock, primaryPhone, dsdActiveAccount, nonOrderingCustomer, migrationNeeded, customerClass, featureFlags);
      }
    }
  }

  /**
   * One entry of an outlet's featureFlags array: a name, a Boolean value and an optional list of
   * name/value configuration pairs.
   */
  public static class FeatureFlag {
    /**
     * Indices 0 to 3: String __typename (non-optional), String featureName, Boolean featureValue
     * and the configList list, the last three optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("featureName", "featureName", null, true, Collections.emptyList()),
      ResponseField.forBoolean("featureValue", "featureValue", null, true, Collections.emptyList()),
      ResponseField.forList("configList", "configList", null, true, Collections.emptyList())
    };

    final String __typename;

    final String featureName;

    /**
     * A null featureValue is kept distinct from false in equals and hashCode.
     */
    final Boolean featureValue;

    final List<GetOutletsQuery.ConfigList> configList;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public FeatureFlag(String __typename, String featureName, Boolean featureValue,
        List<GetOutletsQuery.ConfigList> configList) {
      // featureName, featureValue and configList are stored unchecked and may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.featureName = featureName;
      this.featureValue = featureValue;
      this.configList = configList;
    }

    public String __typename() {
      return this.__typename;
    }

    public String featureName() {
      return this.featureName;
    }

    public Boolean featureValue() {
      return this.featureValue;
    }

    public List<GetOutletsQuery.ConfigList> configList() {
      return this.configList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], featureName);
          // featureValue is written as a Boolean, matching readBoolean at index 2 in the Mapper.
          writer.writeBoolean($responseFields[2], featureValue);
          // Each configList element is cast to ConfigList and written through its marshaller as a
          // list item object.
          writer.writeList($responseFields[3], configList, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetOutletsQuery.ConfigList) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "FeatureFlag{"
            + "__typename=" + __typename + ", "
            + "featureName=" + featureName + ", "
            + "featureValue=" + featureValue + ", "
            + "configList=" + configList
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FeatureFlag) {
        FeatureFlag that = (FeatureFlag) o;
        // configList is compared with List.equals, element by element in order, using
        // ConfigList.equals.
        return (this.__typename.equals(that.__typename))
         && ((this.featureName == null) ? (that.featureName == null) : this.featureName.equals(that.featureName))
         && ((this.featureValue == null) ? (that.featureValue == null) : this.featureValue.equals(that.featureValue))
         && ((this.configList == null) ? (that.configList == null) : this.configList.equals(that.configList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Four rounds of h = (h × 1000003) ^ fieldHash; for example, featureValue true contributes
        // 1231, false 1237 and null 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (featureName == null) ? 0 : featureName.hashCode();
        h *= 1000003;
        h ^= (featureValue == null) ? 0 : featureValue.hashCode();
        h *= 1000003;
        h ^= (configList == null) ? 0 : configList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FeatureFlag> {
      /**
       * One ConfigList.Mapper per FeatureFlag.Mapper, reused for every configList element.
       */
      final GetOutletsQuery.ConfigList.Mapper configListFieldMapper = new GetOutletsQuery.ConfigList.Mapper();

      @Override
      public FeatureFlag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String featureName = reader.readString($responseFields[1]);
        final Boolean featureValue = reader.readBoolean($responseFields[2]);
        // Each configList element is read as an object and parsed by configListFieldMapper.
        final List<GetOutletsQuery.ConfigList> configList = reader.readList($responseFields[3], new ResponseReader.ListReader<GetOutletsQuery.ConfigList>() {
          @Override
          public GetOutletsQuery.ConfigList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetOutletsQuery.ConfigList>() {
              @Override
              public GetOutletsQuery.ConfigList read(ResponseReader reader) {
                return configListFieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the index order of $responseFields.
        return new FeatureFlag(__typename, featureName, featureValue, configList);
      }
    }
  }

  /**
   * Leaf of the model: holds a name and value String pair, with no nested objects or lists.
   */
  public static class ConfigList {
    /**
     * Indices 0 to 2: __typename (non-optional), then optional name and value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through Utils.checkNotNull. name and value may be null.
     */
    public ConfigList(String __typename, String name, String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.value = value;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // All three fields are written as Strings in index order, mirroring the three readString
          // calls in the Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ConfigList{"
            + "__typename=" + __typename + ", "
            + "name=" + name + ", "
            + "value=" + value
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConfigList) {
        ConfigList that = (ConfigList) o;
        // Two entries are equal when __typename matches and name and value each match or are both
        // null.
        return (this.__typename.equals(that.__typename))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with name and value both null, the result is ((1000003 ^
        // __typename.hashCode()) × 1000003) × 1000003 in wrapping int arithmetic, since XOR with 0
        // leaves h unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * ConfigList has no nested objects, so this Mapper holds no child mapper and reads only flat
     * String fields.
     */
    public static final class Mapper implements ResponseFieldMapper<ConfigList> {
      @Override
      public ConfigList map(ResponseReader reader) {
        // A null __typename read here makes the constructor throw through Utils.checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new ConfigList(__typename, name, value);
      }
    }
  }
}
