/*
 * Describes one GraphQL query for the Apollo client: the query text, a single optional input
 * variable, and a tree of immutable response classes that follow the query's selections level by
 * level, from Data through Customer, OrderStatus and Results down to LineItem with its Adjustment
 * list, ShipTo and TrackingInfo. Each response class pairs a static $responseFields array with a
 * Mapper and a marshaller. The Mapper reads a response into a new instance, and the marshaller
 * writes the same fields back out in the same index order. Callers create the query with its input
 * and hand it to the client, which turns the response into a Data through responseFieldMapper().
 * The mappers nest, and each one passes every sub-object to the child mapper it holds.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_OrderStatusInput;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
 * Uses Data as both the mapped and the wrapped result type, so nothing converts the result between
 * mapping and the caller. Variables carries the one argument. An instance holds nothing but its
 * variables; everything else it returns is shared, static or freshly built.
 */
public final class GetOrderStatusQuery implements Query<GetOrderStatusQuery.Data, GetOrderStatusQuery.Data, GetOrderStatusQuery.Variables> {
  /**
   * The query text sent to the server. Every object selection asks for __typename, and each
   * response class declares it as its first, non-optional field and rejects null for it. Adding or
   * removing a selection here needs a matching change at the same index in that class's
   * $responseFields, its field, constructor parameter, marshaller line and Mapper read. Otherwise
   * the request and the classes that read its response no longer line up.
   */
  public static final String OPERATION_DEFINITION = "query getOrderStatus($input: CEP_OrderStatusInput) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    OrderStatus(input: $input) {\n"
      + "      __typename\n"
      + "      results {\n"
      + "        __typename\n"
      + "        deliveryCharges\n"
      + "        deliveryDate\n"
      + "        orderCreateDateTime\n"
      + "        deliveryInstructions\n"
      + "        creditStatus\n"
      + "        lineItems {\n"
      + "          __typename\n"
      + "          adjustments {\n"
      + "            __typename\n"
      + "            amount\n"
      + "          }\n"
      + "          description\n"
      + "          itemNetPrice\n"
      + "          unitPrice\n"
      + "          quantity\n"
      + "          sku\n"
      + "        }\n"
      + "        minimumOrderQuantityFee\n"
      + "        netInvoice\n"
      + "        salesforceOrderID\n"
      + "        salesDocumentNumber\n"
      + "        statusMessage\n"
      + "        paymentMethod\n"
      + "        canCancelOrder\n"
      + "        pickupCO2Cannister\n"
      + "        outletNumber\n"
      + "        externalOutletNumber\n"
      + "        accountName\n"
      + "        shipTo {\n"
      + "          __typename\n"
      + "          addressFirstLine\n"
      + "          city\n"
      + "          state\n"
      + "          postalCode\n"
      + "        }\n"
      + "        totalProductAfterDiscount\n"
      + "        totalTax\n"
      + "        poNumber\n"
      + "        invoicePDF\n"
      + "        trackingInfo {\n"
      + "          __typename\n"
      + "          trackingCode\n"
      + "          trackingUrl\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Identical to OPERATION_DEFINITION. The query defines no fragments, so nothing is appended to
   * it. queryDocument() returns this value.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One instance is shared by every query object. It returns the same name that follows the query
   * keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getOrderStatus";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetOrderStatusQuery.Variables variables;

  /**
   * Wraps the input into Variables right away. A null input is accepted; the marshaller later
   * passes it on as null instead of dereferencing it.
   */
  public GetOrderStatusQuery(CEP_OrderStatusInput input) {
    variables = new GetOrderStatusQuery.Variables(input);
  }

