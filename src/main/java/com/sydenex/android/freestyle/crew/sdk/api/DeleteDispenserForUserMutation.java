/*
 * Describes one GraphQL mutation for the Apollo client library: the request text, its two required
 * string variables, and the code that turns the server's reply into immutable value objects and
 * writes them back out. A caller builds the operation through the constructor or Builder, and both
 * wrap the serial number and outlet id in Variables. Apollo uses queryDocument() and variables()
 * to form the request and responseFieldMapper() to parse the reply. Data.Mapper reads the single
 * top-level object and passes its reader to DeleteDispenserForUser.Mapper, which reads seven
 * fields described by a shared responseFields array. The marshallers walk the same arrays to
 * serialize values again.
 */
package com.sydenex.android.freestyle.crew.sdk.api;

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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings("unused")
public final class DeleteDispenserForUserMutation implements Mutation<DeleteDispenserForUserMutation.Data, DeleteDispenserForUserMutation.Data, DeleteDispenserForUserMutation.Variables> {
  /**
   * The selection set must stay in step with DeleteDispenserForUser.responseFields, its
   * constructor, mapper and marshaller. Adding a field means editing all of them together. Both
   * variables are declared non-null with String!.
   */
  public static final String OPERATION_DEFINITION = "mutation deleteDispenserForUser($serialNumber: String!, $outletId: String!) {\n" +
      "  deleteDispenserForUser(serialNumber: $serialNumber, outletId: $outletId) {\n" +
      "    __typename\n    id\n    deviceId\n    displayName\n    mutedDispensers\n    deletedDispensers\n    outletId\n" +
      "  }\n}";

  /**
   * The same string as the definition, because this document uses no fragment spreads.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private final DeleteDispenserForUserMutation.Variables variables;

  /**
   * Both arguments are checked here, before Variables is built, because the Variables constructor
   * stores them without any null check of its own.
   */
  public DeleteDispenserForUserMutation(@Nonnull String serialNumber, @Nonnull String outletId) {
    Utils.checkNotNull(serialNumber, "serialNumber == null");
    Utils.checkNotNull(outletId, "outletId == null");
    variables = new DeleteDispenserForUserMutation.Variables(serialNumber, outletId);
  }

