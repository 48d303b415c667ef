/*
 * Defines a GraphQL query with no arguments that fetches the listOutlets field and maps the JSON
 * response into immutable Java objects through the Apollo Android runtime. The client sends
 * queryDocument or operationId, then calls responseFieldMapper to get a Data.Mapper, which reads
 * the listOutlets array and hands each element to a single ListOutlet.Mapper. The marshallers go
 * the other way, writing the same fields back through a ResponseWriter. Both directions index the
 * $responseFields arrays by position, so the arrays, mappers, marshallers and constructors must
 * agree on field order. Data and ListOutlet cache their toString and hashCode results in volatile
 * fields after the first call.
 */
package com.sydenex.android.freestyle.crew.sdk.api;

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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data is both the raw and the wrapped result type, so wrapData hands back its input unchanged;
 * Operation.Variables is the variables type because the query declares no parameters.
 */
public final class ListOutletsQuery implements Query<ListOutletsQuery.Data, ListOutletsQuery.Data, Operation.Variables> {
  /**
   * Each field selected inside listOutlets has a matching ListOutlet.$responseFields entry with
   * the same name and in the same order, starting with __typename.
   */
  public static final String OPERATION_DEFINITION = "query listOutlets {\n"
      + "  listOutlets {\n"
      + "    __typename\n"
      + "    city\n"
      + "    county\n"
      + "    country\n"
      + "    customerName\n"
      + "    customerPhone\n"
      + "    outletId\n"
      + "    outletName\n"
      + "    state\n"
      + "    street\n"
      + "    zipCode\n"
      + "    storeNumber\n"
      + "    chainId\n"
      + "    hqAcn\n"
      + "    hqName\n"
      + "  }\n"
      + "}";

