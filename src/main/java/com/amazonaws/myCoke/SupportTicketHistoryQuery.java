/*
 * Defines a GraphQL query that fetches a list of support tickets for one input object, and maps
 * the JSON response into immutable Java objects. A caller builds the query with the constructor or
 * the Builder, which stores the input in Variables. The Apollo runtime then sends QUERY_DOCUMENT
 * with the marshalled variables and passes the response reader to Data.Mapper. Data.Mapper reads
 * the supportTickets list and hands each element to SupportTicket.Mapper, which reads nine string
 * fields by their position in SupportTicket.$responseFields. Both model classes store toString and
 * hashCode results in volatile fields after the first call.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_SupportTicketsHistoryInput;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SupportTicketHistoryQuery implements Query<SupportTicketHistoryQuery.Data, SupportTicketHistoryQuery.Data, SupportTicketHistoryQuery.Variables> {
  /**
   * The fields selected here are mirrored by SupportTicket.$responseFields, its constructor,
   * marshaller, Mapper, equals, hashCode and toString, so adding or removing a field means
   * changing all of them together.
   */
  public static final String OPERATION_DEFINITION = "query supportTicketHistory($input: CEP_SupportTicketsHistoryInput) {\n"
      + "  supportTickets(input: $input) {\n"
      + "    __typename\n"
      + "    createdDate\n"
      + "    problemReportedCode\n"
      + "    problemType\n"
      + "    submittedBy\n"
      + "    requestedBy\n"
      + "    requestedByEmail\n"
      + "    status\n"
      + "    ticketNumber\n"
      + "  }\n"
      + "}";

  /**
   * The query uses no fragments, so the document sent is the operation definition alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance, returned by name() for every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "supportTicketHistory";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each query object keeps the input it was
   * created with.
   */
  private final Variables variables;

  /**
   * A null input is accepted; it is stored as the "input" entry and later marshalled as an
   * explicit null.
   */
  public SupportTicketHistoryQuery(CEP_SupportTicketsHistoryInput input) {
    variables = new Variables(input);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public String operationId() {
    // A fixed identifier string returned as is; nothing in this class derives it from
    // QUERY_DOCUMENT, so editing the document text does not change it.
    return "a5dab62b7045145f25ca72f985194f9ac0a5aef40d3f6668f6ef8f063b93caba";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Mutable holder for the input; build() may be called with no input set, which gives a query
   * whose input is null. Each build() creates a new query, so later input() calls leave queries
   * already built unchanged.
   */
  public static final class Builder {
    private CEP_SupportTicketsHistoryInput input;

    Builder() {
    }

    public Builder input(CEP_SupportTicketsHistoryInput input) {
      this.input = input;
      return this;
    }

    public SupportTicketHistoryQuery build() {
      return new SupportTicketHistoryQuery(input);
    }
  }

  /**
   * Keeps the input twice: as a field used by marshaller(), and in valueMap under the key "input",
   * which matches the $input variable declared in the operation definition.
   */
  public static final class Variables extends Operation.Variables {
    private final CEP_SupportTicketsHistoryInput input;

    /**
     * Marked transient, so Java serialization leaves it out; it holds the single "input" entry
     * added by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_SupportTicketsHistoryInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_SupportTicketsHistoryInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the entry cannot be changed through the returned map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable under its GraphQL name; a null input is written as a null object
          // rather than skipped, and a non-null input writes itself through its own marshaller.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One list field whose argument map tells the runtime to fill the input argument from the
     * variable named input; the true flag marks the list as optional, which matches the null
     * checks in equals and hashCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("supportTickets", "supportTickets", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response has no list; each element is a SupportTicket built by
     * SupportTicket.Mapper.
     */
    final List<SupportTicket> supportTickets;

    /**
     * Caches for toString and hashCode; the fields they are built from are final, so the only
     * shared state is this stored result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(List<SupportTicket> supportTickets) {
      this.supportTickets = supportTickets;
    }

    public List<SupportTicket> supportTickets() {
      return this.supportTickets;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to SupportTicket and written through its own marshaller, so the
          // list must hold only SupportTicket values.
          writer.writeList($responseFields[0], supportTickets, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((SupportTicket) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "supportTickets=" + supportTickets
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
        // Two Data objects are equal when both lists are null or the lists are equal element by
        // element through SupportTicket.equals.
        return ((this.supportTickets == null) ? (that.supportTickets == null) : this.supportTickets.equals(that.supportTickets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1 * 1000003 ^ 0 = 1000003. The flag is written after
      // $hashCode, so a thread that reads it as set also reads the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (supportTickets == null) ? 0 : supportTickets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One SupportTicket mapper, created with this Mapper and reused for every element of the
       * list.
       */
      final SupportTicket.Mapper supportTicketFieldMapper = new SupportTicket.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested readers turn each list item into an object reader, and each object reader is
        // mapped by the shared SupportTicket mapper.
        final List<SupportTicket> supportTickets = reader.readList($responseFields[0], new ResponseReader.ListReader<SupportTicket>() {
          @Override
          public SupportTicket read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<SupportTicket>() {
              @Override
              public SupportTicket read(ResponseReader reader) {
                return supportTicketFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(supportTickets);
      }
    }
  }

  public static class SupportTicket {
    /**
     * marshaller() and Mapper.map() address these fields by position 0 to 8, so the array order is
     * the contract between them; only __typename at index 0 is marked non-optional (false), and
     * the other eight are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdDate", "createdDate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("problemReportedCode", "problemReportedCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("problemType", "problemType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("submittedBy", "submittedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("requestedBy", "requestedBy", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("requestedByEmail", "requestedByEmail", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ticketNumber", "ticketNumber", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String createdDate;

    final String problemReportedCode;

    final String problemType;

    final String submittedBy;

    final String requestedBy;

    final String requestedByEmail;

    final String status;

    final String ticketNumber;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public SupportTicket(String __typename, String createdDate, String problemReportedCode,
        String problemType, String submittedBy, String requestedBy, String requestedByEmail,
        String status, String ticketNumber) {
      // A response lacking __typename makes Mapper.map fail here instead of producing a ticket;
      // the other eight fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.createdDate = createdDate;
      this.problemReportedCode = problemReportedCode;
      this.problemType = problemType;
      this.submittedBy = submittedBy;
      this.requestedBy = requestedBy;
      this.requestedByEmail = requestedByEmail;
      this.status = status;
      this.ticketNumber = ticketNumber;
    }

    public String __typename() {
      return this.__typename;
    }

    public String createdDate() {
      return this.createdDate;
    }

    public String problemReportedCode() {
      return this.problemReportedCode;
    }

    public String problemType() {
      return this.problemType;
    }

    public String submittedBy() {
      return this.submittedBy;
    }

    public String requestedBy() {
      return this.requestedBy;
    }

    public String requestedByEmail() {
      return this.requestedByEmail;
    }

    public String status() {
      return this.status;
    }

    public String ticketNumber() {
      return this.ticketNumber;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in the same index order as $responseFields, so a ticket written here can
          // be read back by Mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], createdDate);
          writer.writeString($responseFields[2], problemReportedCode);
          writer.writeString($responseFields[3], problemType);
          writer.writeString($responseFields[4], submittedBy);
          writer.writeString($responseFields[5], requestedBy);
          writer.writeString($responseFields[6], requestedByEmail);
          writer.writeString($responseFields[7], status);
          writer.writeString($responseFields[8], ticketNumber);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards; string concatenation shows a null field as
      // the text null, for example status=null.
      if ($toString == null) {
        $toString = "SupportTicket{"
          + "__typename=" + __typename + ", "
          + "createdDate=" + createdDate + ", "
          + "problemReportedCode=" + problemReportedCode + ", "
          + "problemType=" + problemType + ", "
          + "submittedBy=" + submittedBy + ", "
          + "requestedBy=" + requestedBy + ", "
          + "requestedByEmail=" + requestedByEmail + ", "
          + "status=" + status + ", "
          + "ticketNumber=" + ticketNumber
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SupportTicket) {
        SupportTicket that = (SupportTicket) o;
        // Unlike the other fields, __typename is used with no null check. The constructor passes
        // it through Utils.checkNotNull with the message "__typename == null", and its response field is
        // marked non-optional.
        return this.__typename.equals(that.__typename)
         && ((this.createdDate == null) ? (that.createdDate == null) : this.createdDate.equals(that.createdDate))
         && ((this.problemReportedCode == null) ? (that.problemReportedCode == null) : this.problemReportedCode.equals(that.problemReportedCode))
         && ((this.problemType == null) ? (that.problemType == null) : this.problemType.equals(that.problemType))
         && ((this.submittedBy == null) ? (that.submittedBy == null) : this.submittedBy.equals(that.submittedBy))
         && ((this.requestedBy == null) ? (that.requestedBy == null) : this.requestedBy.equals(that.requestedBy))
         && ((this.requestedByEmail == null) ? (that.requestedByEmail == null) : this.requestedByEmail.equals(that.requestedByEmail))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.ticketNumber == null) ? (that.ticketNumber == null) : this.ticketNumber.equals(that.ticketNumber));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the nine fields in declaration order: each step multiplies by 1000003 and XORs in
      // one field's hash, counting null as 0, and int overflow simply wraps. Order matters, so
      // swapping the values of two fields usually changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (createdDate == null) ? 0 : createdDate.hashCode();
        h *= 1000003;
        h ^= (problemReportedCode == null) ? 0 : problemReportedCode.hashCode();
        h *= 1000003;
        h ^= (problemType == null) ? 0 : problemType.hashCode();
        h *= 1000003;
        h ^= (submittedBy == null) ? 0 : submittedBy.hashCode();
        h *= 1000003;
        h ^= (requestedBy == null) ? 0 : requestedBy.hashCode();
        h *= 1000003;
        h ^= (requestedByEmail == null) ? 0 : requestedByEmail.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (ticketNumber == null) ? 0 : ticketNumber.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SupportTicket> {
      @Override
      public SupportTicket map(ResponseReader reader) {
        // Reads by position in $responseFields; index 0 must stay __typename, which the
        // constructor then requires to be non-null.
        final String __typename = reader.readString($responseFields[0]);
        final String createdDate = reader.readString($responseFields[1]);
        final String problemReportedCode = reader.readString($responseFields[2]);
        final String problemType = reader.readString($responseFields[3]);
        final String submittedBy = reader.readString($responseFields[4]);
        final String requestedBy = reader.readString($responseFields[5]);
        final String requestedByEmail = reader.readString($responseFields[6]);
        final String status = reader.readString($responseFields[7]);
        final String ticketNumber = reader.readString($responseFields[8]);
        return new SupportTicket(__typename, createdDate, problemReportedCode, problemType, submittedBy, requestedBy, requestedByEmail, status, ticketNumber);
      }
    }
  }
}
