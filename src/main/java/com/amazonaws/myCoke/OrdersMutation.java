/*
 * Sends the GraphQL mutation named orders, which takes one optional CEP_OrdersInput variable, and
 * turns the reply into a tree of value objects with final fields. OrdersMutation gives the Apollo
 * library the query text, a fixed operation id, the variables and a Data.Mapper. Nested Mapper
 * classes then read the reply from the top down: Data, then Customer, then Orders, then Results.
 * Results holds a list of LineItem, each with Adjustment entries and an EasyOrderItem, plus one
 * EasyOrder. Each value class keeps a $responseFields array whose indexes its marshaller and
 * Mapper share, rejects a null __typename, and caches its hash code and string form after the
 * first call.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_OrdersInput;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Mutation with Data as both the raw and the wrapped result type and Variables as the
 * holder of the one variable. Each instance carries one fixed set of variables, set in its
 * constructor and never changed.
 */
public final class OrdersMutation implements Mutation<OrdersMutation.Data, OrdersMutation.Data, OrdersMutation.Variables> {
  /**
   * Declares $input as a nullable CEP_OrdersInput and passes it to orders under customer. It asks
   * for __typename at every object level, which the Mapper classes read into the non-null
   * __typename fields.
   */
  public static final String OPERATION_DEFINITION = "mutation orders($input: CEP_OrdersInput) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    orders(input: $input) {\n"
      + "      __typename\n"
      + "      results {\n"
      + "        __typename\n"
      + "        lineItems {\n"
      + "          __typename\n"
      + "          sku\n"
      + "          description\n"
      + "          tradeMark\n"
      + "          itemNetPrice\n"
      + "          unitPrice\n"
      + "          quantity\n"
      + "          multipleCheck\n"
      + "          parentItem\n"
      + "          adjustments {\n"
      + "            __typename\n"
      + "            amount\n"
      + "          }\n"
      + "          easyOrderItem {\n"
      + "            __typename\n"
      + "            recommendationSourceKey\n"
      + "            recommendationSourceValue\n"
      + "            quantity\n"
      + "            isEditable\n"
      + "          }\n"
      + "        }\n"
      + "        orderCreateDateTime\n"
      + "        salesforceOrderID\n"
      + "        totalProductAfterDiscount\n"
      + "        deliveryCharges\n"
      + "        totalTax\n"
      + "        minimumOrderQuantityFee\n"
      + "        totalDiscount\n"
      + "        netInvoice\n"
      + "        statusFlag\n"
      + "        easyOrder {\n"
      + "          __typename\n"
      + "          description\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Holds the same text as OPERATION_DEFINITION. Any change to the selection here must reach
   * OPERATION_DEFINITION, the $responseFields arrays and the Mapper classes below together, or the
   * reader looks for fields the server was never asked for.
   */
  public static final String QUERY_DOCUMENT = "mutation orders($input: CEP_OrdersInput) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    orders(input: $input) {\n"
      + "      __typename\n"
      + "      results {\n"
      + "        __typename\n"
      + "        lineItems {\n"
      + "          __typename\n"
      + "          sku\n"
      + "          description\n"
      + "          tradeMark\n"
      + "          itemNetPrice\n"
      + "          unitPrice\n"
      + "          quantity\n"
      + "          multipleCheck\n"
      + "          parentItem\n"
      + "          adjustments {\n"
      + "            __typename\n"
      + "            amount\n"
      + "          }\n"
      + "          easyOrderItem {\n"
      + "            __typename\n"
      + "            recommendationSourceKey\n"
      + "            recommendationSourceValue\n"
      + "            quantity\n"
      + "            isEditable\n"
      + "          }\n"
      + "        }\n"
      + "        orderCreateDateTime\n"
      + "        salesforceOrderID\n"
      + "        totalProductAfterDiscount\n"
      + "        deliveryCharges\n"
      + "        totalTax\n"
      + "        minimumOrderQuantityFee\n"
      + "        totalDiscount\n"
      + "        netInvoice\n"
      + "        statusFlag\n"
      + "        easyOrder {\n"
      + "          __typename\n"
      + "          description\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * A single shared name object that name() returns from every instance; its value matches the
   * name after the mutation keyword in QUERY_DOCUMENT.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "orders";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables() returns the same object for
   * the life of the mutation.
   */
  private final OrdersMutation.Variables variables;

  /**
   * input may be null; it goes straight to Variables, which records it under the key input either
   * way.
   */
  public OrdersMutation(CEP_OrdersInput input) {
    variables = new OrdersMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a fixed string that doesn't depend on the variables, so every instance reports the
    // same id.
    return "005df2a548ec44b856fcd8acdf73bd9341470a05ff229c33bcd2d71f1b67a7e3";
  }

