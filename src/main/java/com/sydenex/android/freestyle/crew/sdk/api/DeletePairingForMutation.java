/*
 * Models a GraphQL mutation that sends one required outletId and reads back a single
 * deletePairingFor object. A caller builds it through the constructor or Builder, which validates
 * outletId and wraps it in Variables. Variables exposes it as a value map and writes it through an
 * InputFieldMarshaller. The client sends queryDocument with those variables, then parses the
 * response with Data.Mapper. Data.Mapper hands the nested object to DeletePairingFor.Mapper, and
 * the marshallers write the same shape back out. Both Data and DeletePairingFor read and write by
 * position in their $responseFields arrays, so those arrays, the mappers and the marshallers must
 * stay in the same order.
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

public final class DeletePairingForMutation implements Mutation<DeletePairingForMutation.Data, DeletePairingForMutation.Data, DeletePairingForMutation.Variables> {
  /**
   * Each field selected here has a matching entry in DeletePairingFor.$responseFields, in the same
   * order, and the mapper reads only those entries, so adding a field here alone leaves it unread.
   */
  public static final String OPERATION_DEFINITION = "mutation deletePairingFor($outletId: String!) {\n"
      + "  deletePairingFor(outletId: $outletId) {\n"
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
   * queryDocument returns this constant, so both names refer to the same text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The returned name equals the operation name in OPERATION_DEFINITION; a single shared instance
   * serves every mutation object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deletePairingFor";
    }
  };

  private final DeletePairingForMutation.Variables variables;

  /**
   * Null is rejected here before Variables is built, so every instance, whether built directly or
   * through Builder, carries a non-null outletId.
   */
  public DeletePairingForMutation(@Nonnull String outletId) {
    Utils.checkNotNull(outletId, "outletId == null");
    variables = new DeletePairingForMutation.Variables(outletId);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returned as a fixed constant, not derived from OPERATION_DEFINITION at runtime, so editing
    // the document text does not change this value.
    return "5c39fdf3a28409fc6fc368fd01c09d98983fabc852e096455bbec0faac0e65d7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeletePairingForMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeletePairingForMutation.Data> responseFieldMapper() {
    // A fresh mapper is created per call; it holds only a nested mapper and no response state.
    return new DeletePairingForMutation.Data.Mapper();
  }

  @Override
  public DeletePairingForMutation.Data wrapData(DeletePairingForMutation.Data data) {
    return data;
  }

  /**
   * Mutable and reusable: each build() creates a new mutation from whatever outletId was set last.
   */
  public static final class Builder {
    @Nonnull
    private String outletId;

    public Builder outletId(@Nonnull String outletId) {
      this.outletId = outletId;
      return this;
    }

    public DeletePairingForMutation build() {
      // The @Nonnull annotation does not enforce anything, so this check is what rejects a build()
      // made before outletId() was called.
      Utils.checkNotNull(outletId, "outletId == null");
      return new DeletePairingForMutation(outletId);
    }
  }

  /**
   * outletId is kept twice, in the field and in valueMap, and the marshaller writes from the
   * field, so both must be set together as the constructor does.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String outletId;

    /**
     * LinkedHashMap keeps insertion order; transient keeps the map out of Java serialization,
     * leaving outletId as the serialized state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@Nonnull String outletId) {
      this.outletId = outletId;
      this.valueMap.put("outletId", outletId);
    }

    @Nonnull
    public String outletId() {
      return outletId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the $outletId variable name in OPERATION_DEFINITION for the server
          // to bind it.
          writer.writeString("outletId", outletId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * A single entry describes the deletePairingFor field. Its argument map tells the library to
     * bind outletId to the variable of that name rather than a literal. The true marks the field
     * optional, so a null object in the response is accepted.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("deletePairingFor", "deletePairingFor", new UnmodifiableMapBuilder<String, Object>(1)
          .put("outletId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "outletId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final DeletePairingFor deletePairingFor;

    /**
     * Cached on first toString call; safe to cache because every field it prints is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Written after $hashCode; because both are volatile, a thread that sees true also sees the
     * stored hash. Two threads racing may both compute it, but they store the same value.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeletePairingFor deletePairingFor) {
      this.deletePairingFor = deletePairingFor;
    }

    @Nullable
    public DeletePairingFor deletePairingFor() {
      return this.deletePairingFor;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // An absent nested object is written as null instead of calling into a missing
          // marshaller.
          writer.writeObject($responseFields[0], deletePairingFor != null ? deletePairingFor.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deletePairingFor=" + deletePairingFor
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
        // Null-safe comparison: two Data objects with null deletePairingFor are equal.
        return ((this.deletePairingFor == null) ? (that.deletePairingFor == null) : this.deletePairingFor.equals(that.deletePairingFor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With deletePairingFor null, h becomes 1 * 1000003 ^ 0 = 1000003, which is the value
      // cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deletePairingFor == null) ? 0 : deletePairingFor.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeletePairingForMutation.Data> {
      final DeletePairingFor.Mapper deletePairingForFieldMapper = new DeletePairingFor.Mapper();

      @Override
      public DeletePairingForMutation.Data map(ResponseReader reader) {
        // readObject is given an ObjectReader that delegates to the shared nested mapper; the
        // result may be null because the field is optional.
        final DeletePairingFor deletePairingFor = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeletePairingFor>() {
          @Override
          public DeletePairingFor read(ResponseReader reader) {
            return deletePairingForFieldMapper.map(reader);
          }
        });
        return new DeletePairingForMutation.Data(deletePairingFor);
      }
    }
  }

  /**
   * Holds one returned object; only __typename is required, every other field may be null.
   */
  public static class DeletePairingFor {
    /**
     * Indexes 0 to 6 run __typename, id, deviceId, displayName, mutedDispensers,
     * deletedDispensers, outletId; the marshaller and Mapper refer to fields by these indexes, so
     * inserting an entry shifts every later one.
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

    public DeletePairingFor(@Nonnull String __typename, @Nullable String id,
        @Nullable String deviceId, @Nullable String displayName, @Nullable List<String> mutedDispensers,
        @Nullable List<String> deletedDispensers, @Nullable String outletId) {
      // Only __typename is checked for null, which equals() and hashCode() depend on; the other
      // fields are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.deviceId = deviceId;
      this.displayName = displayName;
      // The lists are stored by reference, not copied, so later changes by whoever passed them
      // show through this object.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], deviceId);
          writer.writeString($responseFields[3], displayName);
          // Each element is written as a string, and the list itself may be null since the field
          // is optional.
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
        $toString = "DeletePairingFor{"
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
      if (o instanceof DeletePairingFor) {
        DeletePairingFor that = (DeletePairingFor) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // nullable fields are compared null-safely, and lists use List.equals, so element order
        // matters.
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
        int h = 1;
        h *= 1000003;
        // Each step multiplies the running value by 1000003 and then XORs the next field's hash,
        // with null fields contributing 0, so field order changes the result.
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

    public static final class Mapper implements ResponseFieldMapper<DeletePairingFor> {
      @Override
      public DeletePairingFor map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields; a missing __typename reaches
        // the constructor as null and fails there.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String deviceId = reader.readString($responseFields[2]);
        final String displayName = reader.readString($responseFields[3]);
        // Each element is read as a string; the whole list comes back null when the response omits
        // it.
        final List<String> mutedDispensers = reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final List<String> deletedDispensers = reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        final String outletId = reader.readString($responseFields[6]);
        // All seven values go to the constructor in declaration order, matching its parameter
        // list.
        return new DeletePairingFor(__typename, id, deviceId, displayName, mutedDispensers, deletedDispensers, outletId);
      }
    }
  }
}
