/*
 * Defines a GraphQL query that fetches a problem type and turns the JSON response into immutable
 * Java objects: a question plus a list of options, each with an optional reason code. A caller
 * builds the query from an optional CEP_ProblemTypesInput, either directly or through Builder. The
 * Apollo client then takes queryDocument and variables to send the request, and
 * responseFieldMapper to parse the reply. Parsing runs top-down: Data.Mapper reads problemType and
 * hands its reader to ProblemType.Mapper, which reads each list item through Option.Mapper, which
 * passes the nested object to ReasonCode.Mapper. Each value class also has a marshaller that
 * writes its fields back out in the order of its $responseFields array.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_ProblemTypesInput;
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

public final class GetProblemTypeQuery implements Query<GetProblemTypeQuery.Data, GetProblemTypeQuery.Data, GetProblemTypeQuery.Variables> {
  /**
   * The mappers read only the fields described in the $responseFields arrays below. A field added
   * to this selection set therefore also needs a descriptor there, a constructor argument and a
   * mapper read before it reaches any Java object.
   */
  public static final String OPERATION_DEFINITION = "query getProblemType($input: CEP_ProblemTypesInput) {\n"
      + "  problemType(input: $input) {\n"
      + "    __typename\n"
      + "    question\n"
      + "    options {\n"
      + "      __typename\n"
      + "      label\n"
      + "      value\n"
      + "      reasonCode {\n"
      + "        __typename\n"
      + "        id\n"
      + "        reasonCode\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The same text under a second name; queryDocument returns this constant.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returned by name(); the string equals the operation name written in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getProblemType";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every call to variables returns the same
   * instance.
   */
  private final GetProblemTypeQuery.Variables variables;

  /**
   * input may be null. Variables still records an "input" entry holding null, and its marshaller
   * then writes an explicit null object.
   */
  public GetProblemTypeQuery(
      CEP_ProblemTypesInput input) {
    variables = new GetProblemTypeQuery.Variables(input);
  }

  @Override
  public String operationId() {
    // Returned as a constant; nothing here derives it from the query text at run time.
    return "57d65938393c57c708382fdf5129c7abc7e5cfad73a8b333ccd35d54583b708e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProblemTypeQuery.Data wrapData(GetProblemTypeQuery.Data data) {
    // Data is both the raw and the wrapped type, so the data passes through unchanged.
    return data;
  }

  @Override
  public GetProblemTypeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProblemTypeQuery.Data> responseFieldMapper() {
    // A new mapper on each call. It holds its child mapper as a field, so one instance can parse
    // the whole response tree.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the optional input before construction. build works even if input was never set,
   * giving a query whose input variable is null.
   */
  public static final class Builder {
    private CEP_ProblemTypesInput input;

    Builder() {
    }

    public Builder input(CEP_ProblemTypesInput input) {
      this.input = input;
      return this;
    }

    public GetProblemTypeQuery build() {
      return new GetProblemTypeQuery(input);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single descriptor for the root field problemType, marked nullable by the true flag. Its
     * argument map {"input": {"kind": "Variable", "variableName": "input"}} tells the client to
     * take the argument from the variable named input in Variables.valueMap, not from a literal.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("problemType", "problemType", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build()
        ).build(), true, Collections.emptyList())
    };

    /**
     * Null when the response carries no problemType object; marshal, equals and hashCode all check
     * for that case.
     */
    final ProblemType problemType;

    /**
     * Caches the toString text. All fields are final, so the cached string stays accurate. Two
     * threads may both build it, which does no harm because they produce equal strings.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that sees true also sees the
     * stored hash rather than the default 0.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(ProblemType problemType) {
      this.problemType = problemType;
    }

    public ProblemType problemType() {
      return this.problemType;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing problemType is written as null instead of calling marshaller on it.
          writer.writeObject($responseFields[0], problemType != null ? problemType.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "problemType=" + problemType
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
        return ((this.problemType == null) ? (that.problemType == null) : this.problemType.equals(that.problemType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XORing the field's hash. With
        // problemType null, the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (problemType == null) ? 0 : problemType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every parse it performs.
       */
      final ProblemType.Mapper problemTypeFieldMapper = new ProblemType.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final ProblemType problemType = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ProblemType>() {
          @Override
          public ProblemType read(ResponseReader reader) {
            return problemTypeFieldMapper.map(reader);
          }
        });
        return new Data(problemType);
      }
    }
  }

  public static class ProblemType {
    /**
     * Descriptor order matters because the marshaller and the mapper address fields by index 0 to
     * 2. __typename is non-nullable (false); question and options are nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.emptyList()),
      ResponseField.forList("options", "options", null, true, Collections.emptyList())
    };

    final String __typename;

    final String question;

    final List<Option> options;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProblemType(String __typename, String question,
        List<Option> options) {
      // Rejects a null __typename, matching its non-nullable descriptor; question and options may
      // be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.question = question;
      // Stored as the given reference, with no copy made here.
      this.options = options;
    }

    public String __typename() {
      return this.__typename;
    }

    public String question() {
      return this.question;
    }

    public List<Option> options() {
      return this.options;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], question);
          // Each list element reaches the ListWriter as Object and is cast to Option, so the list
          // must hold only Option values.
          writer.writeList($responseFields[2], options, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Option) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProblemType{"
          + "__typename=" + __typename + ", "
          + "question=" + question + ", "
          + "options=" + options
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProblemType) {
        ProblemType that = (ProblemType) o;
        // __typename cannot be null after construction, so it is compared directly; the other two
        // fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.options == null) ? (that.options == null) : this.options.equals(that.options));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data.hashCode, repeated for each field. For a __typename of "A" (hash
        // 65), the first step gives 1000003 ^ 65 = 999938. The later multiplications wrap on int
        // overflow, which only changes the hash value.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ProblemType> {
      /**
       * One Option.Mapper shared by all items of the options list.
       */
      final Option.Mapper optionFieldMapper = new Option.Mapper();

      @Override
      public ProblemType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String question = reader.readString($responseFields[1]);
        // readList calls this ListReader once per element, and each element is read as a nested
        // object through optionFieldMapper.
        final List<Option> options = reader.readList($responseFields[2], new ResponseReader.ListReader<Option>() {
          @Override
          public Option read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Option>() {
              @Override
              public Option read(ResponseReader reader) {
                return optionFieldMapper.map(reader);
              }
            });
          }
        });
        return new ProblemType(__typename, question, options);
      }
    }
  }

  public static class Option {
    /**
     * Indexes 0 to 3 are used by both marshal and Mapper.map. __typename is required; label, value
     * and the nested reasonCode object may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("label", "label", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList()),
      ResponseField.forObject("reasonCode", "reasonCode", null, true, Collections.emptyList())
    };

    final String __typename;

    final String label;

    final String value;

    final ReasonCode reasonCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Option(String __typename, String label, String value,
        ReasonCode reasonCode) {
      // Same non-null rule for __typename as in ProblemType; label, value and reasonCode are kept
      // as passed.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.label = label;
      this.value = value;
      this.reasonCode = reasonCode;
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

    public ReasonCode reasonCode() {
      return this.reasonCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], label);
          writer.writeString($responseFields[2], value);
          // As in Data, a missing reasonCode is written as null rather than calling marshaller on
          // it.
          writer.writeObject($responseFields[3], reasonCode != null ? reasonCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Option{"
          + "__typename=" + __typename + ", "
          + "label=" + label + ", "
          + "value=" + value + ", "
          + "reasonCode=" + reasonCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Option) {
        Option that = (Option) o;
        // Compares all four fields. Two options with the same label and value but different reason
        // codes are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.label == null) ? (that.label == null) : this.label.equals(that.label))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value))
         && ((this.reasonCode == null) ? (that.reasonCode == null) : this.reasonCode.equals(that.reasonCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (label == null) ? 0 : label.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        h *= 1000003;
        h ^= (reasonCode == null) ? 0 : reasonCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Option> {
      /**
       * Child mapper for the nested reasonCode object, created once per Option.Mapper.
       */
      final ReasonCode.Mapper reasonCodeFieldMapper = new ReasonCode.Mapper();

      @Override
      public Option map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String label = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        // The nested reasonCode object is read through reasonCodeFieldMapper with a reader scoped
        // to that object.
        final ReasonCode reasonCode = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<ReasonCode>() {
          @Override
          public ReasonCode read(ResponseReader reader) {
            return reasonCodeFieldMapper.map(reader);
          }
        });
        return new Option(__typename, label, value, reasonCode);
      }
    }
  }

  public static class ReasonCode {
    /**
     * The leaf of the response tree: three string fields and no nested objects, so its Mapper
     * needs no child mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.emptyList()),
      ResponseField.forString("reasonCode", "reasonCode", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String reasonCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ReasonCode(String __typename, String id,
        String reasonCode) {
      // Only __typename is required; id and reasonCode may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.reasonCode = reasonCode;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String reasonCode() {
      return this.reasonCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], reasonCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ReasonCode{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "reasonCode=" + reasonCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ReasonCode) {
        ReasonCode that = (ReasonCode) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.reasonCode == null) ? (that.reasonCode == null) : this.reasonCode.equals(that.reasonCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same multiply-and-XOR mixing as the other classes, with null id or reasonCode adding 0.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (reasonCode == null) ? 0 : reasonCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ReasonCode> {
      @Override
      public ReasonCode map(ResponseReader reader) {
        // Reads in descriptor order and passes the values straight to the constructor, which
        // enforces the __typename rule.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String reasonCode = reader.readString($responseFields[2]);
        return new ReasonCode(__typename, id, reasonCode);
      }
    }
  }

  /**
   * Holds the one query variable twice: as a typed field for marshal and input(), and in an
   * ordered map for valueMap.
   */
  public static final class Variables extends Operation.Variables {
    private final CEP_ProblemTypesInput input;

    /**
     * The key "input" must match both $input in the query text and the variableName in
     * Data.$responseFields. Marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_ProblemTypesInput input) {
      this.input = input;
      // The entry is added even when input is null, so valueMap always has exactly one key.
      this.valueMap.put("input", input);
    }

    public CEP_ProblemTypesInput input() {
      return this.input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the input as a nested object through its own marshaller, or an explicit null
          // when no input was given.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