  @Override
  public String queryDocument() {
    // Returns QUERY_DOCUMENT rather than OPERATION_DEFINITION; the two hold the same text.
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type among Mutation's type parameters, so the object is
   * returned unchanged.
   */
  @Override
  public OrdersMutation.Data wrapData(OrdersMutation.Data data) {
    return data;
  }

  @Override
  public OrdersMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<OrdersMutation.Data> responseFieldMapper() {
    // Creates a new Data.Mapper on each call. Its field initializers create a new mapper for every
    // nested type, so no mapper object is shared between calls.
    return new OrdersMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The way in for code outside the package, since the Builder constructor is package-private.
   */
  public static OrdersMutation.Builder builder() {
    return new OrdersMutation.Builder();
  }

  /**
   * Collects the one optional input. Nothing is checked, so build() without any input() call gives
   * a mutation whose input is null.
   */
  public static final class Builder {
    private CEP_OrdersInput input;

    Builder() {
    }

    /**
     * Overwrites any earlier value, null included, and returns this builder so that calls can
     * chain.
     */
    public Builder input(CEP_OrdersInput input) {
      this.input = input;
      return this;
    }

    /**
     * Each call creates a new OrdersMutation from the current input, so one builder can produce
     * several mutations.
     */
    public OrdersMutation build() {
      return new OrdersMutation(input);
    }
  }

  /**
   * Holds the single variable in two forms: the typed input field, used by marshaller and input(),
   * and valueMap, used for lookups by name. The key input must match $input in QUERY_DOCUMENT and
   * the variableName in Customer.$responseFields.
   */
  public static final class Variables extends Operation.Variables {
    private final CEP_OrdersInput input;

    /**
     * LinkedHashMap keeps insertion order, and with one key that order is fixed. Being transient,
     * the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_OrdersInput input) {
      this.input = input;
      // The key is added even when input is null, so valueMap always holds exactly one entry,
      // under the key input.
      this.valueMap.put("input", input);
    }

    public CEP_OrdersInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Each call returns a new marshaller that reads the final input field, so the value it
      // writes is the one fixed at construction.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is written as an explicit null under the key input rather than skipped.
          // Otherwise the input's own marshaller writes its fields as a nested object.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers can't add or remove entries beside the one put there
      // by the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * The root of the reply, holding one optional customer field. Data.Mapper builds it, and
   * marshaller writes it back in the same shape.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry, customer, as an object field. The two strings are the response key and the
     * schema field name, here the same. The fourth argument marks it optional, and it has no
     * arguments or conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    /**
     * May be null; equals, hashCode and marshaller each check for that before touching it.
     */
    final Customer customer;

    /**
     * $hashCode and $hashCodeMemoized together cache hashCode(). The flag is written after the
     * value, so a thread that sees the flag set also sees the value, by volatile ordering.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Cached result of toString(), null until the first call.
     */
    private volatile String $toString;

    public Data(Customer customer) {
      this.customer = customer;
    }

    public Customer customer() {
      return this.customer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null customer is written as an explicit null for the customer key instead of being
          // left out.
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string once. Two threads racing here both build the same text from the final
      // field, so either write leaves the same result.
      if ($toString == null) {
        $toString = "Data{"
          + "customer=" + customer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // A same-reference match skips the field comparison.
      if (o == this) {
        return true;
      }
      // instanceof rejects null and other types. customer is compared with a null-safe check, so
      // two Data objects with a null customer are equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With customer null: h starts at 1, becomes 1 * 1000003 = 1000003, then 1000003 ^ 0 =
        // 1000003. That is the hash of every Data without a customer.
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Starts the reading chain; each call to responseFieldMapper() returns a fresh one.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call made on it.
       */
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject hands the nested customer object to the callback, which passes it to the
        // Customer mapper. The result goes to the Data constructor as returned.
        final Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Customer>() {
          @Override
          public Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });
        // Data has no __typename, so nothing here is checked for null.
        return new Data(customer);
      }
    }
  }

  /**
   * The customer object of the reply, holding its type name and the orders result.
   */
  public static class Customer {
    /**
     * Index 1 carries an argument map that binds the orders field's input argument to the
     * operation variable named input. That name matches the key in Variables.valueMap and $input
     * in QUERY_DOCUMENT, so renaming the variable means changing all three.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("orders", "orders", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    /**
     * Non-null by the constructor check; holds the type name the reply gives for this object.
     */
    final String __typename;

    final Orders orders;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public Customer(String __typename, Orders orders) {
      // __typename goes through Utils.checkNotNull with the message "__typename == null". equals and hashCode
      // dereference __typename with no null check, so every instance needs a non-null value here.
      // All other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orders = orders;
    }

    public String __typename() {
      return this.__typename;
    }

    public Orders orders() {
      return this.orders;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename at index 0 and then orders at index 1, the same order in which
          // Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], orders != null ? orders.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Includes orders' own cached string. The nested tree is printed once per level and then
      // reused on later calls.
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "orders=" + orders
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
        // __typename is dereferenced without a null check, relying on the constructor; orders uses
        // the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.orders == null) ? (that.orders == null) : this.orders.equals(that.orders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as every class here: start at 1, then for each field multiply by 1000003 and
        // XOR in the field's hash, or 0 for null. The second multiply already exceeds the int
        // range and wraps as Java defines, so the value stays deterministic.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (orders == null) ? 0 : orders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      final Orders.Mapper ordersFieldMapper = new Orders.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        // Reads index 0 before index 1. A null __typename here makes the constructor below fail
        // instead of returning a Customer.
        final String __typename = reader.readString($responseFields[0]);
        // The nested orders object goes to the Orders mapper held in ordersFieldMapper.
        final Orders orders = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Orders>() {
          @Override
          public Orders read(ResponseReader reader) {
            return ordersFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, orders);
      }
    }
  }

  /**
   * The value of the orders field: a type name plus one results object.
   */
  public static class Orders {
    /**
     * results is declared with forObject, so it is one object and not a list; the list level is
     * lineItems inside Results.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("results", "results", null, true, Collections.emptyList())
    };

    final String __typename;

    final Results results;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public Orders(String __typename, Results results) {
      // Same rule as Customer: a null __typename is rejected, while results may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.results = results;
    }

    public String __typename() {
      return this.__typename;
    }

    public Results results() {
      return this.results;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null results is written as an explicit null under results.
          writer.writeObject($responseFields[1], results != null ? results.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Orders{"
          + "__typename=" + __typename + ", "
          + "results=" + results
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Orders) {
        Orders that = (Orders) o;
        // Compares __typename first, so objects with different type names are unequal before
        // results is looked at.
        return this.__typename.equals(that.__typename)
         && ((this.results == null) ? (that.results == null) : this.results.equals(that.results));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With results null: h = (1000003 ^ typenameHash) * 1000003, wrapped to int, and the last
        // XOR with 0 leaves it unchanged.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (results == null) ? 0 : results.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Orders> {
      /**
       * One Results.Mapper per Orders.Mapper, which in turn owns the LineItem and EasyOrder
       * mappers.
       */
      final Results.Mapper resultsFieldMapper = new Results.Mapper();

      @Override
      public Orders map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Results results = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Results>() {
          @Override
          public Results read(ResponseReader reader) {
            return resultsFieldMapper.map(reader);
          }
        });
        return new Orders(__typename, results);
      }
    }
  }

  /**
   * One order record: a type name, a list of line items, nine further String fields and an
   * optional EasyOrder. The nine strings are kept exactly as received; this class never parses
   * them or does arithmetic on them, so callers must convert them themselves.
   */
  public static class Results {
    /**
     * Twelve entries, indexes 0 to 11, in the order of the results selection in QUERY_DOCUMENT.
     * marshaller and Mapper both use these indexes. In every array the fourth argument is false
     * only on __typename, the one field whose constructor goes through Utils.checkNotNull.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("lineItems", "lineItems", null, true, Collections.emptyList()),
      ResponseField.forString("orderCreateDateTime", "orderCreateDateTime", null, true, Collections.emptyList()),
      ResponseField.forString("salesforceOrderID", "salesforceOrderID", null, true, Collections.emptyList()),
      ResponseField.forString("totalProductAfterDiscount", "totalProductAfterDiscount", null, true, Collections.emptyList()),
      ResponseField.forString("deliveryCharges", "deliveryCharges", null, true, Collections.emptyList()),
      ResponseField.forString("totalTax", "totalTax", null, true, Collections.emptyList()),
      ResponseField.forString("minimumOrderQuantityFee", "minimumOrderQuantityFee", null, true, Collections.emptyList()),
      ResponseField.forString("totalDiscount", "totalDiscount", null, true, Collections.emptyList()),
      ResponseField.forString("netInvoice", "netInvoice", null, true, Collections.emptyList()),
      ResponseField.forString("statusFlag", "statusFlag", null, true, Collections.emptyList()),
      ResponseField.forObject("easyOrder", "easyOrder", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Stored as the list reference passed in and may be null. Null is not the same as an empty
     * list here: in hashCode null contributes 0, while an empty List has hash 1, and equals tells
     * them apart too.
     */
    final List<LineItem> lineItems;

    /**
     * Kept as the raw string from the reply; nothing here checks or parses its format.
     */
    final String orderCreateDateTime;

    final String salesforceOrderID;

    final String totalProductAfterDiscount;

    final String deliveryCharges;

    final String totalTax;

    final String minimumOrderQuantityFee;

    final String totalDiscount;

    final String netInvoice;

    final String statusFlag;

    /**
     * Optional nested object, written and read at index 11.
     */
    final EasyOrder easyOrder;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public Results(String __typename, List<LineItem> lineItems, String orderCreateDateTime, String salesforceOrderID, String totalProductAfterDiscount, String deliveryCharges, String totalTax, String minimumOrderQuantityFee, String totalDiscount, String netInvoice, String statusFlag, EasyOrder easyOrder) {
      // Only __typename is checked; the other eleven arguments are stored as given, and any of
      // them may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lineItems = lineItems;
      this.orderCreateDateTime = orderCreateDateTime;
      this.salesforceOrderID = salesforceOrderID;
      this.totalProductAfterDiscount = totalProductAfterDiscount;
      this.deliveryCharges = deliveryCharges;
      this.totalTax = totalTax;
      this.minimumOrderQuantityFee = minimumOrderQuantityFee;
      this.totalDiscount = totalDiscount;
      this.netInvoice = netInvoice;
      this.statusFlag = statusFlag;
      this.easyOrder = easyOrder;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<LineItem> lineItems() {
      return this.lineItems;
    }

    public String orderCreateDateTime() {
      return this.orderCreateDateTime;
    }

    public String salesforceOrderID() {
      return this.salesforceOrderID;
    }

    public String totalProductAfterDiscount() {
      return this.totalProductAfterDiscount;
    }

    public String deliveryCharges() {
      return this.deliveryCharges;
    }

    public String totalTax() {
      return this.totalTax;
    }

    public String minimumOrderQuantityFee() {
      return this.minimumOrderQuantityFee;
    }

    public String totalDiscount() {
      return this.totalDiscount;
    }

    public String netInvoice() {
      return this.netInvoice;
    }

    public String statusFlag() {
      return this.statusFlag;
    }

    public EasyOrder easyOrder() {
      return this.easyOrder;
    }

    /**
     * Writes all twelve entries in index order, and each null string is passed to writeString as
     * it is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeList calls the ListWriter for each element. The cast requires every element to be
          // a non-null LineItem, whose own marshaller writes it as a nested object.
          writer.writeList($responseFields[1], lineItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((LineItem) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], orderCreateDateTime);
          writer.writeString($responseFields[3], salesforceOrderID);
          writer.writeString($responseFields[4], totalProductAfterDiscount);
          writer.writeString($responseFields[5], deliveryCharges);
          writer.writeString($responseFields[6], totalTax);
          writer.writeString($responseFields[7], minimumOrderQuantityFee);
          writer.writeString($responseFields[8], totalDiscount);
          writer.writeString($responseFields[9], netInvoice);
          writer.writeString($responseFields[10], statusFlag);
          // A null easyOrder becomes an explicit null at index 11.
          writer.writeObject($responseFields[11], easyOrder != null ? easyOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes the list's own toString, so the cached string of each LineItem appears inside
        // this one.
        $toString = "Results{"
          + "__typename=" + __typename + ", "
          + "lineItems=" + lineItems + ", "
          + "orderCreateDateTime=" + orderCreateDateTime + ", "
          + "salesforceOrderID=" + salesforceOrderID + ", "
          + "totalProductAfterDiscount=" + totalProductAfterDiscount + ", "
          + "deliveryCharges=" + deliveryCharges + ", "
          + "totalTax=" + totalTax + ", "
          + "minimumOrderQuantityFee=" + minimumOrderQuantityFee + ", "
          + "totalDiscount=" + totalDiscount + ", "
          + "netInvoice=" + netInvoice + ", "
          + "statusFlag=" + statusFlag + ", "
          + "easyOrder=" + easyOrder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Results) {
        Results that = (Results) o;
        // Twelve comparisons joined by &&, stopping at the first mismatch. lineItems uses
        // List.equals, which compares element by element with LineItem.equals.
        return this.__typename.equals(that.__typename)
         && ((this.lineItems == null) ? (that.lineItems == null) : this.lineItems.equals(that.lineItems))
         && ((this.orderCreateDateTime == null) ? (that.orderCreateDateTime == null) : this.orderCreateDateTime.equals(that.orderCreateDateTime))
         && ((this.salesforceOrderID == null) ? (that.salesforceOrderID == null) : this.salesforceOrderID.equals(that.salesforceOrderID))
         && ((this.totalProductAfterDiscount == null) ? (that.totalProductAfterDiscount == null) : this.totalProductAfterDiscount.equals(that.totalProductAfterDiscount))
         && ((this.deliveryCharges == null) ? (that.deliveryCharges == null) : this.deliveryCharges.equals(that.deliveryCharges))
         && ((this.totalTax == null) ? (that.totalTax == null) : this.totalTax.equals(that.totalTax))
         && ((this.minimumOrderQuantityFee == null) ? (that.minimumOrderQuantityFee == null) : this.minimumOrderQuantityFee.equals(that.minimumOrderQuantityFee))
         && ((this.totalDiscount == null) ? (that.totalDiscount == null) : this.totalDiscount.equals(that.totalDiscount))
         && ((this.netInvoice == null) ? (that.netInvoice == null) : this.netInvoice.equals(that.netInvoice))
         && ((this.statusFlag == null) ? (that.statusFlag == null) : this.statusFlag.equals(that.statusFlag))
         && ((this.easyOrder == null) ? (that.easyOrder == null) : this.easyOrder.equals(that.easyOrder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Twelve rounds of multiply and XOR, one per field in $responseFields order. lineItems
        // contributes List.hashCode, which combines the hash of each LineItem.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lineItems == null) ? 0 : lineItems.hashCode();
        h *= 1000003;
        h ^= (orderCreateDateTime == null) ? 0 : orderCreateDateTime.hashCode();
        h *= 1000003;
        h ^= (salesforceOrderID == null) ? 0 : salesforceOrderID.hashCode();
        h *= 1000003;
        h ^= (totalProductAfterDiscount == null) ? 0 : totalProductAfterDiscount.hashCode();
        h *= 1000003;
        h ^= (deliveryCharges == null) ? 0 : deliveryCharges.hashCode();
        h *= 1000003;
        h ^= (totalTax == null) ? 0 : totalTax.hashCode();
        h *= 1000003;
        h ^= (minimumOrderQuantityFee == null) ? 0 : minimumOrderQuantityFee.hashCode();
        h *= 1000003;
        h ^= (totalDiscount == null) ? 0 : totalDiscount.hashCode();
        h *= 1000003;
        h ^= (netInvoice == null) ? 0 : netInvoice.hashCode();
        h *= 1000003;
        h ^= (statusFlag == null) ? 0 : statusFlag.hashCode();
        h *= 1000003;
        h ^= (easyOrder == null) ? 0 : easyOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Results> {
      /**
       * Both child mappers are made once per Results.Mapper and reused for every line item and
       * easy order it reads.
       */
      final LineItem.Mapper lineItemFieldMapper = new LineItem.Mapper();

      final EasyOrder.Mapper easyOrderFieldMapper = new EasyOrder.Mapper();

      @Override
      public Results map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element, and each element is read as an object
        // and mapped by lineItemFieldMapper.
        final List<LineItem> lineItems = reader.readList($responseFields[1], new ResponseReader.ListReader<LineItem>() {
          @Override
          public LineItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<LineItem>() {
              @Override
              public LineItem read(ResponseReader reader) {
                return lineItemFieldMapper.map(reader);
              }
            });
          }
        });
        // The nine strings at indexes 2 to 10 are read with readString and passed on with no
        // conversion.
        final String orderCreateDateTime = reader.readString($responseFields[2]);
        final String salesforceOrderID = reader.readString($responseFields[3]);
        final String totalProductAfterDiscount = reader.readString($responseFields[4]);
        final String deliveryCharges = reader.readString($responseFields[5]);
        final String totalTax = reader.readString($responseFields[6]);
        final String minimumOrderQuantityFee = reader.readString($responseFields[7]);
        final String totalDiscount = reader.readString($responseFields[8]);
        final String netInvoice = reader.readString($responseFields[9]);
        final String statusFlag = reader.readString($responseFields[10]);
        // The one object field of Results apart from the list, mapped by easyOrderFieldMapper.
        final EasyOrder easyOrder = reader.readObject($responseFields[11], new ResponseReader.ObjectReader<EasyOrder>() {
          @Override
          public EasyOrder read(ResponseReader reader) {
            return easyOrderFieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor order, which matches the index order of
        // $responseFields.
        return new Results(__typename, lineItems, orderCreateDateTime, salesforceOrderID, totalProductAfterDiscount, deliveryCharges, totalTax, minimumOrderQuantityFee, totalDiscount, netInvoice, statusFlag, easyOrder);
      }
    }
  }

  /**
   * One line of an order, holding a type name, five strings, a boxed Integer quantity, a boxed
   * Boolean multipleCheck, a parentItem string, a list of Adjustment and an optional
   * EasyOrderItem.
   */
  public static class LineItem {
    /**
     * Eleven entries, indexes 0 to 10. quantity uses ResponseField.forInt and multipleCheck uses ResponseField.forBoolean. These
     * pairings line up with writer.writeInt/writer.writeBoolean in marshaller and reader.readInt/reader.readBoolean in Mapper, and
     * all must change together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("tradeMark", "tradeMark", null, true, Collections.emptyList()),
      ResponseField.forString("itemNetPrice", "itemNetPrice", null, true, Collections.emptyList()),
      ResponseField.forString("unitPrice", "unitPrice", null, true, Collections.emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.emptyList()),
      ResponseField.forBoolean("multipleCheck", "multipleCheck", null, true, Collections.emptyList()),
      ResponseField.forString("parentItem", "parentItem", null, true, Collections.emptyList()),
      ResponseField.forList("adjustments", "adjustments", null, true, Collections.emptyList()),
      ResponseField.forObject("easyOrderItem", "easyOrderItem", null, true, Collections.emptyList())
    };

    final String __typename;

    final String sku;

    final String description;

    final String tradeMark;

    final String itemNetPrice;

    final String unitPrice;

    /**
     * Boxed, so a missing quantity can be held as null, apart from 0; equals and hashCode treat
     * null on its own.
     */
    final Integer quantity;

    /**
     * Boxed Boolean with three states: true, false and null.
     */
    final Boolean multipleCheck;

    final String parentItem;

    /**
     * May be null or empty; marshaller and Mapper go through it one Adjustment at a time.
     */
    final List<Adjustment> adjustments;

    final EasyOrderItem easyOrderItem;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public LineItem(String __typename, String sku, String description, String tradeMark, String itemNetPrice, String unitPrice, Integer quantity, Boolean multipleCheck, String parentItem, List<Adjustment> adjustments, EasyOrderItem easyOrderItem) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sku = sku;
      this.description = description;
      this.tradeMark = tradeMark;
      this.itemNetPrice = itemNetPrice;
      this.unitPrice = unitPrice;
      this.quantity = quantity;
      this.multipleCheck = multipleCheck;
      this.parentItem = parentItem;
      this.adjustments = adjustments;
      this.easyOrderItem = easyOrderItem;
    }

    public String __typename() {
      return this.__typename;
    }

    public String sku() {
      return this.sku;
    }

    public String description() {
      return this.description;
    }

    public String tradeMark() {
      return this.tradeMark;
    }

    public String itemNetPrice() {
      return this.itemNetPrice;
    }

    public String unitPrice() {
      return this.unitPrice;
    }

    public Integer quantity() {
      return this.quantity;
    }

    public Boolean multipleCheck() {
      return this.multipleCheck;
    }

    public String parentItem() {
      return this.parentItem;
    }

    public List<Adjustment> adjustments() {
      return this.adjustments;
    }

    public EasyOrderItem easyOrderItem() {
      return this.easyOrderItem;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sku);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], tradeMark);
          writer.writeString($responseFields[4], itemNetPrice);
          writer.writeString($responseFields[5], unitPrice);
          // quantity and multipleCheck are the only non-string scalars here. Their write calls
          // differ from the writer.writeString used for strings and must match the entries at indexes 6 and
          // 7.
          writer.writeInt($responseFields[6], quantity);
          writer.writeBoolean($responseFields[7], multipleCheck);
          writer.writeString($responseFields[8], parentItem);
          // The cast requires each element to be a non-null Adjustment; each one is written as a
          // nested object by its own marshaller.
          writer.writeList($responseFields[9], adjustments, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Adjustment) value).marshaller());
            }
          });
          // A null easyOrderItem becomes an explicit null at index 10.
          writer.writeObject($responseFields[10], easyOrderItem != null ? easyOrderItem.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LineItem{"
          + "__typename=" + __typename + ", "
          + "sku=" + sku + ", "
          + "description=" + description + ", "
          + "tradeMark=" + tradeMark + ", "
          + "itemNetPrice=" + itemNetPrice + ", "
          + "unitPrice=" + unitPrice + ", "
          + "quantity=" + quantity + ", "
          + "multipleCheck=" + multipleCheck + ", "
          + "parentItem=" + parentItem + ", "
          + "adjustments=" + adjustments + ", "
          + "easyOrderItem=" + easyOrderItem
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LineItem) {
        LineItem that = (LineItem) o;
        // quantity and multipleCheck are compared by value through Integer.equals and
        // Boolean.equals, so two LineItems that each hold quantity 3 in separate boxes are equal.
        return this.__typename.equals(that.__typename)
         && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.tradeMark == null) ? (that.tradeMark == null) : this.tradeMark.equals(that.tradeMark))
         && ((this.itemNetPrice == null) ? (that.itemNetPrice == null) : this.itemNetPrice.equals(that.itemNetPrice))
         && ((this.unitPrice == null) ? (that.unitPrice == null) : this.unitPrice.equals(that.unitPrice))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.multipleCheck == null) ? (that.multipleCheck == null) : this.multipleCheck.equals(that.multipleCheck))
         && ((this.parentItem == null) ? (that.parentItem == null) : this.parentItem.equals(that.parentItem))
         && ((this.adjustments == null) ? (that.adjustments == null) : this.adjustments.equals(that.adjustments))
         && ((this.easyOrderItem == null) ? (that.easyOrderItem == null) : this.easyOrderItem.equals(that.easyOrderItem));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Eleven rounds, one per field. Integer.hashCode is the int value itself, so quantity 3
        // XORs in 3, and Boolean.hashCode is 1231 for true and 1237 for false.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (tradeMark == null) ? 0 : tradeMark.hashCode();
        h *= 1000003;
        h ^= (itemNetPrice == null) ? 0 : itemNetPrice.hashCode();
        h *= 1000003;
        h ^= (unitPrice == null) ? 0 : unitPrice.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (multipleCheck == null) ? 0 : multipleCheck.hashCode();
        h *= 1000003;
        h ^= (parentItem == null) ? 0 : parentItem.hashCode();
        h *= 1000003;
        h ^= (adjustments == null) ? 0 : adjustments.hashCode();
        h *= 1000003;
        h ^= (easyOrderItem == null) ? 0 : easyOrderItem.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LineItem> {
      final Adjustment.Mapper adjustmentFieldMapper = new Adjustment.Mapper();

      final EasyOrderItem.Mapper easyOrderItemFieldMapper = new EasyOrderItem.Mapper();

      @Override
      public LineItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sku = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String tradeMark = reader.readString($responseFields[3]);
        final String itemNetPrice = reader.readString($responseFields[4]);
        final String unitPrice = reader.readString($responseFields[5]);
        // The reads at indexes 6 and 7 use readInt and readBoolean to match their forInt and
        // forBoolean entries, and their boxed results go to the constructor unchanged.
        final Integer quantity = reader.readInt($responseFields[6]);
        final Boolean multipleCheck = reader.readBoolean($responseFields[7]);
        final String parentItem = reader.readString($responseFields[8]);
        // Each list element is read as an object and mapped by adjustmentFieldMapper into an
        // Adjustment.
        final List<Adjustment> adjustments = reader.readList($responseFields[9], new ResponseReader.ListReader<Adjustment>() {
          @Override
          public Adjustment read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Adjustment>() {
              @Override
              public Adjustment read(ResponseReader reader) {
                return adjustmentFieldMapper.map(reader);
              }
            });
          }
        });
        final EasyOrderItem easyOrderItem = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<EasyOrderItem>() {
          @Override
          public EasyOrderItem read(ResponseReader reader) {
            return easyOrderItemFieldMapper.map(reader);
          }
        });
        // Eleven arguments, in index order.
        return new LineItem(__typename, sku, description, tradeMark, itemNetPrice, unitPrice, quantity, multipleCheck, parentItem, adjustments, easyOrderItem);
      }
    }
  }

  /**
   * The easyOrderItem object of a LineItem: a type name, two strings, its own boxed quantity and a
   * boxed isEditable flag.
   */
  public static class EasyOrderItem {
    /**
     * Indexes 3 and 4 are forInt and forBoolean. marshaller uses writeInt and writeBoolean there
     * and Mapper uses readInt and readBoolean, so a type change at either index must touch all
     * three places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("recommendationSourceKey", "recommendationSourceKey", null, true, Collections.emptyList()),
      ResponseField.forString("recommendationSourceValue", "recommendationSourceValue", null, true, Collections.emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.emptyList()),
      ResponseField.forBoolean("isEditable", "isEditable", null, true, Collections.emptyList())
    };

    final String __typename;

    final String recommendationSourceKey;

    final String recommendationSourceValue;

    /**
     * Separate from LineItem.quantity; each is read from its own object in the reply.
     */
    final Integer quantity;

    final Boolean isEditable;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public EasyOrderItem(String __typename, String recommendationSourceKey, String recommendationSourceValue, Integer quantity, Boolean isEditable) {
      // Only __typename is checked; the other four values may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.recommendationSourceKey = recommendationSourceKey;
      this.recommendationSourceValue = recommendationSourceValue;
      this.quantity = quantity;
      this.isEditable = isEditable;
    }

    public String __typename() {
      return this.__typename;
    }

    public String recommendationSourceKey() {
      return this.recommendationSourceKey;
    }

    public String recommendationSourceValue() {
      return this.recommendationSourceValue;
    }

    public Integer quantity() {
      return this.quantity;
    }

    public Boolean isEditable() {
      return this.isEditable;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], recommendationSourceKey);
          writer.writeString($responseFields[2], recommendationSourceValue);
          writer.writeInt($responseFields[3], quantity);
          writer.writeBoolean($responseFields[4], isEditable);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EasyOrderItem{"
          + "__typename=" + __typename + ", "
          + "recommendationSourceKey=" + recommendationSourceKey + ", "
          + "recommendationSourceValue=" + recommendationSourceValue + ", "
          + "quantity=" + quantity + ", "
          + "isEditable=" + isEditable
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EasyOrderItem) {
        EasyOrderItem that = (EasyOrderItem) o;
        // Boxed values are compared with equals, so matching numbers or flags held in different
        // boxes still count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.recommendationSourceKey == null) ? (that.recommendationSourceKey == null) : this.recommendationSourceKey.equals(that.recommendationSourceKey))
         && ((this.recommendationSourceValue == null) ? (that.recommendationSourceValue == null) : this.recommendationSourceValue.equals(that.recommendationSourceValue))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.isEditable == null) ? (that.isEditable == null) : this.isEditable.equals(that.isEditable));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Five rounds. For quantity 2 and isEditable true, the last two rounds XOR in 2 and then
        // 1231.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (recommendationSourceKey == null) ? 0 : recommendationSourceKey.hashCode();
        h *= 1000003;
        h ^= (recommendationSourceValue == null) ? 0 : recommendationSourceValue.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (isEditable == null) ? 0 : isEditable.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EasyOrderItem> {
      @Override
      public EasyOrderItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String recommendationSourceKey = reader.readString($responseFields[1]);
        final String recommendationSourceValue = reader.readString($responseFields[2]);
        // Index 3 is read with readInt to match its forInt entry, and index 4 with readBoolean to
        // match forBoolean.
        final Integer quantity = reader.readInt($responseFields[3]);
        final Boolean isEditable = reader.readBoolean($responseFields[4]);
        return new EasyOrderItem(__typename, recommendationSourceKey, recommendationSourceValue, quantity, isEditable);
      }
    }
  }

  /**
   * One adjustment on a line item, holding a type name and an amount kept as a string.
   */
  public static class Adjustment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * The amount exactly as received, with no parsing, so "1.0" and "1.00" would compare unequal
     * in equals.
     */
    final String amount;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public Adjustment(String __typename, String amount) {
      // Rejects a null __typename; amount may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amount = amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String amount() {
      return this.amount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Adjustment{"
          + "__typename=" + __typename + ", "
          + "amount=" + amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Adjustment) {
        Adjustment that = (Adjustment) o;
        return this.__typename.equals(that.__typename)
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two rounds: h = (1000003 ^ typenameHash) * 1000003 in wrapping int math, then XOR with
        // amount's hash, or 0 when amount is null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Adjustment> {
      @Override
      public Adjustment map(ResponseReader reader) {
        // Reads index 0 and then index 1; a null __typename stops construction in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String amount = reader.readString($responseFields[1]);
        return new Adjustment(__typename, amount);
      }
    }
  }

  /**
   * The easyOrder object of Results, holding a type name and a description.
   */
  public static class EasyOrder {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * EasyOrder's own description, separate from LineItem.description even though the response key
     * is the same.
     */
    final String description;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    private volatile String $toString;

    public EasyOrder(String __typename, String description) {
      // Rejects a null __typename; description may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EasyOrder{"
          + "__typename=" + __typename + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EasyOrder) {
        EasyOrder that = (EasyOrder) o;
        // __typename is compared first without a null check, relying on the constructor.
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same two-round scheme as Adjustment, with description in place of amount.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EasyOrder> {
      @Override
      public EasyOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        return new EasyOrder(__typename, description);
      }
    }
  }
}
