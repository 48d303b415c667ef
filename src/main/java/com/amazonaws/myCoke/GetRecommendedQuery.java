/*
 * Describes the getRecommended query and turns its JSON reply into immutable value objects: Data
 * holds a list of Recommended orders, and each order holds a list of LineItem entries. A caller
 * creates the query with an input, either directly or through Builder, and that input is kept in
 * Variables. The Apollo runtime sends queryDocument() with the output of Variables.marshaller(),
 * then parses the reply with responseFieldMapper(). Its Data.Mapper hands each list element to
 * Recommended.Mapper, which hands each line item to LineItem.Mapper. Each value class pairs a
 * $responseFields array with a marshaller and a Mapper that walk it in the same index order, so
 * the array, the query's selection set and both walkers must change together.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_recommendedOrderInput;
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
 * Operation class for the getRecommended query: the recommended orders of an outlet, each with its
 * line items. Same form as the other operations of this package.
 */
public final class GetRecommendedQuery implements Query<GetRecommendedQuery.Data, GetRecommendedQuery.Data, GetRecommendedQuery.Variables> {
  /**
   * The selection set here must match the $responseFields arrays below field for field. __typename
   * is requested at every object level because Recommended and LineItem reject a null __typename
   * in their constructors.
   */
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

  /**
   * The query text sent to the server is exactly the definition above, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared by all instances; the name does not depend on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getRecommended";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final GetRecommendedQuery.Variables variables;

  /**
   * A null input is accepted; it is stored as a null "input" entry and handed to the writer as
   * null by the variables marshaller.
   */
  public GetRecommendedQuery(CEP_recommendedOrderInput input) {
    this.variables = new GetRecommendedQuery.Variables(input);
  }

  /**
   * The same constant for every instance; it does not vary with the input variable.
   */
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

  /**
   * Each call returns a new Data.Mapper, which creates its own nested Recommended and LineItem
   * mappers.
   */
  @Override
  public ResponseFieldMapper<GetRecommendedQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged.
   */
  @Override
  public GetRecommendedQuery.Data wrapData(GetRecommendedQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input before construction. Calling build() without ever setting input gives a
   * query whose input is null.
   */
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

  public static final class Variables extends Operation.Variables {
    private final CEP_recommendedOrderInput input;
    /**
     * Always holds exactly one key, "input", because the constructor puts it even when the value
     * is null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_recommendedOrderInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_recommendedOrderInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // With a null input, null is passed to writeObject instead of calling marshaller() on
          // it; otherwise the input's own marshaller writes its fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single field "recommended" carries the argument map {input: {kind: Variable,
     * variableName: input}}, so its input argument takes the value of the $input variable. The
     * true flag marks the list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("recommended", "recommended", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build()).build(), true, Collections.emptyList())
    };

    final List<Recommended> recommended;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache lazily computed values. volatile makes a
     * value written by one thread visible to others; two threads may both compute the same value
     * before it is cached.
     */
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
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to Recommended and written through its own marshaller, so nested
          // line items are written recursively.
          writer.writeList($responseFields[0], recommended, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Recommended) value).marshaller());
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
        // A null list equals only another null list; otherwise List.equals compares element by
        // element in order, using Recommended.equals.
        return (this.recommended == null) ? (that.recommended == null) : this.recommended.equals(that.recommended);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once. Example with recommended == null: h = 1 * 1000003 = 1000003, and XOR
      // with 0 leaves 1000003, which is cached and returned from then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (recommended == null) ? 0 : recommended.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Recommended.Mapper is created per Data.Mapper and reused for every list element.
       */
      final Recommended.Mapper recommendedFieldMapper = new Recommended.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per array element; each element is read as a nested
        // object and mapped by the shared recommendedFieldMapper.
        final List<Recommended> recommended = reader.readList($responseFields[0], new ResponseReader.ListReader<Recommended>() {
          @Override
          public Recommended read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Recommended>() {
              @Override
              public Recommended read(ResponseReader reader) {
                return recommendedFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(recommended);
      }
    }
  }

  /**
   * One recommended order from the reply: its name, orderId and line items, plus the required
   * __typename.
   */
  public static class Recommended {
    /**
     * Index order is the contract: the marshaller and Mapper.map both use positions 0 to 3 in this
     * order. __typename is the only required entry (flag false); the other three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("lineItems", "lineItems", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("orderId", "orderId", null, true, Collections.emptyList())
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
      // Rejects a null __typename with the message "__typename == null". equals and hashCode rely
      // on this and call __typename methods without a null check; the other three fields may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Line items are written through each LineItem's own marshaller, so each nested object
          // also writes its __typename.
          writer.writeList($responseFields[1], lineItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((LineItem) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], orderId);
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
        // __typename is compared directly because the constructor guarantees it is non-null. Each
        // optional field counts as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && (this.lineItems == null ? that.lineItems == null : this.lineItems.equals(that.lineItems))
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.orderId == null ? that.orderId == null : this.orderId.equals(that.orderId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Alternates multiply by 1000003 and XOR over the four fields in declaration order, with int
      // overflow wrapping silently. A null optional field contributes 0, so with all three
      // optional fields null the result is the mixed __typename hash after three further
      // multiplications.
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

    public static final class Mapper implements ResponseFieldMapper<Recommended> {
      final LineItem.Mapper lineItemFieldMapper = new LineItem.Mapper();

      @Override
      public Recommended map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields, each using the entry at its
        // matching index.
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as a nested object and passed to the shared
        // lineItemFieldMapper.
        final List<LineItem> lineItems = reader.readList($responseFields[1], new ResponseReader.ListReader<LineItem>() {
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
        final String name = reader.readString($responseFields[2]);
        final String orderId = reader.readString($responseFields[3]);
        return new Recommended(__typename, lineItems, name, orderId);
      }
    }
  }

  /**
   * One line item of a recommended order: sku, description and an optional integer quantity.
   */
  public static class LineItem {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.emptyList())
    };

    final String __typename;

    final String sku;

    final String description;

    /**
     * A boxed Integer, so a null quantity in the reply is kept as null instead of becoming 0.
     */
    final Integer quantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public LineItem(String __typename, String sku, String description, Integer quantity) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], sku);
          writer.writeString($responseFields[2], description);
          // writeInt receives the boxed quantity, which may be null.
          writer.writeInt($responseFields[3], quantity);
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
        // Integer.hashCode is the int value itself, so a quantity of 5 XORs in 5. A null quantity
        // XORs in 0, the same as a quantity of 0, although equals still tells the two apart.
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LineItem> {
      @Override
      public LineItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String sku = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final Integer quantity = reader.readInt($responseFields[3]);
        // The constructor argument order must match the field order, because sku and description
        // are both Strings and swapping them would still compile.
        return new LineItem(__typename, sku, description, quantity);
      }
    }
  }
}