  /**
   * Identical to OPERATION_DEFINITION, as the query defines no fragments that would need to be
   * appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Built once and returned by name() on every call; the returned text is the name that follows
   * the query keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listOutlets";
    }
  };

  /**
   * Every instance holds Apollo's shared empty-variables object, since the query has nothing to
   * bind.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // Fixed identifier the Apollo runtime can use to name this operation in place of the full
    // document text; it does not depend on any instance state.
    return "a6285ff7c2024760baf265d7c25bc51b8921157921604fe50c27589dacf0ea07";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ListOutletsQuery.Data wrapData(ListOutletsQuery.Data data) {
    // Identity mapping: the parsed Data is already the type callers receive.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call; each mapper creates its own ListOutlet.Mapper, and
    // neither keeps state between reads.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder has nothing to set because there are no variables, so build() simply constructs a
   * new query.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ListOutletsQuery build() {
      return new ListOutletsQuery();
    }
  }

  /**
   * Root of the response, holding the listOutlets array; its ResponseField is flagged nullable, so
   * the list reference itself may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: response key and field name are both listOutlets, no arguments (null), nullable
     * (true) and no skip or include conditions.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forList("listOutlets", "listOutlets", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<ListOutlet> listOutlets;

    /**
     * Filled on the first toString call; racing threads may each build and store it, but the
     * strings they store are equal.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode, so a thread that reads true here also sees the stored hash through
     * volatile ordering.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ListOutlet> listOutlets) {
      this.listOutlets = listOutlets;
    }

    @Nullable
    public List<ListOutlet> listOutlets() {
      return this.listOutlets;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes the list under the listOutlets key; each item is cast to ListOutlet and written
          // as a nested object by its own marshaller, so the list must hold only ListOutlet
          // values.
          writer.writeList($responseFields[0], listOutlets, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ListOutlet) value).marshaller());
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Shared by every element of the list during one map call.
       */
      final ListOutlet.Mapper listOutletFieldMapper = new ListOutlet.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per array element; each element is read as a nested
        // object and turned into a ListOutlet by listOutletFieldMapper.
        final List<ListOutlet> listOutlets = reader.readList($responseFields[0], new ResponseReader.ListReader<ListOutlet>() {
          @Override
          public ListOutlet read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ListOutlet>() {
              @Override
              public ListOutlet read(ResponseReader reader) {
                return listOutletFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(listOutlets);
      }
    }

    @Override
    public String toString() {
      // Built only when the memo is still null, so later calls return the cached string.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("listOutlets=").append(listOutlets);
        builder.append("}");
        $toString = builder.toString();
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
        // Null-safe comparison; List.equals compares element by element, so the result rests on
        // ListOutlet.equals.
        return ((this.listOutlets == null) ? (that.listOutlets == null) : this.listOutlets.equals(that.listOutlets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs the list hash; with a null list the result
        // is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (listOutlets == null) ? 0 : listOutlets.hashCode();
        // Stored before the flag is set so the flag never signals an unwritten hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  /**
   * One outlet record; __typename and outletId are required, every other field may be null.
   */
  public static class ListOutlet {
    /**
     * Position matters: the marshaller and Mapper address these entries by index 0 to 14, so
     * inserting or reordering an entry shifts every later index in both places. Only __typename
     * and outletId have the nullable flag set to false.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("county", "county", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("customerPhone", "customerPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("outletId", "outletId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("outletName", "outletName", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("zipCode", "zipCode", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("storeNumber", "storeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("chainId", "chainId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("hqAcn", "hqAcn", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("hqName", "hqName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String city;

    @Nullable
    final String county;

    @Nullable
    final String country;

    @Nullable
    final String customerName;

    @Nullable
    final String customerPhone;

    @Nonnull
    final String outletId;

    @Nullable
    final String outletName;

    @Nullable
    final String state;

    @Nullable
    final String street;

    @Nullable
    final String zipCode;

    @Nullable
    final String storeNumber;

    @Nullable
    final String chainId;

    @Nullable
    final String hqAcn;

    @Nullable
    final String hqName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The Mapper passes its fifteen strings positionally in $responseFields order; since all
     * parameters are String, swapping two would still compile but store values in the wrong
     * fields.
     */
    public ListOutlet(@Nonnull String __typename, @Nullable String city, @Nullable String county, @Nullable String country, @Nullable String customerName, @Nullable String customerPhone, @Nonnull String outletId, @Nullable String outletName, @Nullable String state, @Nullable String street, @Nullable String zipCode, @Nullable String storeNumber, @Nullable String chainId, @Nullable String hqAcn, @Nullable String hqName) {
      // Only __typename and outletId go through Utils.checkNotNull. They match the @Nonnull fields and the
      // entries marked false in $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = city;
      this.county = county;
      this.country = country;
      this.customerName = customerName;
      this.customerPhone = customerPhone;
      this.outletId = Utils.checkNotNull(outletId, "outletId == null");
      this.outletName = outletName;
      this.state = state;
      this.street = street;
      this.zipCode = zipCode;
      this.storeNumber = storeNumber;
      this.chainId = chainId;
      this.hqAcn = hqAcn;
      this.hqName = hqName;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String county() {
      return this.county;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public String customerPhone() {
      return this.customerPhone;
    }

    @Nonnull
    public String outletId() {
      return this.outletId;
    }

    @Nullable
    public String outletName() {
      return this.outletName;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    @Nullable
    public String street() {
      return this.street;
    }

    @Nullable
    public String zipCode() {
      return this.zipCode;
    }

    @Nullable
    public String storeNumber() {
      return this.storeNumber;
    }

    @Nullable
    public String chainId() {
      return this.chainId;
    }

    @Nullable
    public String hqAcn() {
      return this.hqAcn;
    }

    @Nullable
    public String hqName() {
      return this.hqName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same index order as $responseFields; nullable fields pass
          // their null values through to the writer.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], city);
          writer.writeString($responseFields[2], county);
          writer.writeString($responseFields[3], country);
          writer.writeString($responseFields[4], customerName);
          writer.writeString($responseFields[5], customerPhone);
          writer.writeString($responseFields[6], outletId);
          writer.writeString($responseFields[7], outletName);
          writer.writeString($responseFields[8], state);
          writer.writeString($responseFields[9], street);
          writer.writeString($responseFields[10], zipCode);
          writer.writeString($responseFields[11], storeNumber);
          writer.writeString($responseFields[12], chainId);
          writer.writeString($responseFields[13], hqAcn);
          writer.writeString($responseFields[14], hqName);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<ListOutlet> {
      @Override
      public ListOutlet map(ResponseReader reader) {
        // Each read uses the entry at the same index the marshaller writes; if readString yields
        // null for __typename or outletId, the constructor's checkNotNull throws instead of
        // building a record.
        final String __typename = reader.readString($responseFields[0]);
        final String city = reader.readString($responseFields[1]);
        final String county = reader.readString($responseFields[2]);
        final String country = reader.readString($responseFields[3]);
        final String customerName = reader.readString($responseFields[4]);
        final String customerPhone = reader.readString($responseFields[5]);
        final String outletId = reader.readString($responseFields[6]);
        final String outletName = reader.readString($responseFields[7]);
        final String state = reader.readString($responseFields[8]);
        final String street = reader.readString($responseFields[9]);
        final String zipCode = reader.readString($responseFields[10]);
        final String storeNumber = reader.readString($responseFields[11]);
        final String chainId = reader.readString($responseFields[12]);
        final String hqAcn = reader.readString($responseFields[13]);
        final String hqName = reader.readString($responseFields[14]);
        // Argument order mirrors the read order above and the constructor's parameter list.
        return new ListOutlet(__typename, city, county, country, customerName, customerPhone, outletId, outletName, state, street, zipCode, storeNumber, chainId, hqAcn, hqName);
      }
    }

    @Override
    public String toString() {
      // Built once and cached; every field, including nulls printed as "null", appears in
      // $responseFields order.
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("ListOutlet{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("city=").append(city).append(", ");
        builder.append("county=").append(county).append(", ");
        builder.append("country=").append(country).append(", ");
        builder.append("customerName=").append(customerName).append(", ");
        builder.append("customerPhone=").append(customerPhone).append(", ");
        builder.append("outletId=").append(outletId).append(", ");
        builder.append("outletName=").append(outletName).append(", ");
        builder.append("state=").append(state).append(", ");
        builder.append("street=").append(street).append(", ");
        builder.append("zipCode=").append(zipCode).append(", ");
        builder.append("storeNumber=").append(storeNumber).append(", ");
        builder.append("chainId=").append(chainId).append(", ");
        builder.append("hqAcn=").append(hqAcn).append(", ");
        // The last field is appended without the trailing ", " separator before the closing brace.
        builder.append("hqName=").append(hqName);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListOutlet) {
        ListOutlet that = (ListOutlet) o;
        // __typename and outletId are compared directly since the constructor rejects null for
        // them; every other field uses a null-safe comparison, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.county == null) ? (that.county == null) : this.county.equals(that.county))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.customerPhone == null) ? (that.customerPhone == null) : this.customerPhone.equals(that.customerPhone))
         && this.outletId.equals(that.outletId)
         && ((this.outletName == null) ? (that.outletName == null) : this.outletName.equals(that.outletName))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.zipCode == null) ? (that.zipCode == null) : this.zipCode.equals(that.zipCode))
         && ((this.storeNumber == null) ? (that.storeNumber == null) : this.storeNumber.equals(that.storeNumber))
         && ((this.chainId == null) ? (that.chainId == null) : this.chainId.equals(that.chainId))
         && ((this.hqAcn == null) ? (that.hqAcn == null) : this.hqAcn.equals(that.hqAcn))
         && ((this.hqName == null) ? (that.hqName == null) : this.hqName.equals(that.hqName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds all fifteen fields in declaration order: multiply by 1000003, then XOR the field's
        // hash, with 0 for a null field. Overflow wraps under int arithmetic. For example, the
        // first step gives 1000003 ^ __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (county == null) ? 0 : county.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (customerPhone == null) ? 0 : customerPhone.hashCode();
        h *= 1000003;
        // outletId needs no null guard because the constructor rejects null for it.
        h ^= outletId.hashCode();
        h *= 1000003;
        h ^= (outletName == null) ? 0 : outletName.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (zipCode == null) ? 0 : zipCode.hashCode();
        h *= 1000003;
        h ^= (storeNumber == null) ? 0 : storeNumber.hashCode();
        h *= 1000003;
        h ^= (chainId == null) ? 0 : chainId.hashCode();
        h *= 1000003;
        h ^= (hqAcn == null) ? 0 : hqAcn.hashCode();
        h *= 1000003;
        h ^= (hqName == null) ? 0 : hqName.hashCode();
        // The hash is stored before $hashCodeMemoized is set, matching the order used in
        // Data.hashCode.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }
}
