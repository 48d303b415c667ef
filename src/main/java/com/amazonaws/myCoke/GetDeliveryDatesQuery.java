/*
 * Fetches a customer's delivery dates for one input object and turns the response into immutable
 * nested objects. A caller builds the query from that input, and Variables exposes it both in a
 * value map and through a marshaller that writes it under the name "input". The response is read
 * from the top down: Data.Mapper reads the customer, whose mapper reads deliveryDates, then each
 * Date, then OrderCutOff and finally Source, each mapper holding the next one as a field. Each
 * response class reverses this with a marshaller that writes the same ResponseField entries in the
 * same index order, and caches its toString and hashCode after the first call.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_DeliveryDatesInput;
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
 * Data serves as both the raw and the wrapped result type, so no conversion step sits between the
 * mapper output and the caller. The Variables instance is fixed at construction and returned by
 * every variables() call.
 */
public final class GetDeliveryDatesQuery implements Query<GetDeliveryDatesQuery.Data, GetDeliveryDatesQuery.Data, GetDeliveryDatesQuery.Variables> {
  /**
   * The query text declares one nullable variable $input and passes it to deliveryDates. Every
   * selection set asks for __typename, which is why each response class below has a required
   * __typename field. The nesting here must match the mapper chain, because each mapper reads
   * exactly the fields listed in its class's $responseFields.
   */
  public static final String OPERATION_DEFINITION = "query getDeliveryDates($input: CEP_DeliveryDatesInput) {\n" +
      "  customer {\n" +
      "    __typename\n" +
      "    deliveryDates(input: $input) {\n" +
      "      __typename\n" +
      "      dates {\n" +
      "        __typename\n" +
      "        deliveryDate\n" +
      "        offDayDeliveryDateFlag\n" +
      "        orderCutOff {\n" +
      "          __typename\n" +
      "          source {\n" +
      "            __typename\n" +
      "            date\n" +
      "            time\n" +
      "            timezone\n" +
      "          }\n" +
      "        }\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}";

  /**
   * The document sent is the operation text alone, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance; the name it returns matches the operation name in the query text above.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getDeliveryDates";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every marshal call writes the input given
   * at construction.
   */
  private final Variables variables;

  /**
   * A null input is accepted; Variables then stores null under "input" and its marshaller writes a
   * null object.
   */
  public GetDeliveryDatesQuery(CEP_DeliveryDatesInput input) {
    this.variables = new Variables(input);
  }

