package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_ProblemTypesInput;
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
 * Query wrapper for the getProblemType operation. The same Data type fills both the raw and the
 * wrapped slots, so wrapData passes its argument through unchanged.
 */
public final class GetProblemTypeQuery implements i_2<GetProblemTypeQuery.Data, GetProblemTypeQuery.Data, GetProblemTypeQuery.Variables> {
  /**
   * The field names and nesting here must match the names in each nested class's $responseFields,
   * or the mappers will ask for fields the response does not contain.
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
   * The document has no fragment spreads, so it is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The returned name must match the operation name written in OPERATION_DEFINITION.
   */
  private static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      return "getProblemType";
    }
  };

  private final GetProblemTypeQuery.Variables variables;

  public GetProblemTypeQuery(
      CEP_ProblemTypesInput input) {
    variables = new GetProblemTypeQuery.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed string, returned unchanged for every instance whatever the variables hold.
    return "57d65938393c57c708382fdf5129c7abc7e5cfad73a8b333ccd35d54583b708e";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProblemTypeQuery.Data wrapData(GetProblemTypeQuery.Data data) {
    return data;
  }

  @Override
  public GetProblemTypeQuery.Variables variables() {
    return variables;
  }

  @Override
  public m_2<GetProblemTypeQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private CEP_ProblemTypesInput input;

    Builder() {
    }

    public Builder input(CEP_ProblemTypesInput input) {
      this.input = input;
      return this;
    }

    /**
     * If input() was never called, this builds a query whose input is null.
     */
    public GetProblemTypeQuery build() {
      return new GetProblemTypeQuery(input);
    }
  }

  public static class Data implements com.apollographql.apollo.api.g_2.a_2 {
    /**
     * The argument's variableName "input" must match $input in OPERATION_DEFINITION and the key
     * put into Variables.valueMap.
     */
    static final l_2[] $responseFields = {
      l_2.i("problemType", "problemType", new f_2<>(1)
          .b("input", new f_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "input")
          .a()
        ).a(), true, Collections.emptyList())
    };

    final ProblemType problemType;

    /**
     * The cached toString and hashCode values assume the fields never change. Two threads may both
     * compute them, but they get the same result, so the race does no harm.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(ProblemType problemType) {
      this.problemType = problemType;
    }

    public ProblemType problemType() {
      return this.problemType;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          // A null problemType is written as null rather than dereferenced.
          writer.g($responseFields[0], problemType != null ? problemType.marshaller() : null);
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
        // A null argument fails the instanceof test above, so equals(null) returns false.
        return ((this.problemType == null) ? (that.problemType == null) : this.problemType.equals(that.problemType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null problemType the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (problemType == null) ? 0 : problemType.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored. Because both fields are volatile, a thread
        // that sees true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      /**
       * One mapper is created per Data.Mapper and reused for every read.
       */
      final ProblemType.Mapper problemTypeFieldMapper = new ProblemType.Mapper();

      @Override
      public Data map(o_2 reader) {
        final ProblemType problemType = reader.b($responseFields[0], new o_2.c_2<ProblemType>() {
          @Override
          public ProblemType read(o_2 reader) {
            return problemTypeFieldMapper.map(reader);
          }
        });
        return new Data(problemType);
      }
    }
  }

  public static class ProblemType {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("question", "question", null, true, Collections.emptyList()),
      l_2.h("options", "options", null, true, Collections.emptyList())
    };

    final String __typename;

    final String question;

    /**
     * The list must not change after construction, because toString and hashCode are cached on
     * first use and would not reflect later edits.
     */
    final List<Option> options;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProblemType(String __typename, String question,
        List<Option> options) {
      // equals and hashCode call methods on __typename without a null test, so they rely on this
      // field being set. question and options may be null.
      this.__typename = g_2.b(__typename, "__typename == null");
      this.question = question;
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          // Each index selects the matching entry in $responseFields, so reordering that array
          // changes which value is written under which field name.
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], question);
          writer.c($responseFields[2], options, new p_2.b_2() {
            @Override
            public void write(Object value, p_2.a_2 listItemWriter) {
              // Each list element is cast to Option, so the list must hold only Option values.
              listItemWriter.b(((Option) value).marshaller());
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
        // __typename is compared directly, while the nullable fields get the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.options == null) ? (that.options == null) : this.options.equals(that.options));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The int arithmetic may overflow, which just wraps around. Equal objects still produce
        // equal hashes.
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

    public static final class Mapper implements m_2<ProblemType> {
      final Option.Mapper optionFieldMapper = new Option.Mapper();

      @Override
      public ProblemType map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final String question = reader.g($responseFields[1]);
        // Each list item is read as a nested object through the shared optionFieldMapper.
        final List<Option> options = reader.d($responseFields[2], new o_2.b_2<Option>() {
          @Override
          public Option read(o_2.a_2 listItemReader) {
            return listItemReader.b(new o_2.c_2<Option>() {
              @Override
              public Option read(o_2 reader) {
                return optionFieldMapper.map(reader);
              }
            });
          }
        });
        // Fields are read in $responseFields order, and the constructor then enforces the rule
        // that __typename is present.
        return new ProblemType(__typename, question, options);
      }
    }
  }

  public static class Option {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("label", "label", null, true, Collections.emptyList()),
      l_2.j("value", "value", null, true, Collections.emptyList()),
      l_2.i("reasonCode", "reasonCode", null, true, Collections.emptyList())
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
      this.__typename = g_2.b(__typename, "__typename == null");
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], label);
          writer.e($responseFields[2], value);
          // A missing reasonCode is written as null. A present one is written as a nested object.
          writer.g($responseFields[3], reasonCode != null ? reasonCode.marshaller() : null);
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

    public static final class Mapper implements m_2<Option> {
      final ReasonCode.Mapper reasonCodeFieldMapper = new ReasonCode.Mapper();

      @Override
      public Option map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final String label = reader.g($responseFields[1]);
        final String value = reader.g($responseFields[2]);
        // The nested reasonCode object is read through the reused reasonCodeFieldMapper.
        final ReasonCode reasonCode = reader.b($responseFields[3], new o_2.c_2<ReasonCode>() {
          @Override
          public ReasonCode read(o_2 reader) {
            return reasonCodeFieldMapper.map(reader);
          }
        });
        return new Option(__typename, label, value, reasonCode);
      }
    }
  }

  public static class ReasonCode {
    static final l_2[] $responseFields = {
      l_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      l_2.j("id", "id", null, true, Collections.emptyList()),
      l_2.j("reasonCode", "reasonCode", null, true, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String reasonCode;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ReasonCode(String __typename, String id,
        String reasonCode) {
      // Only __typename is held to this rule. A ReasonCode with a null id and a null reasonCode is
      // still valid.
      this.__typename = g_2.b(__typename, "__typename == null");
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

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.e($responseFields[0], __typename);
          writer.e($responseFields[1], id);
          writer.e($responseFields[2], reasonCode);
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

    public static final class Mapper implements m_2<ReasonCode> {
      @Override
      public ReasonCode map(o_2 reader) {
        final String __typename = reader.g($responseFields[0]);
        final String id = reader.g($responseFields[1]);
        final String reasonCode = reader.g($responseFields[2]);
        return new ReasonCode(__typename, id, reasonCode);
      }
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.g_2.b_2 {
    private final CEP_ProblemTypesInput input;

    /**
     * A LinkedHashMap keeps keys in insertion order and accepts a null value, so a null input is
     * still stored under "input".
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_ProblemTypesInput input) {
      this.input = input;
      // The key must equal the variableName in Data.$responseFields and the $input name in the
      // query.
      this.valueMap.put("input", input);
    }

    public CEP_ProblemTypesInput input() {
      return this.input;
    }

    @Override
    public c_2 marshaller() {
      return new c_2() {
        @Override
        public void marshal(d_2 writer) {
          // A null input is written as null rather than dereferenced.
          writer.c("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The backing map is only filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }
  }
}
