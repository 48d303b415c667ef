package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_DeliveryDatesInput;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.h_2;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.o_2;
import com.apollographql.apollo.api.p_2;

import h6.f_2;
import h6.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Typed wrapper for the getDeliveryDates query: holds the input variable, and maps the response
 * into the nested Data, Customer, DeliveryDates, Date, OrderCutOff and Source classes.
 */
public final class GetDeliveryDatesQuery implements i_2<GetDeliveryDatesQuery.Data, GetDeliveryDatesQuery.Data, GetDeliveryDatesQuery.Variables> {
  /**
   * Each selection set here must list the same fields, in the same order, as the $responseFields
   * of the class for that level. __typename is requested at every level below the root because
   * each of those mappers reads it and each of those constructors requires it.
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
   * No fragments are used, so the document is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      // Must stay equal to the operation name written after "query" in OPERATION_DEFINITION.
      return "getDeliveryDates";
    }
  };

  private final Variables variables;

  /**
   * input may be null; it is then still sent, as an explicit null.
   */
  public GetDeliveryDatesQuery(CEP_DeliveryDatesInput input) {
    this.variables = new Variables(input);
  }

  @Override
  public String operationId() {
    return "01923662ef2da2d004c2dc3fd0b1102f65c00bc880687870a6fc7d780d948a71";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type, so it is returned unchanged.
    return data;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CEP_DeliveryDatesInput input;

    Builder() {
    }

    public Builder input(CEP_DeliveryDatesInput input) {
      this.input = input;
      return this;
    }

    /**
     * If input() was never called, this builds a query whose input variable is null.
     */
    public GetDeliveryDatesQuery build() {
      return new GetDeliveryDatesQuery(input);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.g_2.b_2 {
    private final CEP_DeliveryDatesInput input;

    /**
     * LinkedHashMap keeps keys in insertion order; with one key that order is fixed.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_DeliveryDatesInput input) {
      this.input = input;
      // The key is stored even when input is null, so valueMap() always holds exactly one entry.
      // "input" must match $input in the query text and the variableName in Customer's
      // deliveryDates argument.
      this.valueMap.put("input", input);
    }

    public CEP_DeliveryDatesInput input() {
      return input;
    }

    @Override
    public c_2 marshaller() {
      return new c_2() {
        @Override
        public void marshal(d_2 writer) {
          // A null input is written as an explicit null rather than left out.
          writer.c("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the map itself is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.g_2.a_2 {
    /**
     * Only entry 0 exists; marshaller() and Mapper.map() both address it by that index.
     */
    static final l_2[] $responseFields = {
      l_2.i("customer", "customer", null, true, Collections.emptyList())
    };

    final Customer customer;

    /**
     * Caches for toString() and hashCode(); they are only valid because every field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(Customer customer) {
      this.customer = customer;
    }

    public Customer customer() {
      return this.customer;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.g($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
      // $hashCode is written before the volatile flag, so a thread that sees the flag set also
      // sees the hash. Two threads racing here just compute the same value twice.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null customer the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      /**
       * Created once per Mapper and reused for every customer read.
       */
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(o_2 reader) {
        final Customer customer = reader.b($responseFields[0], new o_2.c_2<Customer>() {
          @Override
          public Customer read(o_2 reader) {
            return customerFieldMapper.map(reader);
          }
        });

        return new Data(customer);
      }
    }
  }

  public static class Customer {
    /**
     * Entry order is 0 = __typename, 1 = deliveryDates; marshaller() and Mapper.map() use these
     * indices, so reordering the array means updating both.
     */
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.i("deliveryDates", "deliveryDates", new f_2<>(1)
        .b("input", new f_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "input")
        .a())
      .a(), true, Collections.emptyList())
    };

    final String __typename;

