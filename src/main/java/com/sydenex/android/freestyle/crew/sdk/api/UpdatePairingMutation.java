/*
 * Defines a GraphQL mutation that sends one nullable displayName variable and turns the server's
 * updatePairing result into immutable value objects. A caller creates the mutation through the
 * constructor or the Builder, and either way a Variables object is built once and kept. The Apollo
 * client uses queryDocument(), the variables' marshaller and responseFieldMapper(). Data.Mapper
 * reads the updatePairing list and hands each element to UpdatePairing.Mapper, which reads the
 * fields in the index order of its $responseFields array. The marshallers write the same fields
 * back in the same order, and Data and UpdatePairing compute toString and hashCode lazily and
 * cache them in volatile fields.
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

public final class UpdatePairingMutation implements Mutation<UpdatePairingMutation.Data, UpdatePairingMutation.Data, UpdatePairingMutation.Variables> {
  /**
   * The selection set in this text must stay in step with the ResponseField arrays in Data and
   * UpdatePairing and with their Mapper read steps; a field added here without a matching
   * ResponseField and read step is never read into the objects.
   */
  public static final String OPERATION_DEFINITION = "mutation updatePairing($displayName: String) {\n"
      + "  updatePairing(displayName: $displayName) {\n"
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
   * Same string as OPERATION_DEFINITION; queryDocument() returns this reference.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * The name returned here matches the operation name written in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updatePairing";
    }
  };

  /**
   * Set once in the constructor and never replaced, so each mutation instance keeps the variables
   * it was created with.
   */
  private final UpdatePairingMutation.Variables variables;

  /**
   * A null displayName is accepted; it is still stored in the variable map under its key and
   * passed to the marshaller.
   */
  public UpdatePairingMutation(@Nullable String displayName) {
    variables = new UpdatePairingMutation.Variables(displayName);
  }

  @Override
  public String operationId() {
    // Returns the same fixed string for every instance, whatever displayName holds.
    return "8b9f4bfd95035f5ef223501ec33ec07628c91f0a2c34308f5bc8c789870d9637";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdatePairingMutation.Data wrapData(UpdatePairingMutation.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<UpdatePairingMutation.Data> responseFieldMapper()
 {
    // Each call creates a new mapper, and that mapper creates its own nested UpdatePairing.Mapper.
    return new UpdatePairingMutation.Data.Mapper();
  }

  @Override
  public UpdatePairingMutation.Variables variables() {
    return variables;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable holder for the single variable; if displayName() is never called the field stays null,
   * and each build() call creates a separate mutation.
   */
  public static final class Builder {
    private @Nullable String displayName;

    public Builder displayName(@Nullable String displayName) {
      this.displayName = displayName;
      return this;
    }

    public UpdatePairingMutation build() {
      return new UpdatePairingMutation(displayName);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, and transient leaves the map out of Java serialization;
     * valueMap() wraps it in an unmodifiable view, so callers cannot add or remove entries.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @Nullable String displayName;

    public Variables(@Nullable String displayName) {
      this.displayName = displayName;
      // The key must match the $displayName variable in OPERATION_DEFINITION and the name written
      // by the marshaller below.
      this.valueMap.put("displayName", displayName);
    }

    public @Nullable String displayName() {
      return displayName;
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
          // Writes from the final field rather than from valueMap; both hold the same value
          // because the constructor sets them together.
          writer.writeString("displayName", displayName);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The only field is read as a list; its argument map ties the displayName argument to the
     * variable named displayName, and the true flag marks the field as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("updatePairing", "updatePairing", new UnmodifiableMapBuilder<String, Object>(1)
          .put("displayName", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "displayName")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<UpdatePairing> updatePairing;

    /**
     * Lazily built caches; volatile makes a stored value visible to other threads, and if two
     * threads compute at once they store the same result because the fields they read are final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<UpdatePairing> updatePairing) {
      this.updatePairing = updatePairing;
    }

    public @Nullable List<UpdatePairing> updatePairing() {
      return this.updatePairing;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is cast to UpdatePairing and written through its own marshaller, so
          // an element of another type fails with ClassCastException.
          writer.writeList($responseFields[0], updatePairing, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter writer) {
              writer.writeObject(((UpdatePairing) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call only; the list is rendered with its own toString.
      if ($toString == null) {
        $toString = "Data{"
          + "updatePairing=" + updatePairing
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
        // Null-safe comparison: two Data objects whose lists are both null are equal, while null
        // against a non-null list is not.
        return ((this.updatePairing == null) ? (that.updatePairing == null) : this.updatePairing.equals(that.updatePairing));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked case: h starts at 1, becomes 1000003 after the multiply, then is XORed with the
        // list's hash, so a null list gives a hash of 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (updatePairing == null) ? 0 : updatePairing.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every list element.
       */
      final UpdatePairing.Mapper updatePairingFieldMapper = new UpdatePairing.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list item is read as an object and handed to the nested mapper, producing one
        // UpdatePairing per element.
        final List<UpdatePairing> updatePairing = reader.readList($responseFields[0], new ResponseReader.ListReader<UpdatePairing>() {
          @Override
          public UpdatePairing read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<UpdatePairing>() {
              @Override
              public UpdatePairing read(ResponseReader reader) {
                return updatePairingFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(updatePairing);
      }
    }
  }

  public static class UpdatePairing {
    /**
     * Array indexes are used directly by the marshaller and by Mapper, so reordering entries here
     * changes which value each index reads and writes; __typename is the only entry marked not
     * optional (false).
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

    final @Nonnull String __typename;

    final @Nullable String id;

    final @Nullable String deviceId;

    final @Nullable String displayName;

    final @Nullable List<String> mutedDispensers;

    final @Nullable List<String> deletedDispensers;

    final @Nullable String outletId;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdatePairing(@Nonnull String __typename, @Nullable String id, @Nullable String deviceId,
        @Nullable String displayName, @Nullable List<String> mutedDispensers,
        @Nullable List<String> deletedDispensers, @Nullable String outletId) {
      // __typename is the only required field; a null value is rejected here with the given
      // message, while every other field may be null.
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
          // Fields are written in the same index order as $responseFields and as Mapper reads
          // them.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], deviceId);
          writer.writeString($responseFields[3], displayName);
          // Each element of the dispenser list is written as a string by the item writer.
          writer.writeList($responseFields[4], mutedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter writer) {
              writer.writeString(value);
            }
          });
          writer.writeList($responseFields[5], deletedDispensers, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter writer) {
              writer.writeString(value);
            }
          });
          writer.writeString($responseFields[6], outletId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once from all seven fields, with lists rendered by their own toString.
        $toString = "UpdatePairing{"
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
      if (o instanceof UpdatePairing) {
        UpdatePairing that = (UpdatePairing) o;
        // __typename is compared directly because the constructor never lets it be null; every
        // other field uses a null-safe comparison in which two nulls count as equal.
        return (this.__typename.equals(that.__typename))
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
        // Each step multiplies by 1000003 and then XORs in one field's hash, with a null field
        // contributing 0; int overflow wraps, so the result may be negative.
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

    public static final class Mapper implements ResponseFieldMapper<UpdatePairing> {
      @Override
      public UpdatePairing map(ResponseReader reader) {
        // Values are read by index in array order; a null __typename read here is passed on and
        // rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String deviceId = reader.readString($responseFields[2]);
        final String displayName = reader.readString($responseFields[3]);
        // Each list item is read as a plain string by the item reader.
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
        // Fields are passed in constructor order, which matches the array order from index 0 to 6.
        return new UpdatePairing(__typename, id, deviceId, displayName, mutedDispensers, deletedDispensers, outletId);
      }
    }
  }
}