  @Override
  public String operationId() {
    // Constant string returned unchanged; nothing here computes it from the query text or the
    // variables.
    return "01923662ef2da2d004c2dc3fd0b1102f65c00bc880687870a6fc7d780d948a71";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    // Because Data is both type parameters, the response is handed back unchanged.
    return data;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper on each call, which builds its Customer.Mapper and so the whole chain of
    // nested mappers down to Source.Mapper.
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the single input. build() may be called without input() ever being set,
   * which gives a query whose input is null. The constructor is package-private, so code outside
   * the package starts from builder().
   */
  public static final class Builder {
    private CEP_DeliveryDatesInput input;

    Builder() {
    }

    public Builder input(CEP_DeliveryDatesInput input) {
      this.input = input;
      return this;
    }

    public GetDeliveryDatesQuery build() {
      return new GetDeliveryDatesQuery(input);
    }
  }

  /**
   * Keeps the input twice: in a field that the marshaller writes, and in valueMap for callers that
   * look variables up by name.
   */
  public static final class Variables extends Operation.Variables {
    private final CEP_DeliveryDatesInput input;

    /**
     * LinkedHashMap keeps insertion order; transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_DeliveryDatesInput input) {
      this.input = input;
      // The key "input" is the same name that Customer's deliveryDates argument map gives as its
      // variableName.
      this.valueMap.put("input", input);
    }

    public CEP_DeliveryDatesInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // A null input is passed to writeObject as null rather than skipped.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view: callers cannot add or remove entries, but the view still shows the stored
      // input.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response. customer may be null because its field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The only entry sits at index 0, and both the marshaller and the Mapper address it by that
     * index.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    final Customer customer;

    /**
     * Cached toString result. It is volatile, so a string written by one thread is seen by others;
     * concurrent first calls may each build it, but they build equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, and both fields are volatile, so a thread that reads
     * true also reads the stored hash. If the flag were set first, another thread could return the
     * default 0.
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
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once on the first call and reused afterwards.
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
        return (this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with customer null, h starts at 1, becomes 1 * 1000003 = 1000003, and XOR
      // with 0 leaves 1000003. The nested classes repeat the multiply-then-XOR step once per
      // field.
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
     * The Customer.Mapper is created once per Data.Mapper and reused on every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject takes the field descriptor and a callback; the callback gets a reader placed
        // on the customer object and hands it to customerFieldMapper.
        final Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Customer>() {
          @Override
          public Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });

        return new Data(customer);
      }
    }
  }

  /**
   * The customer object from the response, holding only its type name and the optional
   * deliveryDates result.
   */
  public static class Customer {
    /**
     * The deliveryDates entry carries the argument map {input: {kind: Variable, variableName:
     * input}}, so the field's input argument is taken from the operation variable named input
     * rather than from a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("deliveryDates", "deliveryDates", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.emptyList())
    };

    final String __typename;

    final DeliveryDates deliveryDates;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, DeliveryDates deliveryDates) {
      // __typename is required: a null here, whether from a caller or from a response without the
      // field, stops construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deliveryDates = deliveryDates;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeliveryDates deliveryDates() {
      return this.deliveryDates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The nested object writes itself through its own marshaller; a missing deliveryDates is
          // written as a null object.
          writer.writeObject($responseFields[1], deliveryDates != null ? deliveryDates.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "deliveryDates=" + deliveryDates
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
        // __typename needs no null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && (this.deliveryDates == null ? that.deliveryDates == null : this.deliveryDates.equals(that.deliveryDates));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // __typename always contributes its own hash, since it is never null.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deliveryDates == null) ? 0 : deliveryDates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      final DeliveryDates.Mapper deliveryDatesFieldMapper = new DeliveryDates.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        // Fields are read in $responseFields order; index 0 must stay __typename and index 1
        // deliveryDates for both this mapper and the marshaller.
        final String __typename = reader.readString($responseFields[0]);
        final DeliveryDates deliveryDates = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<DeliveryDates>() {
          @Override
          public DeliveryDates read(ResponseReader reader) {
            return deliveryDatesFieldMapper.map(reader);
          }
        });

        return new Customer(__typename, deliveryDates);
      }
    }
  }

  /**
   * The deliveryDates result: a type name and a list of Date entries that may be null.
   */
  public static class DeliveryDates {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("dates", "dates", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Stored as passed in; equals and hashCode delegate to the List, so two objects with the same
     * dates in a different order are not equal.
     */
    final List<Date> dates;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeliveryDates(String __typename, List<Date> dates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dates = dates;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Date> dates() {
      return this.dates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to Date and written through its own marshaller, so the list may
          // only hold Date objects.
          writer.writeList($responseFields[1], dates, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Date) item).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeliveryDates{"
          + "__typename=" + __typename + ", "
          + "dates=" + dates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeliveryDates) {
        DeliveryDates that = (DeliveryDates) o;
        return this.__typename.equals(that.__typename)
         && (this.dates == null ? that.dates == null : this.dates.equals(that.dates));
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
        // A null list contributes 0, and an empty list contributes List.hashCode of an empty list,
        // which is 1, so the two cases hash differently.
        h ^= (dates == null) ? 0 : dates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeliveryDates> {
      /**
       * One Date.Mapper is shared by every element of the list and by every map call.
       */
      final Date.Mapper dateFieldMapper = new Date.Mapper();

      @Override
      public DeliveryDates map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is mapped through the shared dateFieldMapper. The mapper behind
        // reader.readList decides whether the list or its elements may be null.
        final List<Date> dates = reader.readList($responseFields[1], new ResponseReader.ListReader<Date>() {
          @Override
          public Date read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Date>() {
              @Override
              public Date read(ResponseReader reader) {
                return dateFieldMapper.map(reader);
              }
            });
          }
        });

        // The list comes straight from reader.readList and is stored without a copy being made
        // here.
        return new DeliveryDates(__typename, dates);
      }
    }
  }

  /**
   * One delivery date entry. Every field except __typename is optional and may be null.
   */
  public static class Date {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("deliveryDate", "deliveryDate", null, true, Collections.emptyList()),
      ResponseField.forBoolean("offDayDeliveryDateFlag", "offDayDeliveryDateFlag", null, true, Collections.emptyList()),
      ResponseField.forObject("orderCutOff", "orderCutOff", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Kept as the raw string from the response; nothing in this class parses it.
     */
    final String deliveryDate;

    /**
     * A boxed Boolean, so a missing flag stays null rather than turning into false; equals and
     * hashCode treat null as a separate value.
     */
    final Boolean offDayDeliveryDateFlag;

    final OrderCutOff orderCutOff;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the other three arguments may be null.
     */
    public Date(String __typename, String deliveryDate, Boolean offDayDeliveryDateFlag, OrderCutOff orderCutOff) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deliveryDate = deliveryDate;
      this.offDayDeliveryDateFlag = offDayDeliveryDateFlag;
      this.orderCutOff = orderCutOff;
    }

    public String __typename() {
      return this.__typename;
    }

    public String deliveryDate() {
      return this.deliveryDate;
    }

    public Boolean offDayDeliveryDateFlag() {
      return this.offDayDeliveryDateFlag;
    }

    public OrderCutOff orderCutOff() {
      return this.orderCutOff;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], deliveryDate);
          // The flag is written through writer.writeBoolean, unlike the string fields, matching the ResponseField.forBoolean
          // entry at index 2.
          writer.writeBoolean($responseFields[2], offDayDeliveryDateFlag);
          writer.writeObject($responseFields[3], orderCutOff != null ? orderCutOff.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Date{"
          + "__typename=" + __typename + ", "
          + "deliveryDate=" + deliveryDate + ", "
          + "offDayDeliveryDateFlag=" + offDayDeliveryDateFlag + ", "
          + "orderCutOff=" + orderCutOff
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Date) {
        Date that = (Date) o;
        // Each optional field is compared null-safely, so two Dates match only if every field is
        // null in both or equal in both.
        return this.__typename.equals(that.__typename)
         && (this.deliveryDate == null ? that.deliveryDate == null : this.deliveryDate.equals(that.deliveryDate))
         && (this.offDayDeliveryDateFlag == null ? that.offDayDeliveryDateFlag == null : this.offDayDeliveryDateFlag.equals(that.offDayDeliveryDateFlag))
         && (this.orderCutOff == null ? that.orderCutOff == null : this.orderCutOff.equals(that.orderCutOff));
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
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        // true XORs in Boolean.TRUE.hashCode(), which is 1231; false gives 1237 and null gives 0,
        // so the three states differ at this step.
        h ^= (offDayDeliveryDateFlag == null) ? 0 : offDayDeliveryDateFlag.hashCode();
        h *= 1000003;
        h ^= (orderCutOff == null) ? 0 : orderCutOff.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Date> {
      /**
       * The OrderCutOff.Mapper is created once per Date.Mapper and reused for every list element
       * it maps.
       */
      final OrderCutOff.Mapper orderCutOffFieldMapper = new OrderCutOff.Mapper();

      @Override
      public Date map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String deliveryDate = reader.readString($responseFields[1]);
        // readBoolean returns a Boolean, so a null flag in the response stays null.
        final Boolean offDayDeliveryDateFlag = reader.readBoolean($responseFields[2]);
        final OrderCutOff orderCutOff = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<OrderCutOff>() {
          @Override
          public OrderCutOff read(ResponseReader reader) {
            return orderCutOffFieldMapper.map(reader);
          }
        });

        // Arguments follow constructor order, which matches the $responseFields index order used
        // by the reads above.
        return new Date(__typename, deliveryDate, offDayDeliveryDateFlag, orderCutOff);
      }
    }
  }

  /**
   * The order cut-off for one delivery date, holding its type name and an optional source.
   */
  public static class OrderCutOff {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("source", "source", null, true, Collections.emptyList())
    };

    final String __typename;

    final Source source;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderCutOff(String __typename, Source source) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.source = source;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source source() {
      return this.source;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing source is written as a null object rather than being skipped.
          writer.writeObject($responseFields[1], source != null ? source.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OrderCutOff{"
          + "__typename=" + __typename + ", "
          + "source=" + source
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OrderCutOff) {
        OrderCutOff that = (OrderCutOff) o;
        return this.__typename.equals(that.__typename)
         && (this.source == null ? that.source == null : this.source.equals(that.source));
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
        h ^= (source == null) ? 0 : source.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<OrderCutOff> {
      final Source.Mapper sourceFieldMapper = new Source.Mapper();

      @Override
      public OrderCutOff map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same delegation as the other nested reads: a reader placed on the source object goes to
        // the shared sourceFieldMapper.
        final Source source = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Source>() {
          @Override
          public Source read(ResponseReader reader) {
            return sourceFieldMapper.map(reader);
          }
        });

        return new OrderCutOff(__typename, source);
      }
    }
  }

  /**
   * The cut-off source as three optional strings; date, time and timezone are kept as raw text,
   * and nothing here combines them or converts between zones.
   */
  public static class Source {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.emptyList()),
      ResponseField.forString("time", "time", null, true, Collections.emptyList()),
      ResponseField.forString("timezone", "timezone", null, true, Collections.emptyList())
    };

    final String __typename;

    final String date;

    final String time;

    final String timezone;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Source(String __typename, String date, String time, String timezone) {
      // As in the other response classes, a null __typename stops construction while the three
      // strings may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.time = time;
      this.timezone = timezone;
    }

    public String __typename() {
      return this.__typename;
    }

    public String date() {
      return this.date;
    }

    public String time() {
      return this.time;
    }

    public String timezone() {
      return this.timezone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], date);
          writer.writeString($responseFields[2], time);
          writer.writeString($responseFields[3], timezone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string uses the raw field values, so a null field shows as "null".
        $toString = "Source{"
          + "__typename=" + __typename + ", "
          + "date=" + date + ", "
          + "time=" + time + ", "
          + "timezone=" + timezone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Source) {
        Source that = (Source) o;
        // All four fields count toward equality: two Sources with the same date and time but
        // different timezone strings are not equal.
        return this.__typename.equals(that.__typename)
         && (this.date == null ? that.date == null : this.date.equals(that.date))
         && (this.time == null ? that.time == null : this.time.equals(that.time))
         && (this.timezone == null ? that.timezone == null : this.timezone.equals(that.timezone));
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
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : time.hashCode();
        h *= 1000003;
        // The last field is mixed in the same way, so the result depends on field order: swapping
        // the date and time values gives a different hash.
        h ^= (timezone == null) ? 0 : timezone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Leaf mapper with no nested mapper; it reads four strings by index and needs no state, so one
     * instance can be reused freely.
     */
    public static final class Mapper implements ResponseFieldMapper<Source> {
      @Override
      public Source map(ResponseReader reader) {
        // Read order matches $responseFields: index 0 __typename, 1 date, 2 time, 3 timezone, the
        // same indices the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final String date = reader.readString($responseFields[1]);
        final String time = reader.readString($responseFields[2]);
        final String timezone = reader.readString($responseFields[3]);

        return new Source(__typename, date, time, timezone);
      }
    }
  }
}
