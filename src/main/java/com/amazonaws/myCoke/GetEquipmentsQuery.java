/*
 * Defines a GraphQL query for the Apollo runtime. The query sends one optional CEP_EquipmentsInput
 * variable and turns the response into value objects whose fields are final. A caller builds the
 * query directly or through Builder. Apollo then takes the text from queryDocument and the
 * variables from Variables.marshaller, and hands the response to Data.Mapper. Data.Mapper reads
 * the equipments list, passes each element to Equipment.Mapper, and Equipment.Mapper passes each
 * nested option to EquipmentOption.Mapper. Each response class keeps its field descriptors in a
 * static $responseFields array, and its marshaller writes fields in the same index order its
 * mapper reads them.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_EquipmentsInput;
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

public final class GetEquipmentsQuery implements Query<GetEquipmentsQuery.Data, GetEquipmentsQuery.Data, GetEquipmentsQuery.Variables> {
  /**
   * The text asks for __typename at both object levels because the Equipment and EquipmentOption
   * constructors require a non-null __typename, so the selection must keep it.
   */
  public static final String OPERATION_DEFINITION = "query getEquipments($input: CEP_EquipmentsInput) {\n"
      + "  equipments(input: $input) {\n"
      + "    __typename\n"
      + "    equipmentOptions {\n"
      + "      __typename\n"
      + "      label\n"
      + "      value\n"
      + "    }\n"
      + "    label\n"
      + "    value\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is exactly the operation definition.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name returned here matches the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getEquipments";
    }
  };

  private final GetEquipmentsQuery.Variables variables;

  /**
   * input may be null; the Variables object still holds an "input" entry, with a null value.
   */
  public GetEquipmentsQuery(CEP_EquipmentsInput input) {
    this.variables = new GetEquipmentsQuery.Variables(input);
  }

  @Override
  public String operationId() {
    return "1a5ff46c95e49351b9392ad3f956769118e50755eb04927f69b7e82a1914713e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetEquipmentsQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetEquipmentsQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public GetEquipmentsQuery.Data wrapData(GetEquipmentsQuery.Data data) {
    // The query's data type and its wrapped type are the same Data class, so no conversion is
    // needed.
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
   * If input() is never called, build passes a null input; each build call creates a new query
   * from the current input.
   */
  public static final class Builder {
    private CEP_EquipmentsInput input;

    Builder() {
    }

    public Builder input(CEP_EquipmentsInput input) {
      this.input = input;
      return this;
    }

    public GetEquipmentsQuery build() {
      return new GetEquipmentsQuery(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CEP_EquipmentsInput input;

    /**
     * LinkedHashMap keeps insertion order, and the map always holds the single key "input", even
     * when its value is null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_EquipmentsInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_EquipmentsInput input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // When input is null, writeObject receives a null marshaller rather than
          // input.marshaller(), so no method is called on a null reference.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map gives "input" as {kind: Variable, variableName: input}, so the argument is
     * taken from the operation's variables rather than a literal. The true flag marks equipments
     * as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("equipments", "equipments", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build()).build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no list.
     */
    final List<Equipment> equipments;

    /**
     * Built on the first toString call and reused; volatile makes the assigned string visible to
     * other threads, and a race only rebuilds the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash and could not by itself mean "not
     * computed yet".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(List<Equipment> equipments) {
      this.equipments = equipments;
    }

    public List<Equipment> equipments() {
      return this.equipments;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to Equipment, so a list holding any other type throws
          // ClassCastException here.
          writer.writeList($responseFields[0], equipments, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Equipment) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "equipments=" + equipments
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
        // Two null lists count as equal; a null list never equals a non-null one.
        return (this.equipments == null) ? (that.equipments == null) : this.equipments.equals(that.equipments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With equipments null the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (equipments == null) ? 0 : equipments.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Equipment.Mapper is created per Data.Mapper and reused for every list item.
       */
      final Equipment.Mapper equipmentFieldMapper = new Equipment.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as a nested object, and its fields are read by
        // equipmentFieldMapper.
        final List<Equipment> equipments = reader.readList($responseFields[0], new ResponseReader.ListReader<Equipment>() {
          @Override
          public Equipment read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Equipment>() {
              @Override
              public Equipment read(ResponseReader reader) {
                return equipmentFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(equipments);
      }
    }
  }

  public static class Equipment {
    /**
     * The array order fixes the indexes the marshaller and mapper use, 0 to 3. Only __typename is
     * marked not nullable (false); the other three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("equipmentOptions", "equipmentOptions", null, true, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<EquipmentOption> equipmentOptions;

    final String label;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Equipment(String __typename, List<EquipmentOption> equipmentOptions, String label,
        String value) {
      // A null __typename is rejected here with the message "__typename == null", so mapping a
      // response without it fails.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.equipmentOptions = equipmentOptions;
      this.label = label;
      this.value = value;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<EquipmentOption> equipmentOptions() {
      return this.equipmentOptions;
    }

    public String label() {
      return this.label;
    }

    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Options are written one by one through each EquipmentOption's own marshaller; a null
          // list is passed through as is.
          writer.writeList($responseFields[1], equipmentOptions, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((EquipmentOption) value).marshaller());
            }
          });
          writer.writeString($responseFields[2], label);
          writer.writeString($responseFields[3], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Equipment{"
          + "__typename=" + __typename + ", "
          + "equipmentOptions=" + equipmentOptions + ", "
          + "label=" + label + ", "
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
      if (o instanceof Equipment) {
        Equipment that = (Equipment) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && (this.equipmentOptions == null ? that.equipmentOptions == null : this.equipmentOptions.equals(that.equipmentOptions))
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in declaration order: multiply by 1000003, then XOR the field's
        // hash, with null counting as 0. int overflow simply wraps around.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (equipmentOptions == null) ? 0 : equipmentOptions.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Equipment> {
      /**
       * One option mapper is shared by every Equipment this mapper reads.
       */
      final EquipmentOption.Mapper equipmentOptionFieldMapper = new EquipmentOption.Mapper();

      @Override
      public Equipment map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields and written by the
        // marshaller.
        final String __typename = reader.readString($responseFields[0]);
        final List<EquipmentOption> equipmentOptions = reader.readList($responseFields[1], new ResponseReader.ListReader<EquipmentOption>() {
          @Override
          public EquipmentOption read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<EquipmentOption>() {
              @Override
              public EquipmentOption read(ResponseReader reader) {
                return equipmentOptionFieldMapper.map(reader);
              }
            });
          }
        });
        final String label = reader.readString($responseFields[2]);
        final String value = reader.readString($responseFields[3]);
        return new Equipment(__typename, equipmentOptions, label, value);
      }
    }
  }

  public static class EquipmentOption {
    /**
     * Same layout as Equipment without the nested list: index 0 is the non-null __typename, and
     * indexes 1 and 2 are nullable strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    final String label;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public EquipmentOption(String __typename, String label, String value) {
      // As in Equipment, a null __typename is rejected at construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = label;
      this.value = value;
    }

    public String __typename() {
      return this.__typename;
    }

    public String label() {
      return this.label;
    }

    public String value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], label);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EquipmentOption{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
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
      if (o instanceof EquipmentOption) {
        EquipmentOption that = (EquipmentOption) o;
        // label and value are compared null-safely; __typename needs no check because it is never
        // null.
        return this.__typename.equals(that.__typename)
         && (this.label == null ? that.label == null : this.label.equals(that.label))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same fold as Equipment.hashCode over three fields; for example, if label and value are
        // both null, the last two steps only multiply.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EquipmentOption> {
      @Override
      public EquipmentOption map(ResponseReader reader) {
        // Read order matches the indexes in $responseFields and the marshaller.
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new EquipmentOption(__typename, label, value);
      }
    }
  }
}