  /**
   * Returns a fixed identifier string that does not depend on the variables, so every instance of
   * this query reports the same id.
   */
  @Override
  public String operationId() {
    return "fdb4c663227b0e9bf009335dd5938fa07c584016b56b4f8344f6b037ba881467";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged, because Data fills both the mapped and the wrapped slot of the
   * Query signature.
   */
  @Override
  public GetOrderStatusQuery.Data wrapData(GetOrderStatusQuery.Data data) {
    return data;
  }

  @Override
  public GetOrderStatusQuery.Variables variables() {
    return variables;
  }

  /**
   * Creates a new Data.Mapper on each call. Constructing it also constructs the whole chain of
   * child mappers held in final fields, one for each nested response type.
   */
  @Override
  public ResponseFieldMapper<GetOrderStatusQuery.Data> responseFieldMapper() {
    return new GetOrderStatusQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor that lets callers set the input in a separate step before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called, and build() passes it on unchanged, null included.
     */
    private CEP_OrderStatusInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. A second call replaces the earlier value.
     */
    public Builder input(CEP_OrderStatusInput input) {
      this.input = input;
      return this;
    }

    /**
     * Creates a new query from the current input on each call. The builder can be reused, and
     * later calls to input(...) do not affect queries already built.
     */
    public GetOrderStatusQuery build() {
      return new GetOrderStatusQuery(input);
    }
  }

  /**
   * Holds the single input argument in two forms. One is the typed field that marshaller() reads
   * when the request is written. The other is an ordered name-to-value map exposed through
   * valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final CEP_OrderStatusInput input;

    /**
     * Marked transient, so Java serialization of Variables skips this map. As a LinkedHashMap it
     * keeps insertion order, which here covers the single key input.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_OrderStatusInput input) {
      this.input = input;
      // The key is stored even when input is null, since LinkedHashMap accepts null values. The
      // map therefore always holds exactly one entry.
      valueMap.put("input", input);
    }

    public CEP_OrderStatusInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Returns a new marshaller on each call. It reads the input field when marshal runs and
      // hands the nested object to the input's own marshaller.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is passed to the writer as a null marshaller rather than dereferenced.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    /**
     * Wraps the internal map in a read-only view on every call, so callers cannot add or remove
     * variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response tree, holding one optional customer. Like every response class here, it
   * is immutable after construction, which is what lets toString and hashCode cache their results.
   */
  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. The arguments are: response key, field name, no arguments,
     * optional set to true, and no conditions. Index 0 is used by both marshaller() and
     * Mapper.map(), so the order of this array is the contract between writing and reading.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    /**
     * May be null, matching the optional flag in $responseFields, and every method below checks it
     * before use.
     */
    final Customer customer;

    /**
     * Cache for toString(), marked volatile so a string stored by one thread is visible to others.
     * Two threads racing on the first call each build an equal string from the same final fields.
     * The same three cache fields recur in every response class below.
     */
    private volatile String $toString;

    /**
     * The cached hash. It is read only after $hashCodeMemoized has been seen as true.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode. Because both are volatile, a thread that reads true here also sees
     * the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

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
          // Writes the customer under the key from $responseFields[0]. A null customer becomes a
          // null marshaller instead of a dereference.
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. The nested customer contributes its own
     * cached string, so each node of a deep tree formats itself only once.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "customer=" + customer
          + "}";
      }
      return $toString;
    }

    /**
     * Checks identity first, then compares the customer of any Data instance, subclasses included
     * since the class is not final. Two null customers count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetOrderStatusQuery.Data) {
        GetOrderStatusQuery.Data that = (GetOrderStatusQuery.Data) o;
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    /**
     * Worked example: h starts at 1 and becomes 1000003 after the multiply, then the customer's
     * hash is XORed in. With a null customer the result is exactly 1000003. Every class below
     * repeats the same multiply-then-XOR round once per field, letting int overflow wrap.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns a reader positioned at the root of the response into a Data, using $responseFields to
     * know which key to read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every customer that mapper reads.
       */
      final GetOrderStatusQuery.Customer.Mapper customerFieldMapper = new GetOrderStatusQuery.Customer.Mapper();

      @Override
      public GetOrderStatusQuery.Data map(ResponseReader reader) {
        // readObject locates the customer with $responseFields[0] and calls back with a nested
        // reader, which is handed straight to the child mapper. Data is constructed only after
        // that whole subtree has been read.
        final Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Customer>() {
          @Override
          public Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });
        return new GetOrderStatusQuery.Data(customer);
      }
    }
  }

  /**
   * The selection under customer: the type name plus one OrderStatus object. OrderStatus is the
   * only field in this query that takes an argument.
   */
  public static class Customer {
    /**
     * The OrderStatus entry carries the argument map {input: {kind: Variable, variableName:
     * input}}. It tells the library that the input argument takes its value from the query
     * variable named input, not from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("OrderStatus", "OrderStatus", new UnmodifiableMapBuilder(1)
        .put("input", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    final String __typename;

    /**
     * The field and its accessor keep the capitalized GraphQL field name, which is spelled the
     * same as the OrderStatus type. In expressions the variable takes precedence over the type, so
     * OrderStatus.marshaller() below calls the instance method on this field.
     */
    final OrderStatus OrderStatus;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, OrderStatus OrderStatus) {
      // __typename is the only required value. A null fails here with the message shown, so a
      // response missing it cannot produce a Customer.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.OrderStatus = OrderStatus;
    }

    public String __typename() {
      return this.__typename;
    }

    public OrderStatus OrderStatus() {
      return this.OrderStatus;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as $responseFields: the type name first, then OrderStatus, or
          // null when absent.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], OrderStatus != null ? OrderStatus.marshaller() : null);
        }
      };
    }

    /**
     * Includes OrderStatus's own cached string, so printing a Customer prints the whole order tree
     * beneath it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "OrderStatus=" + OrderStatus
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared without a null check because the constructor guarantees it is
     * non-null, while OrderStatus may be null on either side.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Customer) {
        Customer that = (Customer) o;
        return this.__typename.equals(that.__typename)
         && ((this.OrderStatus == null) ? (that.OrderStatus == null) : this.OrderStatus.equals(that.OrderStatus));
      }
      return false;
    }

    /**
     * No null guard is needed for __typename, for the same reason. Each further field adds one
     * more multiply-and-XOR round.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (OrderStatus == null) ? 0 : OrderStatus.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      /**
       * Child mapper for the OrderStatus object, kept in a field so that each map call reuses it.
       */
      final GetOrderStatusQuery.OrderStatus.Mapper orderStatusFieldMapper = new GetOrderStatusQuery.OrderStatus.Mapper();

      @Override
      public GetOrderStatusQuery.Customer map(ResponseReader reader) {
        // Reads follow array order. A missing __typename comes back as null, and the Customer
        // constructor then rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final OrderStatus OrderStatus = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<OrderStatus>() {
          @Override
          public OrderStatus read(ResponseReader reader) {
            return orderStatusFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, OrderStatus);
      }
    }
  }

  /**
   * Wrapper level between customer and the order data: a type name plus one optional results
   * object.
   */
  public static class OrderStatus {
    /**
     * results is declared with forObject, not forList, so each order status carries at most one
     * Results.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("results", "results", null, true, Collections.emptyList())
    };

    final String __typename;

    final Results results;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderStatus(String __typename, Results results) {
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
          // The nested results are written through their own marshaller, or as null when absent.
          writer.writeObject($responseFields[1], results != null ? results.marshaller() : null);
        }
      };
    }

    /**
     * Built once from the type name and the results' own cached string.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderStatus{"
          + "__typename=" + __typename + ", "
          + "results=" + results
          + "}";
      }
      return $toString;
    }

    /**
     * Same pattern as the other classes: __typename compared directly, and results compared
     * null-aware.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderStatus) {
        OrderStatus that = (OrderStatus) o;
        return this.__typename.equals(that.__typename)
         && ((this.results == null) ? (that.results == null) : this.results.equals(that.results));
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
        h ^= (results == null) ? 0 : results.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrderStatus> {
      final GetOrderStatusQuery.Results.Mapper resultsFieldMapper = new GetOrderStatusQuery.Results.Mapper();

      /**
       * Reads in array order and hands the results object to the child mapper held above, then
       * builds the OrderStatus from the two values.
       */
      @Override
      public GetOrderStatusQuery.OrderStatus map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Results results = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Results>() {
          @Override
          public Results read(ResponseReader reader) {
            return resultsFieldMapper.map(reader);
          }
        });
        return new OrderStatus(__typename, results);
      }
    }
  }

  /**
   * The order record itself, with 24 response fields. Apart from the two Booleans, the three lists
   * and shipTo, every value is kept as a String exactly as read, with no parsing into numbers or
   * dates.
   */
  public static class Results {
    /**
     * Indexes 0 to 23 are used by position in marshaller() and Mapper.map(). Inserting an entry
     * shifts every later index in both, so the array, the writes and the reads must be edited
     * together. Every entry except __typename is marked optional. Index 23, trackingInfo, is
     * declared as a list of objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("deliveryCharges", "deliveryCharges", null, true, Collections.emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.emptyList()),
      ResponseField.forString("orderCreateDateTime", "orderCreateDateTime", null, true, Collections.emptyList()),
      ResponseField.forString("deliveryInstructions", "deliveryInstructions", null, true, Collections.emptyList()),
      ResponseField.forString("creditStatus", "creditStatus", null, true, Collections.emptyList()),
      ResponseField.forList("lineItems", "lineItems", null, true, Collections.emptyList()),
      ResponseField.forString("minimumOrderQuantityFee", "minimumOrderQuantityFee", null, true, Collections.emptyList()),
      ResponseField.forString("netInvoice", "netInvoice", null, true, Collections.emptyList()),
      ResponseField.forString("salesforceOrderID", "salesforceOrderID", null, true, Collections.emptyList()),
      ResponseField.forString("salesDocumentNumber", "salesDocumentNumber", null, true, Collections.emptyList()),
      ResponseField.forList("statusMessage", "statusMessage", null, true, Collections.emptyList()),
      ResponseField.forString("paymentMethod", "paymentMethod", null, true, Collections.emptyList()),
      ResponseField.forBoolean("canCancelOrder", "canCancelOrder", null, true, Collections.emptyList()),
      ResponseField.forBoolean("pickupCO2Cannister", "pickupCO2Cannister", null, true, Collections.emptyList()),
      ResponseField.forString("outletNumber", "outletNumber", null, true, Collections.emptyList()),
      ResponseField.forString("externalOutletNumber", "externalOutletNumber", null, true, Collections.emptyList()),
      ResponseField.forString("accountName", "accountName", null, true, Collections.emptyList()),
      ResponseField.forObject("shipTo", "shipTo", null, true, Collections.emptyList()),
      ResponseField.forString("totalProductAfterDiscount", "totalProductAfterDiscount", null, true, Collections.emptyList()),
      ResponseField.forString("totalTax", "totalTax", null, true, Collections.emptyList()),
      ResponseField.forString("poNumber", "poNumber", null, true, Collections.emptyList()),
      ResponseField.forString("invoicePDF", "invoicePDF", null, true, Collections.emptyList()),
      ResponseField.forList("trackingInfo", "trackingInfo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String deliveryCharges;

    final String deliveryDate;

    final String orderCreateDateTime;

    final String deliveryInstructions;

    final String creditStatus;

    /**
     * Each element is a LineItem built by LineItem.Mapper. The list itself may be null.
     */
    final List<LineItem> lineItems;

    final String minimumOrderQuantityFee;

    final String netInvoice;

    final String salesforceOrderID;

    final String salesDocumentNumber;

    /**
     * A list of plain strings, unlike lineItems and trackingInfo, which hold objects.
     */
    final List<String> statusMessage;

    final String paymentMethod;

    /**
     * Boxed, so an absent value stays null instead of defaulting to false. The same holds for
     * pickupCO2Cannister.
     */
    final Boolean canCancelOrder;

    final Boolean pickupCO2Cannister;

    final String outletNumber;

    final String externalOutletNumber;

    final String accountName;

    final ShipTo shipTo;

    final String totalProductAfterDiscount;

    final String totalTax;

    final String poNumber;

    final String invoicePDF;

    final List<TrackingInfo> trackingInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameter order matches $responseFields and the reads in Mapper.map(), which passes its
     * locals by position. Most parameters are Strings, so swapping two of them would still compile
     * but would silently swap the values.
     */
    public Results(String __typename, String deliveryCharges, String deliveryDate,
        String orderCreateDateTime, String deliveryInstructions, String creditStatus,
        List<LineItem> lineItems, String minimumOrderQuantityFee, String netInvoice,
        String salesforceOrderID, String salesDocumentNumber, List<String> statusMessage,
        String paymentMethod, Boolean canCancelOrder, Boolean pickupCO2Cannister,
        String outletNumber, String externalOutletNumber, String accountName, ShipTo shipTo,
        String totalProductAfterDiscount, String totalTax, String poNumber, String invoicePDF,
        List<TrackingInfo> trackingInfo) {
      // Only __typename is checked. Every other argument, lists included, is stored as given
      // without copying, so the list objects are shared with whoever passed them in.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deliveryCharges = deliveryCharges;
      this.deliveryDate = deliveryDate;
      this.orderCreateDateTime = orderCreateDateTime;
      this.deliveryInstructions = deliveryInstructions;
      this.creditStatus = creditStatus;
      this.lineItems = lineItems;
      this.minimumOrderQuantityFee = minimumOrderQuantityFee;
      this.netInvoice = netInvoice;
      this.salesforceOrderID = salesforceOrderID;
      this.salesDocumentNumber = salesDocumentNumber;
      this.statusMessage = statusMessage;
      this.paymentMethod = paymentMethod;
      this.canCancelOrder = canCancelOrder;
      this.pickupCO2Cannister = pickupCO2Cannister;
      this.outletNumber = outletNumber;
      this.externalOutletNumber = externalOutletNumber;
      this.accountName = accountName;
      this.shipTo = shipTo;
      this.totalProductAfterDiscount = totalProductAfterDiscount;
      this.totalTax = totalTax;
      this.poNumber = poNumber;
      this.invoicePDF = invoicePDF;
      this.trackingInfo = trackingInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String deliveryCharges() {
      return this.deliveryCharges;
    }

    public String deliveryDate() {
      return this.deliveryDate;
    }

    public String orderCreateDateTime() {
      return this.orderCreateDateTime;
    }

    public String deliveryInstructions() {
      return this.deliveryInstructions;
    }

    public String creditStatus() {
      return this.creditStatus;
    }

    public List<LineItem> lineItems() {
      return this.lineItems;
    }

    public String minimumOrderQuantityFee() {
      return this.minimumOrderQuantityFee;
    }

    public String netInvoice() {
      return this.netInvoice;
    }

    public String salesforceOrderID() {
      return this.salesforceOrderID;
    }

    public String salesDocumentNumber() {
      return this.salesDocumentNumber;
    }

    public List<String> statusMessage() {
      return this.statusMessage;
    }

    public String paymentMethod() {
      return this.paymentMethod;
    }

    public Boolean canCancelOrder() {
      return this.canCancelOrder;
    }

    public Boolean pickupCO2Cannister() {
      return this.pickupCO2Cannister;
    }

    public String outletNumber() {
      return this.outletNumber;
    }

    public String externalOutletNumber() {
      return this.externalOutletNumber;
    }

    public String accountName() {
      return this.accountName;
    }

    public ShipTo shipTo() {
      return this.shipTo;
    }

    public String totalProductAfterDiscount() {
      return this.totalProductAfterDiscount;
    }

    public String totalTax() {
      return this.totalTax;
    }

    public String poNumber() {
      return this.poNumber;
    }

    public String invoicePDF() {
      return this.invoicePDF;
    }

    public List<TrackingInfo> trackingInfo() {
      return this.trackingInfo;
    }

    /**
     * Writes all 24 fields in index order. Each list gets a ListWriter that casts every element to
     * its expected type; object elements are written through their own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], deliveryCharges);
          writer.writeString($responseFields[2], deliveryDate);
          writer.writeString($responseFields[3], orderCreateDateTime);
          writer.writeString($responseFields[4], deliveryInstructions);
          writer.writeString($responseFields[5], creditStatus);
          // Every element is cast to LineItem, so the list may hold nothing else.
          writer.writeList($responseFields[6], lineItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((LineItem) value).marshaller());
            }
          });
          writer.writeString($responseFields[7], minimumOrderQuantityFee);
          writer.writeString($responseFields[8], netInvoice);
          writer.writeString($responseFields[9], salesforceOrderID);
          writer.writeString($responseFields[10], salesDocumentNumber);
          // Strings are written directly as list items, with no nested marshaller.
          writer.writeList($responseFields[11], statusMessage, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString((String) value);
            }
          });
          writer.writeString($responseFields[12], paymentMethod);
          // Both Booleans are written with writeBoolean, at indexes 13 and 14.
          writer.writeBoolean($responseFields[13], canCancelOrder);
          writer.writeBoolean($responseFields[14], pickupCO2Cannister);
          writer.writeString($responseFields[15], outletNumber);
          writer.writeString($responseFields[16], externalOutletNumber);
          writer.writeString($responseFields[17], accountName);
          // shipTo is the only single nested object at this level. A null one is passed as a null
          // marshaller.
          writer.writeObject($responseFields[18], shipTo != null ? shipTo.marshaller() : null);
          writer.writeString($responseFields[19], totalProductAfterDiscount);
          writer.writeString($responseFields[20], totalTax);
          writer.writeString($responseFields[21], poNumber);
          writer.writeString($responseFields[22], invoicePDF);
          // Each tracking entry is cast to TrackingInfo and written through its own marshaller.
          writer.writeList($responseFields[23], trackingInfo, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((TrackingInfo) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Lists are printed through List.toString, which in turn calls each element's cached toString.
     * The whole string is built once and reused on later calls.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Results{"
          + "__typename=" + __typename + ", "
          + "deliveryCharges=" + deliveryCharges + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "orderCreateDateTime=" + orderCreateDateTime + ", "
          + "deliveryInstructions=" + deliveryInstructions + ", "
          + "creditStatus=" + creditStatus + ", "
          + "lineItems=" + lineItems + ", "
          + "minimumOrderQuantityFee=" + minimumOrderQuantityFee + ", "
          + "netInvoice=" + netInvoice + ", "
          + "salesforceOrderID=" + salesforceOrderID + ", "
          + "salesDocumentNumber=" + salesDocumentNumber + ", "
          + "statusMessage=" + statusMessage + ", "
          + "paymentMethod=" + paymentMethod + ", "
          + "canCancelOrder=" + canCancelOrder + ", "
          + "pickupCO2Cannister=" + pickupCO2Cannister + ", "
          + "outletNumber=" + outletNumber + ", "
          + "externalOutletNumber=" + externalOutletNumber + ", "
          + "accountName=" + accountName + ", "
          + "shipTo=" + shipTo + ", "
          + "totalProductAfterDiscount=" + totalProductAfterDiscount + ", "
          + "totalTax=" + totalTax + ", "
          + "poNumber=" + poNumber + ", "
          + "invoicePDF=" + invoicePDF + ", "
          + "trackingInfo=" + trackingInfo
          + "}";
      }
      return $toString;
    }

    /**
     * Compares every field in declaration order, null-aware except for __typename. Lists compare
     * with List.equals, so element order matters, and each LineItem or TrackingInfo is compared
     * field by field through its own equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Results) {
        Results that = (Results) o;
        return this.__typename.equals(that.__typename)
         && ((this.deliveryCharges == null) ? (that.deliveryCharges == null) : this.deliveryCharges.equals(that.deliveryCharges))
         && ((this.deliveryDate == null) ? (that.deliveryDate == null) : this.deliveryDate.equals(that.deliveryDate))
         && ((this.orderCreateDateTime == null) ? (that.orderCreateDateTime == null) : this.orderCreateDateTime.equals(that.orderCreateDateTime))
         && ((this.deliveryInstructions == null) ? (that.deliveryInstructions == null) : this.deliveryInstructions.equals(that.deliveryInstructions))
         && ((this.creditStatus == null) ? (that.creditStatus == null) : this.creditStatus.equals(that.creditStatus))
         && ((this.lineItems == null) ? (that.lineItems == null) : this.lineItems.equals(that.lineItems))
         && ((this.minimumOrderQuantityFee == null) ? (that.minimumOrderQuantityFee == null) : this.minimumOrderQuantityFee.equals(that.minimumOrderQuantityFee))
         && ((this.netInvoice == null) ? (that.netInvoice == null) : this.netInvoice.equals(that.netInvoice))
         && ((this.salesforceOrderID == null) ? (that.salesforceOrderID == null) : this.salesforceOrderID.equals(that.salesforceOrderID))
         && ((this.salesDocumentNumber == null) ? (that.salesDocumentNumber == null) : this.salesDocumentNumber.equals(that.salesDocumentNumber))
         && ((this.statusMessage == null) ? (that.statusMessage == null) : this.statusMessage.equals(that.statusMessage))
         && ((this.paymentMethod == null) ? (that.paymentMethod == null) : this.paymentMethod.equals(that.paymentMethod))
         && ((this.canCancelOrder == null) ? (that.canCancelOrder == null) : this.canCancelOrder.equals(that.canCancelOrder))
         && ((this.pickupCO2Cannister == null) ? (that.pickupCO2Cannister == null) : this.pickupCO2Cannister.equals(that.pickupCO2Cannister))
         && ((this.outletNumber == null) ? (that.outletNumber == null) : this.outletNumber.equals(that.outletNumber))
         && ((this.externalOutletNumber == null) ? (that.externalOutletNumber == null) : this.externalOutletNumber.equals(that.externalOutletNumber))
         && ((this.accountName == null) ? (that.accountName == null) : this.accountName.equals(that.accountName))
         && ((this.shipTo == null) ? (that.shipTo == null) : this.shipTo.equals(that.shipTo))
         && ((this.totalProductAfterDiscount == null) ? (that.totalProductAfterDiscount == null) : this.totalProductAfterDiscount.equals(that.totalProductAfterDiscount))
         && ((this.totalTax == null) ? (that.totalTax == null) : this.totalTax.equals(that.totalTax))
         && ((this.poNumber == null) ? (that.poNumber == null) : this.poNumber.equals(that.poNumber))
         && ((this.invoicePDF == null) ? (that.invoicePDF == null) : this.invoicePDF.equals(that.invoicePDF))
         && ((this.trackingInfo == null) ? (that.trackingInfo == null) : this.trackingInfo.equals(that.trackingInfo));
      }
      return false;
    }

    /**
     * Mixes all 24 fields in the same order equals checks them, so equal objects get equal hashes.
     * A list contributes List.hashCode, which depends on element order and on each element's own
     * cached hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deliveryCharges == null) ? 0 : deliveryCharges.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (orderCreateDateTime == null) ? 0 : orderCreateDateTime.hashCode();
        h *= 1000003;
        h ^= (deliveryInstructions == null) ? 0 : deliveryInstructions.hashCode();
        h *= 1000003;
        h ^= (creditStatus == null) ? 0 : creditStatus.hashCode();
        h *= 1000003;
        h ^= (lineItems == null) ? 0 : lineItems.hashCode();
        h *= 1000003;
        h ^= (minimumOrderQuantityFee == null) ? 0 : minimumOrderQuantityFee.hashCode();
        h *= 1000003;
        h ^= (netInvoice == null) ? 0 : netInvoice.hashCode();
        h *= 1000003;
        h ^= (salesforceOrderID == null) ? 0 : salesforceOrderID.hashCode();
        h *= 1000003;
        h ^= (salesDocumentNumber == null) ? 0 : salesDocumentNumber.hashCode();
        h *= 1000003;
        h ^= (statusMessage == null) ? 0 : statusMessage.hashCode();
        h *= 1000003;
        h ^= (paymentMethod == null) ? 0 : paymentMethod.hashCode();
        h *= 1000003;
        h ^= (canCancelOrder == null) ? 0 : canCancelOrder.hashCode();
        h *= 1000003;
        h ^= (pickupCO2Cannister == null) ? 0 : pickupCO2Cannister.hashCode();
        h *= 1000003;
        h ^= (outletNumber == null) ? 0 : outletNumber.hashCode();
        h *= 1000003;
        h ^= (externalOutletNumber == null) ? 0 : externalOutletNumber.hashCode();
        h *= 1000003;
        h ^= (accountName == null) ? 0 : accountName.hashCode();
        h *= 1000003;
        h ^= (shipTo == null) ? 0 : shipTo.hashCode();
        h *= 1000003;
        h ^= (totalProductAfterDiscount == null) ? 0 : totalProductAfterDiscount.hashCode();
        h *= 1000003;
        h ^= (totalTax == null) ? 0 : totalTax.hashCode();
        h *= 1000003;
        h ^= (poNumber == null) ? 0 : poNumber.hashCode();
        h *= 1000003;
        h ^= (invoicePDF == null) ? 0 : invoicePDF.hashCode();
        h *= 1000003;
        h ^= (trackingInfo == null) ? 0 : trackingInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper for each object type found at this level. Each is created with this
     * mapper and reused for every element and every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Results> {
      final GetOrderStatusQuery.LineItem.Mapper lineItemFieldMapper = new GetOrderStatusQuery.LineItem.Mapper();

      final GetOrderStatusQuery.ShipTo.Mapper shipToFieldMapper = new GetOrderStatusQuery.ShipTo.Mapper();

      final GetOrderStatusQuery.TrackingInfo.Mapper trackingInfoFieldMapper = new GetOrderStatusQuery.TrackingInfo.Mapper();

      /**
       * Reads every field by index into a local, in array order, then passes all the locals by
       * position to the constructor at the end.
       */
      @Override
      public GetOrderStatusQuery.Results map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String deliveryCharges = reader.readString($responseFields[1]);
        final String deliveryDate = reader.readString($responseFields[2]);
        final String orderCreateDateTime = reader.readString($responseFields[3]);
        final String deliveryInstructions = reader.readString($responseFields[4]);
        final String creditStatus = reader.readString($responseFields[5]);
        // For each list element, the list reader opens a nested object reader and hands it to
        // lineItemFieldMapper, producing one LineItem per element.
        final List<LineItem> lineItems = reader.readList($responseFields[6], new ResponseReader.ListReader<LineItem>() {
          @Override
          public LineItem read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<LineItem>() {
              @Override
              public LineItem read(ResponseReader reader) {
                return lineItemFieldMapper.map(reader);
              }
            });
          }
        });
        final String minimumOrderQuantityFee = reader.readString($responseFields[7]);
        final String netInvoice = reader.readString($responseFields[8]);
        final String salesforceOrderID = reader.readString($responseFields[9]);
        final String salesDocumentNumber = reader.readString($responseFields[10]);
        // Each element is read as a plain string, with no nested mapper involved.
        final List<String> statusMessage = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String paymentMethod = reader.readString($responseFields[12]);
        // readBoolean returns a boxed Boolean, which goes straight into the boxed field.
        final Boolean canCancelOrder = reader.readBoolean($responseFields[13]);
        final Boolean pickupCO2Cannister = reader.readBoolean($responseFields[14]);
        final String outletNumber = reader.readString($responseFields[15]);
        final String externalOutletNumber = reader.readString($responseFields[16]);
        final String accountName = reader.readString($responseFields[17]);
        // A single nested object, unlike the lists around it: readObject gives the child reader
        // directly to shipToFieldMapper.
        final ShipTo shipTo = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<ShipTo>() {
          @Override
          public ShipTo read(ResponseReader reader) {
            return shipToFieldMapper.map(reader);
          }
        });
        final String totalProductAfterDiscount = reader.readString($responseFields[19]);
        final String totalTax = reader.readString($responseFields[20]);
        final String poNumber = reader.readString($responseFields[21]);
        final String invoicePDF = reader.readString($responseFields[22]);
        final List<TrackingInfo> trackingInfo = reader.readList($responseFields[23], new ResponseReader.ListReader<TrackingInfo>() {
          @Override
          public TrackingInfo read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<TrackingInfo>() {
              @Override
              public TrackingInfo read(ResponseReader reader) {
                return trackingInfoFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order must match the constructor's parameter order, and both follow
        // $responseFields.
        return new Results(__typename, deliveryCharges, deliveryDate, orderCreateDateTime, deliveryInstructions, creditStatus, lineItems, minimumOrderQuantityFee, netInvoice, salesforceOrderID, salesDocumentNumber, statusMessage, paymentMethod, canCancelOrder, pickupCO2Cannister, outletNumber, externalOutletNumber, accountName, shipTo, totalProductAfterDiscount, totalTax, poNumber, invoicePDF, trackingInfo);
      }
    }
  }

  /**
   * One line of an order. It is the only class with an Integer field and, below Results, the only
   * one that holds a list of its own.
   */
  public static class LineItem {
    /**
     * quantity at index 5 is declared with forInt, so it is read with readInt and written with
     * writeInt. The three price-like fields stay strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("adjustments", "adjustments", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("itemNetPrice", "itemNetPrice", null, true, Collections.emptyList()),
      ResponseField.forString("unitPrice", "unitPrice", null, true, Collections.emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Adjustment> adjustments;

    final String description;

    final String itemNetPrice;

    final String unitPrice;

    /**
     * Boxed Integer, so an absent quantity stays null rather than becoming 0.
     */
    final Integer quantity;

    final String sku;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public LineItem(String __typename, List<Adjustment> adjustments, String description,
        String itemNetPrice, String unitPrice, Integer quantity, String sku) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.adjustments = adjustments;
      this.description = description;
      this.itemNetPrice = itemNetPrice;
      this.unitPrice = unitPrice;
      this.quantity = quantity;
      this.sku = sku;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Adjustment> adjustments() {
      return this.adjustments;
    }

    public String description() {
      return this.description;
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

    public String sku() {
      return this.sku;
    }

    /**
     * Writes the seven fields in array order. Each adjustment must be an Adjustment for the cast
     * in the list writer to succeed.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], adjustments, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Adjustment) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], itemNetPrice);
          writer.writeString($responseFields[4], unitPrice);
          writer.writeInt($responseFields[5], quantity);
          writer.writeString($responseFields[6], sku);
        }
      };
    }

    /**
     * Includes the adjustments list through List.toString, with each element's cached string
     * inside it.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LineItem{"
          + "__typename=" + __typename + ", "
          + "adjustments=" + adjustments + ", "
          + "description=" + description + ", "
          + "itemNetPrice=" + itemNetPrice + ", "
          + "unitPrice=" + unitPrice + ", "
          + "quantity=" + quantity + ", "
          + "sku=" + sku
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware on every field except __typename. quantity is compared with Integer.equals, so
     * the values are compared, not the references.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LineItem) {
        LineItem that = (LineItem) o;
        return this.__typename.equals(that.__typename)
         && ((this.adjustments == null) ? (that.adjustments == null) : this.adjustments.equals(that.adjustments))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.itemNetPrice == null) ? (that.itemNetPrice == null) : this.itemNetPrice.equals(that.itemNetPrice))
         && ((this.unitPrice == null) ? (that.unitPrice == null) : this.unitPrice.equals(that.unitPrice))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku));
      }
      return false;
    }

    /**
     * Integer.hashCode is the int value itself, so a quantity of 3 XORs 3 into the running hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (adjustments == null) ? 0 : adjustments.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (itemNetPrice == null) ? 0 : itemNetPrice.hashCode();
        h *= 1000003;
        h ^= (unitPrice == null) ? 0 : unitPrice.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LineItem> {
      /**
       * One Adjustment mapper per LineItem.Mapper, reused for every adjustment of every line item
       * it reads.
       */
      final GetOrderStatusQuery.Adjustment.Mapper adjustmentFieldMapper = new GetOrderStatusQuery.Adjustment.Mapper();

      @Override
      public GetOrderStatusQuery.LineItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element gets a nested object reader that is passed to adjustmentFieldMapper.
        final List<Adjustment> adjustments = reader.readList($responseFields[1], new ResponseReader.ListReader<Adjustment>() {
          @Override
          public Adjustment read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Adjustment>() {
              @Override
              public Adjustment read(ResponseReader reader) {
                return adjustmentFieldMapper.map(reader);
              }
            });
          }
        });
        final String description = reader.readString($responseFields[2]);
        final String itemNetPrice = reader.readString($responseFields[3]);
        final String unitPrice = reader.readString($responseFields[4]);
        // readInt returns a boxed Integer, which matches the boxed field.
        final Integer quantity = reader.readInt($responseFields[5]);
        final String sku = reader.readString($responseFields[6]);
        return new LineItem(__typename, adjustments, description, itemNetPrice, unitPrice, quantity, sku);
      }
    }
  }

  /**
   * Leaf object under a line item: a type name and an amount, kept as a string.
   */
  public static class Adjustment {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("amount", "amount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String amount;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Adjustment(String __typename, String amount) {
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

    /**
     * Worked example: with __typename "A", whose hash is 65, h goes 1 → 1000003 → 1000003 ^ 65 =
     * 999938. The next multiply by 1000003 overflows int and wraps, and then amount's hash, or 0
     * if amount is null, is XORed in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
      /**
       * A leaf mapper with no children: two string reads in array order, then the constructor,
       * which rejects a null __typename.
       */
      @Override
      public GetOrderStatusQuery.Adjustment map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String amount = reader.readString($responseFields[1]);
        return new Adjustment(__typename, amount);
      }
    }
  }

  /**
   * Address object nested once in Results. All four address parts are optional strings.
   */
  public static class ShipTo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("addressFirstLine", "addressFirstLine", null, true, Collections.emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.emptyList()),
      ResponseField.forString("postalCode", "postalCode", null, true, Collections.emptyList())
    };

    final String __typename;

    final String addressFirstLine;

    final String city;

    final String state;

    final String postalCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ShipTo(String __typename, String addressFirstLine, String city, String state,
        String postalCode) {
      // A missing type name fails here. The address parts are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addressFirstLine = addressFirstLine;
      this.city = city;
      this.state = state;
      this.postalCode = postalCode;
    }

    public String __typename() {
      return this.__typename;
    }

    public String addressFirstLine() {
      return this.addressFirstLine;
    }

    public String city() {
      return this.city;
    }

    public String state() {
      return this.state;
    }

    public String postalCode() {
      return this.postalCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], addressFirstLine);
          writer.writeString($responseFields[2], city);
          writer.writeString($responseFields[3], state);
          writer.writeString($responseFields[4], postalCode);
        }
      };
    }

    /**
     * Built once from five plain strings, with no nested objects to format.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ShipTo{"
          + "__typename=" + __typename + ", "
          + "addressFirstLine=" + addressFirstLine + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "postalCode=" + postalCode
          + "}";
      }
      return $toString;
    }

    /**
     * Two addresses are equal only when all five values match, with a null equal only to another
     * null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ShipTo) {
        ShipTo that = (ShipTo) o;
        return this.__typename.equals(that.__typename)
         && ((this.addressFirstLine == null) ? (that.addressFirstLine == null) : this.addressFirstLine.equals(that.addressFirstLine))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.postalCode == null) ? (that.postalCode == null) : this.postalCode.equals(that.postalCode));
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
        h ^= (addressFirstLine == null) ? 0 : addressFirstLine.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ShipTo> {
      /**
       * Reads the five strings in array order and passes them by position. Because every part is a
       * String, the order here and in the constructor must agree exactly.
       */
      @Override
      public GetOrderStatusQuery.ShipTo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String addressFirstLine = reader.readString($responseFields[1]);
        final String city = reader.readString($responseFields[2]);
        final String state = reader.readString($responseFields[3]);
        final String postalCode = reader.readString($responseFields[4]);
        return new ShipTo(__typename, addressFirstLine, city, state, postalCode);
      }
    }
  }

  /**
   * Element type of the trackingInfo list in Results: a type name plus a code and a URL string,
   * both optional.
   */
  public static class TrackingInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("trackingCode", "trackingCode", null, true, Collections.emptyList()),
      ResponseField.forString("trackingUrl", "trackingUrl", null, true, Collections.emptyList())
    };

    final String __typename;

    final String trackingCode;

    final String trackingUrl;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public TrackingInfo(String __typename, String trackingCode, String trackingUrl) {
      // As in the other leaf classes, only __typename is required.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.trackingCode = trackingCode;
      this.trackingUrl = trackingUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String trackingCode() {
      return this.trackingCode;
    }

    public String trackingUrl() {
      return this.trackingUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], trackingCode);
          writer.writeString($responseFields[2], trackingUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "TrackingInfo{"
          + "__typename=" + __typename + ", "
          + "trackingCode=" + trackingCode + ", "
          + "trackingUrl=" + trackingUrl
          + "}";
      }
      return $toString;
    }

    /**
     * Null-aware on code and URL, so two entries with neither value set still compare equal when
     * their type names match.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TrackingInfo) {
        TrackingInfo that = (TrackingInfo) o;
        return this.__typename.equals(that.__typename)
         && ((this.trackingCode == null) ? (that.trackingCode == null) : this.trackingCode.equals(that.trackingCode))
         && ((this.trackingUrl == null) ? (that.trackingUrl == null) : this.trackingUrl.equals(that.trackingUrl));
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
        h ^= (trackingCode == null) ? 0 : trackingCode.hashCode();
        h *= 1000003;
        h ^= (trackingUrl == null) ? 0 : trackingUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TrackingInfo> {
      /**
       * The last mapper in the chain. Results.Mapper calls it once for each element of the
       * trackingInfo list, and it reads the three strings in array order before building the
       * entry.
       */
      @Override
      public GetOrderStatusQuery.TrackingInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String trackingCode = reader.readString($responseFields[1]);
        final String trackingUrl = reader.readString($responseFields[2]);
        return new TrackingInfo(__typename, trackingCode, trackingUrl);
      }
    }
  }
}