  @Override
  public String operationId() {
    // Returns a fixed constant on every call. Nothing in this class derives it from
    // OPERATION_DEFINITION, so editing the text leaves this value unchanged.
    return "596dd6abb3e67a8d764c1d3f8ef3197f5c6a79301797a4a8f1f786df13bdfe44";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeleteDispenserForUserMutation.Data wrapData(DeleteDispenserForUserMutation.Data data) {
    // Identity, because the raw and wrapped data types of this operation are the same Data class.
    return data;
  }

  @Override
  public DeleteDispenserForUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteDispenserForUserMutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper is made on each call, and it creates its own nested mapper instance.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starts as null despite the annotation. build() is where a missing value is caught.
     */
    private @Nonnull String serialNumber;

    private @Nonnull String outletId;

    public Builder serialNumber(@Nonnull String serialNumber) {
      this.serialNumber = serialNumber;
      return this;
    }

    public Builder outletId(@Nonnull String outletId) {
      this.outletId = outletId;
      return this;
    }

    /**
     * Checks both values before construction, so a builder whose setters were not both called is
     * rejected here, with the named field in the message.
     */
    public DeleteDispenserForUserMutation build() {
      Utils.checkNotNull(serialNumber, "serialNumber == null");
      Utils.checkNotNull(outletId, "outletId == null");
      return new DeleteDispenserForUserMutation(serialNumber, outletId);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: the deleteDispenserForUser object, with both arguments bound by name to the
     * operation's variables. The true flag marks it optional, which matches the nullable field
     * below.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
      ResponseField.forObject("deleteDispenserForUser", "deleteDispenserForUser", new UnmodifiableMapBuilder<String, Object>(2)
        .put("serialNumber", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "serialNumber")
        .build())
        .put("outletId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "outletId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no object for this field.
     */
    final @Nullable DeleteDispenserForUser deleteDispenserForUser;

    /**
     * These caches are filled lazily. Since the only data field is final, two threads that race
     * here compute the same value.
     */
    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    public Data(@Nullable DeleteDispenserForUser deleteDispenserForUser) {
      this.deleteDispenserForUser = deleteDispenserForUser;
    }

    public @Nullable DeleteDispenserForUser deleteDispenserForUser() {
      return this.deleteDispenserForUser;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the object is absent. Otherwise it hands over the nested object's
          // marshaller, which writes its seven fields.
          writer.writeObject(responseFields[0], deleteDispenserForUser != null ? deleteDispenserForUser.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "Data{"
          + "deleteDispenserForUser=" + deleteDispenserForUser
        + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both hold null or their nested objects are equal.
        return ((this.deleteDispenserForUser == null) ? (that.deleteDispenserForUser == null) : this.deleteDispenserForUser.equals(that.deleteDispenserForUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        int h = 1;
        // With a null nested object, h becomes 1 * 1000003 = 1000003, and XOR with 0 leaves it at
        // 1000003.
        h *= 1000003;
        h ^= (deleteDispenserForUser == null) ? 0 : deleteDispenserForUser.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every map call.
       */
      final DeleteDispenserForUser.Mapper deleteDispenserForUserFieldMapper = new DeleteDispenserForUser.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The callback is given a reader positioned on the nested object, and it delegates the
        // field reads to the nested mapper.
        final DeleteDispenserForUser deleteDispenserForUser = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<DeleteDispenserForUser>() {
          @Override
          public DeleteDispenserForUser read(ResponseReader reader) {
            return deleteDispenserForUserFieldMapper.map(reader);
          }
        });
        return new Data(deleteDispenserForUser);
      }
    }
  }

  public static class DeleteDispenserForUser {
    /**
     * Indices 0 to 6 are used directly by the marshaller and the Mapper, so reordering entries
     * shifts which value goes to which field. Only __typename is non-optional.
     */
    static final ResponseField[] responseFields = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutedDispensers", "mutedDispensers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("deletedDispensers", "deletedDispensers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletId", "outletId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String id;

    final @Nullable String deviceId;

    final @Nullable String displayName;

    final @Nullable List<String> mutedDispensers;

    final @Nullable List<String> deletedDispensers;

    final @Nullable String outletId;

    private volatile String toStringValue;

    private volatile int hashCodeValue;

    private volatile boolean hashCodeMemoized;

    public DeleteDispenserForUser(@Nonnull String __typename, @Nullable String id,
        @Nullable String deviceId, @Nullable String displayName, @Nullable List<String> mutedDispensers,
        @Nullable List<String> deletedDispensers, @Nullable String outletId) {
      // Only __typename is checked, so a reply without it fails here while it is being mapped. The
      // other six fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.deviceId = deviceId;
      this.displayName = displayName;
      this.mutedDispensers = mutedDispensers;
      this.deletedDispensers = deletedDispensers;
      this.outletId = outletId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String deviceId() {
      return this.deviceId;
    }

    public @Nullable String displayName() {
      return this.displayName;
    }

    public @Nullable List<String> mutedDispensers() {
      return this.mutedDispensers;
    }

    public @Nullable List<String> deletedDispensers() {
      return this.deletedDispensers;
    }

    public @Nullable String outletId() {
      return this.outletId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes fields in array order, each paired with its own responseFields entry.
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], id);
          writer.writeString(responseFields[2], deviceId);
          writer.writeString(responseFields[3], displayName);
          // Each list item is written as a string, and a null list is passed through as null.
          writer.writeList(responseFields[4], mutedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeList(responseFields[5], deletedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeString(responseFields[6], outletId);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringValue == null) {
        toStringValue = "DeleteDispenserForUser{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "deviceId=" + deviceId + ", "
          + "displayName=" + displayName + ", "
          + "mutedDispensers=" + mutedDispensers + ", "
          + "deletedDispensers=" + deletedDispensers + ", "
          + "outletId=" + outletId
        + "}";
      }
      return toStringValue;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteDispenserForUser) {
        DeleteDispenserForUser that = (DeleteDispenserForUser) o;
        // __typename is compared directly because the constructor guarantees it is not null. Every
        // other field uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.deviceId == null) ? (that.deviceId == null) : this.deviceId.equals(that.deviceId))
         && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
         && ((this.mutedDispensers == null) ? (that.mutedDispensers == null) : this.mutedDispensers.equals(that.mutedDispensers))
         && ((this.deletedDispensers == null) ? (that.deletedDispensers == null) : this.deletedDispensers.equals(that.deletedDispensers))
         && ((this.outletId == null) ? (that.outletId == null) : this.outletId.equals(that.outletId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeMemoized) {
        // Each of the seven fields is mixed in by multiplying by 1000003 and then XOR-ing its
        // hash, with 0 for null. With only __typename set to t, h = (1000003 ^ t.hashCode()),
        // followed by six rounds of multiplying by 1000003 and XOR-ing 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : deviceId.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (mutedDispensers == null) ? 0 : mutedDispensers.hashCode();
        h *= 1000003;
        h ^= (deletedDispensers == null) ? 0 : deletedDispensers.hashCode();
        h *= 1000003;
        h ^= (outletId == null) ? 0 : outletId.hashCode();
        hashCodeValue = h;
        hashCodeMemoized = true;
      }
      return hashCodeValue;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteDispenserForUser> {
      @Override
      public DeleteDispenserForUser map(ResponseReader reader) {
        // Reads each field by its responseFields descriptor and passes all seven to the
        // constructor in the same order.
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final String deviceId = reader.readString(responseFields[2]);
        final String displayName = reader.readString(responseFields[3]);
        // Each list element is read as a string by the item reader.
        final List<String> mutedDispensers = reader.readList(responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> deletedDispensers = reader.readList(responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String outletId = reader.readString(responseFields[6]);
        // Throws here if __typename came back null, because of the constructor's check.
        return new DeleteDispenserForUser(__typename, id, deviceId, displayName, mutedDispensers, deletedDispensers, outletId);
      }
    }
  }

  /**
   * Holds the two mutation arguments, both as named fields and as an ordered name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull String serialNumber;

    private final @Nonnull String outletId;

    /**
     * LinkedHashMap keeps insertion order, so serialNumber comes before outletId. Being transient,
     * the map is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@Nonnull String serialNumber, @Nonnull String outletId) {
      this.serialNumber = serialNumber;
      this.outletId = outletId;
      // Keys match the variable names in OPERATION_DEFINITION and in the arguments of
      // Data.responseFields.
      this.valueMap.put("serialNumber", serialNumber);
      this.valueMap.put("outletId", outletId);
    }

    public @Nonnull String serialNumber() {
      return serialNumber;
    }

    public @Nonnull String outletId() {
      return outletId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the same two values as valueMap, in the same order, reading them from the
          // fields rather than from the map.
          writer.writeString("serialNumber", Variables.this.serialNumber);
          writer.writeString("outletId", Variables.this.outletId);
        }
      };
    }
  }

  /**
   * Matches the operation name declared in OPERATION_DEFINITION, and name() returns it.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteDispenserForUser";
    }
  };
}
