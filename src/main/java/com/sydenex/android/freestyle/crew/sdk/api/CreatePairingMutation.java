/*
 * Defines an Apollo GraphQL mutation that sends a session token, a display name and coordinates to
 * the server's createPairing field and turns the returned pairing object back into Java values.
 * Callers create it through the constructor or through Builder; both reject null inputs and then
 * wrap them in Variables. Apollo reads the operation text, the variables' marshaller and
 * responseFieldMapper(). Data.Mapper reads the top-level createPairing object and hands its fields
 * to CreatePairing.Mapper, which reads each field by its index in CreatePairing.$responseFields.
 * The result classes are immutable and cache their toString and hashCode after the first call.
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
import com.sydenex.android.freestyle.crew.sdk.api.type.Coordinates;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CreatePairingMutation implements Mutation<CreatePairingMutation.Data, CreatePairingMutation.Data, CreatePairingMutation.Variables> {
  /**
   * The selection set must stay in step with CreatePairing.$responseFields, and the three non-null
   * variables declared here ($sessionToken, $displayName, $coordinates) must match the keys
   * written by Variables, so adding a field or argument means editing all of these places
   * together.
   */
  public static final String OPERATION_DEFINITION = "mutation createPairing($sessionToken: String!, $displayName: String!, $coordinates: Coordinates!) {\n"
      + "  createPairing(sessionToken: $sessionToken, displayName: $displayName, coordinates: $coordinates) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    deviceId\n"
      + "    displayName\n"
      + "    mutedDispensers\n"
      + "    deletedDispensers\n"
      + "    outletId\n"
      + "  }\n"
      + "}";

  /**
   * The query document is the same string as the definition, and queryDocument() returns it
   * unchanged.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance, so name() returns the same object for every mutation.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createPairing";
    }
  };

  /**
   * Built once in the constructor; it is the only per-instance state the mutation holds.
   */
  private final CreatePairingMutation.Variables variables;

  public CreatePairingMutation(@Nonnull String sessionToken, @Nonnull String displayName,
      @Nonnull Coordinates coordinates) {
    // These checks run before Variables is built, so a null argument fails here with a named
    // message rather than later, when marshal() calls coordinates.marshaller().
    Utils.checkNotNull(sessionToken, "sessionToken == null");
    Utils.checkNotNull(displayName, "displayName == null");
    Utils.checkNotNull(coordinates, "coordinates == null");
    variables = new CreatePairingMutation.Variables(sessionToken, displayName, coordinates);
  }

  @Override
  public String operationId() {
    // A fixed identifier string that does not depend on the variables, so every instance reports
    // the same id.
    return "c8dd7cf7b1bef3cdfcf6f0b7d9b83d2744070749fe6ba324b344118aa7768bfb";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatePairingMutation.Data wrapData(CreatePairingMutation.Data data) {
    return data;
  }

  @Override
  public CreatePairingMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreatePairingMutation.Data> responseFieldMapper() {
    return new CreatePairingMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An alternative to the constructor; the same null checks run in build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order sessionToken, displayName, coordinates. It is marked
     * transient, so Java serialization skips it, and valueMap() exposes it only through a
     * read-only view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nonnull
    private final String sessionToken;

    @Nonnull
    private final String displayName;

    @Nonnull
    private final Coordinates coordinates;

    public Variables(@Nonnull String sessionToken, @Nonnull String displayName,
        @Nonnull Coordinates coordinates) {
      this.sessionToken = sessionToken;
      this.displayName = displayName;
      this.coordinates = coordinates;
      // The keys must equal the variable names in OPERATION_DEFINITION without the leading $.
      this.valueMap.put("sessionToken", sessionToken);
      this.valueMap.put("displayName", displayName);
      this.valueMap.put("coordinates", coordinates);
    }

    @Nonnull
    public String sessionToken() {
      return sessionToken;
    }

    @Nonnull
    public String displayName() {
      return displayName;
    }

    @Nonnull
    public Coordinates coordinates() {
      return coordinates;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("sessionToken", sessionToken);
          writer.writeString("displayName", displayName);
          writer.writeObject("coordinates", coordinates.marshaller());
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field. Its argument map binds each createPairing argument to the
     * variable of the same name through kind Variable. The true flag marks the field as optional,
     * and it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createPairing", "createPairing", new UnmodifiableMapBuilder<String, Object>(3)
        .put("displayName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "displayName")
        .build())
        .put("sessionToken", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "sessionToken")
        .build())
        .put("coordinates", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "coordinates")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the optional createPairing field comes back as null.
     */
    @Nullable
    final CreatePairing createPairing;

    /**
     * Volatile, so a value cached by one thread is visible to others. If two threads compute it at
     * once, both build the same string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from a hash not yet computed.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable CreatePairing createPairing) {
      this.createPairing = createPairing;
    }

    @Nullable
    public CreatePairing createPairing() {
      return this.createPairing;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When createPairing is null, null is written instead of calling its marshaller.
          writer.writeObject($responseFields[0], createPairing != null ? createPairing.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createPairing=" + createPairing
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePairingMutation.Data) {
        CreatePairingMutation.Data that = (CreatePairingMutation.Data) o;
        // Two Data objects are equal when both payloads are null or when the payloads are equal.
        return ((this.createPairing == null) ? (that.createPairing == null) : this.createPairing.equals(that.createPairing));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For a null payload the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (createPairing == null) ? 0 : createPairing.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePairingMutation.Data> {
      /**
       * One nested mapper is kept and reused for every map call on this instance.
       */
      final CreatePairing.Mapper createPairingFieldMapper = new CreatePairing.Mapper();

      @Override
      public CreatePairingMutation.Data map(ResponseReader reader) {
        final CreatePairing createPairing = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreatePairing>() {
          @Override
          public CreatePairing read(ResponseReader reader) {
            return createPairingFieldMapper.map(reader);
          }
        });
        return new CreatePairingMutation.Data(createPairing);
      }
    }
  }

  public static class CreatePairing {
    /**
     * The marshaller and Mapper both address fields by position: 0 __typename, 1 id, 2 deviceId, 3
     * displayName, 4 mutedDispensers, 5 deletedDispensers, 6 outletId. Only __typename has
     * optional set to false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deviceId", "deviceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("mutedDispensers", "mutedDispensers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("deletedDispensers", "deletedDispensers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletId", "outletId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String deviceId;

    @Nullable
    final String displayName;

    @Nullable
    final List<String> mutedDispensers;

    @Nullable
    final List<String> deletedDispensers;

    @Nullable
    final String outletId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public CreatePairing(@Nonnull String __typename, @Nullable String id,
        @Nullable String deviceId, @Nullable String displayName,
        @Nullable List<String> mutedDispensers, @Nullable List<String> deletedDispensers,
        @Nullable String outletId) {
      // __typename is the only field that must not be null. If the reader yields null for it,
      // Mapper fails here with this message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.deviceId = deviceId;
      this.displayName = displayName;
      this.mutedDispensers = mutedDispensers;
      this.deletedDispensers = deletedDispensers;
      this.outletId = outletId;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String deviceId() {
      return this.deviceId;
    }

    @Nullable
    public String displayName() {
      return this.displayName;
    }

    @Nullable
    public List<String> mutedDispensers() {
      return this.mutedDispensers;
    }

    @Nullable
    public List<String> deletedDispensers() {
      return this.deletedDispensers;
    }

    @Nullable
    public String outletId() {
      return this.outletId;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same index order as $responseFields, which keeps marshal and
          // map symmetric.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], deviceId);
          writer.writeString($responseFields[3], displayName);
          // Each list element is written as a string scalar.
          writer.writeList($responseFields[4], mutedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeList($responseFields[5], deletedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeString($responseFields[6], outletId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and cached the same way as Data.toString.
        $toString = "CreatePairing{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "deviceId=" + deviceId + ", "
          + "displayName=" + displayName + ", "
          + "mutedDispensers=" + mutedDispensers + ", "
          + "deletedDispensers=" + deletedDispensers + ", "
          + "outletId=" + outletId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatePairing) {
        CreatePairing that = (CreatePairing) o;
        // __typename is compared directly because the constructor guarantees it is non-null; the
        // other fields use null-safe equality. The lists compare with List.equals, so element
        // order matters.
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
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with 0
        // for null. With only __typename set, h is 1000003 ^ __typename.hashCode() after that
        // step, and each later null field just multiplies it by 1000003 again.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatePairing> {
      @Override
      public CreatePairing map(ResponseReader reader) {
        // Reads use the same indices the marshaller writes, so reordering $responseFields changes
        // both sides together.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String deviceId = reader.readString($responseFields[2]);
        final String displayName = reader.readString($responseFields[3]);
        // Each list item is read as a string.
        final List<String> mutedDispensers = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> deletedDispensers = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String outletId = reader.readString($responseFields[6]);
        // Construction re-checks __typename, so a response missing it throws here instead of
        // producing a partial object.
        return new CreatePairing(__typename, id, deviceId, displayName, mutedDispensers, deletedDispensers, outletId);
      }
    }
  }

  public static final class Builder {
    /**
     * The fields stay null until their setters are called. Nothing is validated until build().
     */
    @Nonnull
    private String sessionToken;

    @Nonnull
    private String displayName;

    @Nonnull
    private Coordinates coordinates;

    public Builder() {
    }

    /**
     * Each setter stores its value without checking it and returns this, so calls can be chained
     * in any order.
     */
    public CreatePairingMutation.Builder sessionToken(@Nonnull String sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public CreatePairingMutation.Builder displayName(@Nonnull String displayName) {
      this.displayName = displayName;
      return this;
    }

    public CreatePairingMutation.Builder coordinates(@Nonnull Coordinates coordinates) {
      this.coordinates = coordinates;
      return this;
    }

    /**
     * Rejects any value still null with a named message before calling the constructor, which
     * repeats the same checks.
     */
    public CreatePairingMutation build() {
      Utils.checkNotNull(sessionToken, "sessionToken == null");
      Utils.checkNotNull(displayName, "displayName == null");
      Utils.checkNotNull(coordinates, "coordinates == null");
      return new CreatePairingMutation(sessionToken, displayName, coordinates);
    }
  }
}
