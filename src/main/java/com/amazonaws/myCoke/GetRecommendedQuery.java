package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_recommendedOrderInput;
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
 * Operation class for the getRecommended query: the recommended orders of an outlet, each with its
 * line items. Same form as the other operations of this package.
 */
public final class GetRecommendedQuery implements i_2<GetRecommendedQuery.Data, GetRecommendedQuery.Data, GetRecommendedQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query getRecommended($input: CEP_recommendedOrderInput) {\n"
      + "  recommended(input: $input) {\n"
      + "    __typename\n"
      + "    lineItems {\n"
      + "      __typename\n"
      + "      sku\n"
      + "      description\n"
      + "      quantity\n"
      + "    }\n"
      + "    name\n"
      + "    orderId\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      return "getRecommended";
    }
  };

  private final GetRecommendedQuery.Variables variables;

  public GetRecommendedQuery(CEP_recommendedOrderInput input) {
    this.variables = new GetRecommendedQuery.Variables(input);
  }

  @Override
  public String operationId() {
    return "ce128cc98ec355154d9d1a18e237d8a9d083e7e519ad066dfe20415bffcf2dbc";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetRecommendedQuery.Variables variables() {
    return variables;
  }

  @Override
  public m_2<GetRecommendedQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public GetRecommendedQuery.Data wrapData(GetRecommendedQuery.Data data) {
    return data;
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CEP_recommendedOrderInput input;

    Builder() {
    }

    public Builder input(CEP_recommendedOrderInput input) {
      this.input = input;
      return this;
    }

    public GetRecommendedQuery build() {
      return new GetRecommendedQuery(input);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.g_2.b_2 {
    private final CEP_recommendedOrderInput input;
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_recommendedOrderInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_recommendedOrderInput input() {
      return input;
    }

    @Override
    public c_2 marshaller() {
      return new c_2() {
        @Override
        public void marshal(d_2 writer) {
          writer.c("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements com.apollographql.apollo.api.g_2.a_2 {
    static final l_2[] $responseFields = {
      l_2.h("recommended", "recommended", new f_2<>(1).b("input", new f_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "input")
          .a()).a(), true, Collections.emptyList())
    };

    final List<Recommended> recommended;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;
    public Data(List<Recommended> recommended) {
      this.recommended = recommended;
    }

    public List<Recommended> recommended() {
      return this.recommended;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.c($responseFields[0], recommended, new p_2.b_2() {
            @Override
            public void write(Object value, p_2.a_2 listItemWriter) {
              listItemWriter.b(((Recommended) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "recommended=" + recommended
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
        return (this.recommended == null) ? (that.recommended == null) : this.recommended.equals(that.recommended);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recommended == null) ? 0 : recommended.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final Recommended.Mapper recommendedFieldMapper = new Recommended.Mapper();

      @Override
      public Data map(o_2 reader) {
        final List<Recommended> recommended = reader.d($responseFields[0], new o_2.b_2<Recommended>() {
          @Override
          public Recommended read(o_2.a_2 reader) {
            return reader.b(new o_2.c_2<Recommended>() {
              @Override
              public Recommended read(o_2 reader) {
                return recommendedFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(recommended);
      }
    }
  }

  public static class Recommended {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.h("lineItems", "lineItems", null, true, Collections.emptyList()),
      l_2.j("name", "name", null, true, Collections.emptyList()),
      l_2.j("orderId", "orderId", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<LineItem> lineItems;

    final String name;

    final String orderId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Recommended(String __typename, List<LineItem> lineItems, String name,
        String orderId) {
      this.__typename = g_2.b(__typename, "__typename == null");
      this.lineItems = lineItems;
      this.name = name;
      this.orderId = orderId;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<LineItem> lineItems() {
      return this.lineItems;
    }

    public String name() {
      return this.name;
    }

    public String orderId() {
      return this.orderId;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.c($responseFields[1], lineItems, new p_2.b_2() {
            @Override
            public void write(Object value, p_2.a_2 listItemWriter) {
              listItemWriter.b(((LineItem) value).marshaller());
            }
          });
          writer.e($responseFields[2], name);
          writer.e($responseFields[3], orderId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Recommended{"
          + "__typename=" + __typename + ", "
          + "lineItems=" + lineItems + ", "
          + "name=" + name + ", "
          + "orderId=" + orderId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Recommended) {
        Recommended that = (Recommended) o;
        return this.__typename.equals(that.__typename)
         && (this.lineItems == null ? that.lineItems == null : this.lineItems.equals(that.lineItems))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.orderId == null ? that.orderId == null : this.orderId.equals(that.orderId));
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
        h ^= (lineItems == null) ? 0 : lineItems.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Recommended> {
      final LineItem.Mapper lineItemFieldMapper = new LineItem.Mapper();

      @Override
      public Recommended map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final List<LineItem> lineItems = reader.d($responseFields[1], new o_2.b_2<LineItem>() {
          @Override
          public LineItem read(o_2.a_2 reader) {
            return reader.b(new o_2.c_2<LineItem>() {
              @Override
              public LineItem read(o_2 reader) {
                return lineItemFieldMapper.map(reader);
              }
            });
          }
        });
        final String name = reader.g($responseFields[2]);
        final String orderId = reader.g($responseFields[3]);
        return new Recommended(__typename, lineItems, name, orderId);
      }
    }
  }

  public static class LineItem {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("sku", "sku", null, true, Collections.emptyList()),
      l_2.j("description", "description", null, true, Collections.emptyList()),
      l_2.g("quantity", "quantity", null, true, Collections.emptyList())
    };

    final String __typename;

    final String sku;

    final String description;

    final Integer quantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public LineItem(String __typename, String sku, String description, Integer quantity) {
      this.__typename = g_2.b(__typename, "__typename == null");
      this.sku = sku;
      this.description = description;
      this.quantity = quantity;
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

    public Integer quantity() {
      return this.quantity;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], sku);
          writer.e($responseFields[2], description);
          writer.a($responseFields[3], quantity);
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
          + "quantity=" + quantity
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
        return this.__typename.equals(that.__typename)
         && (this.sku == null ? that.sku == null : this.sku.equals(that.sku))
         && (this.description == null ? that.description == null : this.description.equals(that.description))
         && (this.quantity == null ? that.quantity == null : this.quantity.equals(that.quantity));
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
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<LineItem> {
      @Override
      public LineItem map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final String sku = reader.g($responseFields[1]);
        final String description = reader.g($responseFields[2]);
        final Integer quantity = reader.c($responseFields[3]);
        return new LineItem(__typename, sku, description, quantity);
      }
    }
  }
}