    final DeliveryDates deliveryDates;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, DeliveryDates deliveryDates) {
      // __typename must be non-null: equals() and hashCode() call methods on it with no null
      // check.
      this.__typename = g_2.b(__typename, "__typename == null");
      this.deliveryDates = deliveryDates;
    }

    public String __typename() {
      return this.__typename;
    }

    public DeliveryDates deliveryDates() {
      return this.deliveryDates;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.g($responseFields[1], deliveryDates != null ? deliveryDates.marshaller() : null);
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
        // __typename is dereferenced directly here, relying on the constructor's non-null rule.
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
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deliveryDates == null) ? 0 : deliveryDates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Customer> {
      final DeliveryDates.Mapper deliveryDatesFieldMapper = new DeliveryDates.Mapper();

      @Override
      public Customer map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final DeliveryDates deliveryDates = reader.b($responseFields[1], new o_2.c_2<DeliveryDates>() {
          @Override
          public DeliveryDates read(o_2 reader) {
            return deliveryDatesFieldMapper.map(reader);
          }
        });

        return new Customer(__typename, deliveryDates);
      }
    }
  }

  public static class DeliveryDates {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.h("dates", "dates", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Stored as passed, not copied. It must not change after construction, because the cached hash
     * and string would no longer match its contents.
     */
    final List<Date> dates;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public DeliveryDates(String __typename, List<Date> dates) {
      this.__typename = g_2.b(__typename, "__typename == null");
      this.dates = dates;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Date> dates() {
      return this.dates;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          // Every element of dates must be a non-null Date; any other element fails the cast or
          // the marshaller() call.
          writer.c($responseFields[1], dates, new p_2.b_2() {
            @Override
            public void write(Object item, p_2.a_2 listItemWriter) {
              listItemWriter.b(((Date) item).marshaller());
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
        h ^= (dates == null) ? 0 : dates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<DeliveryDates> {
      final Date.Mapper dateFieldMapper = new Date.Mapper();

      @Override
      public DeliveryDates map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        // Each list element is mapped through the shared dateFieldMapper. The mapper behind
        // reader.d decides whether the list or its elements may be null.
        final List<Date> dates = reader.d($responseFields[1], new o_2.b_2<Date>() {
          @Override
          public Date read(o_2.a_2 listItemReader) {
            return listItemReader.b(new o_2.c_2<Date>() {
              @Override
              public Date read(o_2 reader) {
                return dateFieldMapper.map(reader);
              }
            });
          }
        });

        return new DeliveryDates(__typename, dates);
      }
    }
  }

  public static class Date {
    /**
     * Entry order is 0 = __typename, 1 = deliveryDate, 2 = offDayDeliveryDateFlag, 3 =
     * orderCutOff. The marshaller and Mapper use these indices.
     */
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("deliveryDate", "deliveryDate", null, true, Collections.emptyList()),
      l_2.d("offDayDeliveryDateFlag", "offDayDeliveryDateFlag", null, true, Collections.emptyList()),
      l_2.i("orderCutOff", "orderCutOff", null, true, Collections.emptyList())
    };

    final String __typename;

    /**
     * Kept as the raw string from the response; it is never parsed here.
     */
    final String deliveryDate;

    /**
     * Boxed so that an absent flag stays null instead of turning into false.
     */
    final Boolean offDayDeliveryDateFlag;

    final OrderCutOff orderCutOff;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Date(String __typename, String deliveryDate, Boolean offDayDeliveryDateFlag, OrderCutOff orderCutOff) {
      this.__typename = g_2.b(__typename, "__typename == null");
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], deliveryDate);
          // The flag is written through writer.d, unlike the string fields, matching the l_2.d
          // entry at index 2.
          writer.d($responseFields[2], offDayDeliveryDateFlag);
          writer.g($responseFields[3], orderCutOff != null ? orderCutOff.marshaller() : null);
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
        // Each step multiplies by 1000003, with normal int overflow wrapping, then XORs in the
        // next field's hash (0 for null). So fields are mixed in declaration order, and swapping
        // two equal-hashed fields changes the result. For example, with every nullable field null,
        // h = (typeHash * 1000003) * 1000003 * 1000003, with overflow.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (deliveryDate == null) ? 0 : deliveryDate.hashCode();
        h *= 1000003;
        h ^= (offDayDeliveryDateFlag == null) ? 0 : offDayDeliveryDateFlag.hashCode();
        h *= 1000003;
        h ^= (orderCutOff == null) ? 0 : orderCutOff.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Date> {
      final OrderCutOff.Mapper orderCutOffFieldMapper = new OrderCutOff.Mapper();

      @Override
      public Date map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final String deliveryDate = reader.g($responseFields[1]);
        final Boolean offDayDeliveryDateFlag = reader.e($responseFields[2]);
        final OrderCutOff orderCutOff = reader.b($responseFields[3], new o_2.c_2<OrderCutOff>() {
          @Override
          public OrderCutOff read(o_2 reader) {
            return orderCutOffFieldMapper.map(reader);
          }
        });

        return new Date(__typename, deliveryDate, offDayDeliveryDateFlag, orderCutOff);
      }
    }
  }

  public static class OrderCutOff {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.i("source", "source", null, true, Collections.emptyList())
    };

    final String __typename;

    final Source source;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public OrderCutOff(String __typename, Source source) {
      this.__typename = g_2.b(__typename, "__typename == null");
      this.source = source;
    }

    public String __typename() {
      return this.__typename;
    }

    public Source source() {
      return this.source;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.g($responseFields[1], source != null ? source.marshaller() : null);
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

    public static final class Mapper implements m_2<OrderCutOff> {
      final Source.Mapper sourceFieldMapper = new Source.Mapper();

      @Override
      public OrderCutOff map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final Source source = reader.b($responseFields[1], new o_2.c_2<Source>() {
          @Override
          public Source read(o_2 reader) {
            return sourceFieldMapper.map(reader);
          }
        });

        return new OrderCutOff(__typename, source);
      }
    }
  }

  public static class Source {
    /**
     * date, time and timezone stay separate, unparsed strings; nothing here combines them into an
     * instant, and any of them may be null.
     */
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("date", "date", null, true, Collections.emptyList()),
      l_2.j("time", "time", null, true, Collections.emptyList()),
      l_2.j("timezone", "timezone", null, true, Collections.emptyList())
    };

    final String __typename;

    final String date;

    final String time;

    final String timezone;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Source(String __typename, String date, String time, String timezone) {
      this.__typename = g_2.b(__typename, "__typename == null");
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], date);
          writer.e($responseFields[2], time);
          writer.e($responseFields[3], timezone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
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
        h ^= (timezone == null) ? 0 : timezone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Source> {
      @Override
      public Source map(o_2 reader) {
        // As in the other mappers, a null __typename from the reader makes the constructor reject
        // the whole Source.
        final String __typename = reader.g($responseFields[0]);
        final String date = reader.g($responseFields[1]);
        final String time = reader.g($responseFields[2]);
        final String timezone = reader.g($responseFields[3]);

        return new Source(__typename, date, time, timezone);
      }
    }
  }
}
