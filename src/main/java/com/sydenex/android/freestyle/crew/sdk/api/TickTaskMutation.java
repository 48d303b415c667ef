/*
 * Sends the TickTask GraphQL mutation through the Apollo client and maps its reply into immutable
 * objects. The constructor or the Builder checks the two string inputs, then packs them with the
 * task id into Variables. Variables writes them as input fields and also exposes them as a
 * name-to-value map. On the reply, Data.Mapper reads the nullable tickTask object and hands it to
 * TickTask.Mapper, which reads seven fields by position in TickTask.$responseFields. Each
 * marshaller writes the fields back in that same order. Both reply classes cache toString and
 * hashCode in volatile fields, which works because every field they read is final.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class TickTaskMutation implements Mutation<TickTaskMutation.Data, TickTaskMutation.Data, TickTaskMutation.Variables> {
    /**
     * OPERATION_DEFINITION, QUERY_DOCUMENT and the literal in queryDocument() hold the same text,
     * so an edit to one must be copied to the other two. Its selected fields must also stay in
     * step with TickTask.$responseFields.
     */
    public static final String OPERATION_DEFINITION = "mutation TickTask($outletId: String!, $serialNumber: String!, $taskId: Int!) {\n  tickTask(outletId: $outletId, serialNumber: $serialNumber, taskId: $taskId) {\n    __typename\n    serialNumber\n    username\n    completedAtTimezone\n    completedAt\n    timezone\n    taskId\n  }\n}";
    public static final String QUERY_DOCUMENT = "mutation TickTask($outletId: String!, $serialNumber: String!, $taskId: Int!) {\n  tickTask(outletId: $outletId, serialNumber: $serialNumber, taskId: $taskId) {\n    __typename\n    serialNumber\n    username\n    completedAtTimezone\n    completedAt\n    timezone\n    taskId\n  }\n}";
    /**
     * Set once in the static initializer below. Every instance returns this one shared object,
     * whose name() is "TickTask".
     */
    private static final OperationName OPERATION_NAME;
    private final TickTaskMutation.Variables variables;

    /**
     * Fails fast on either null string. taskId is a primitive int, so it needs no check and cannot
     * be absent.
     */
    public TickTaskMutation(@Nonnull String outletId, @Nonnull String serialNumber, int taskId) {
        Utils.checkNotNull(outletId, "outletId == null");
        Utils.checkNotNull(serialNumber, "serialNumber == null");
        this.variables = new TickTaskMutation.Variables(outletId, serialNumber, taskId);
    }

    public static TickTaskMutation.Builder builder() {
        return new TickTaskMutation.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Returns a fixed constant that does not depend on this instance's variables, so every
     * TickTaskMutation returns the same value.
     */
    public String operationId() {
        return "58025ec8f2df62f4a77243f269f3e4afee71fa54849fede520429accbbe9e1fe";
    }

    /**
     * Returns the same text as the two constants above, not a reference to them, so it must be
     * edited together with them.
     */
    public String queryDocument() {
        return "mutation TickTask($outletId: String!, $serialNumber: String!, $taskId: Int!) {\n  tickTask(outletId: $outletId, serialNumber: $serialNumber, taskId: $taskId) {\n    __typename\n    serialNumber\n    username\n    completedAtTimezone\n    completedAt\n    timezone\n    taskId\n  }\n}";
    }

    /**
     * Returns its argument unchanged, because the wrapped type and the data type are both Data in
     * this class's Mutation type parameters.
     */
    public TickTaskMutation.Data wrapData(TickTaskMutation.Data data) {
        return data;
    }

    /**
     * Returns a new Data.Mapper on each call, and each one creates its own nested TickTask.Mapper.
     */
    public ResponseFieldMapper<TickTaskMutation.Data> responseFieldMapper() {
        return new TickTaskMutation.Data.Mapper();
    }

    public TickTaskMutation.Variables variables() {
        return this.variables;
    }

    static {
        OPERATION_NAME = new OperationName() {
            public String name() {
                return "TickTask";
            }
        };
    }

    /**
     * Holds the three inputs, fixed at construction. Both marshaller() and valueMap() are built
     * from them, so the two views always agree.
     */
    public static final class Variables extends Operation.Variables {
        @Nonnull
        private final String outletId;
        @Nonnull
        private final String serialNumber;
        private final int taskId;
        /**
         * A LinkedHashMap keeps insertion order, so iteration yields outletId, serialNumber,
         * taskId. The map is transient, so Java serialization skips it. taskId is stored boxed as
         * an Integer.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Performs no null checks of its own. The TickTaskMutation constructor checks both strings
         * before it calls this.
         */
        public Variables(@Nonnull String outletId, @Nonnull String serialNumber, int taskId) {
            this.outletId = outletId;
            this.serialNumber = serialNumber;
            this.taskId = taskId;
            this.valueMap.put("outletId", outletId);
            this.valueMap.put("serialNumber", serialNumber);
            this.valueMap.put("taskId", taskId);
        }

        @Nonnull
        public String outletId() {
            return this.outletId;
        }

        @Nonnull
        public String serialNumber() {
            return this.serialNumber;
        }

        public int taskId() {
            return this.taskId;
        }

        /**
         * Wraps the live map in a read-only view on each call. Writes through the view throw
         * UnsupportedOperationException, and the view is not a copy.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * The names written here must match the $outletId, $serialNumber and $taskId variables
         * declared in the query document, or the server cannot bind them.
         */
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("outletId", TickTaskMutation.Variables.this.outletId);
                    writer.writeString("serialNumber", TickTaskMutation.Variables.this.serialNumber);
                    writer.writeInt("taskId", TickTaskMutation.Variables.this.taskId);
                }
            };
        }
    }

    /**
     * outletId and serialNumber start as null and taskId starts as 0. A Builder that never sets
     * taskId therefore builds a mutation for task 0 without any error, while a missing string
     * fails in build().
     */
    public static final class Builder {
        @Nonnull
        private String outletId;
        @Nonnull
        private String serialNumber;
        private int taskId;

        public TickTaskMutation.Builder outletId(@Nonnull String outletId) {
            this.outletId = outletId;
            return this;
        }

        public TickTaskMutation.Builder serialNumber(@Nonnull String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public TickTaskMutation.Builder taskId(int taskId) {
            this.taskId = taskId;
            return this;
        }

        /**
         * These checks repeat the constructor's checks. Either one makes an unset string fail with
         * its own "== null" message.
         */
        public TickTaskMutation build() {
            Utils.checkNotNull(this.outletId, "outletId == null");
            Utils.checkNotNull(this.serialNumber, "serialNumber == null");
            return new TickTaskMutation(this.outletId, this.serialNumber, this.taskId);
        }
    }

    /**
     * Holds the tickTask object from the reply. All seven fields are final, and every String field
     * is checked for null in the constructor.
     */
    public static class TickTask {
        /**
         * Shared by the marshaller and by Mapper.map, both of which index it by position 0 to 6.
         * Inserting or reordering an entry shifts every index in both places.
         */
        static final ResponseField[] $responseFields;
        @Nonnull
        final String __typename;
        @Nonnull
        final String serialNumber;
        @Nonnull
        final String username;
        @Nonnull
        final String completedAtTimezone;
        final int completedAt;
        @Nonnull
        final String timezone;
        final int taskId;
        /**
         * Lazy caches. Two threads that race on them only compute and store the same value twice,
         * because the fields they derive from never change.
         */
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public TickTask(@Nonnull String __typename, @Nonnull String serialNumber, @Nonnull String username, @Nonnull String completedAtTimezone, int completedAt, @Nonnull String timezone, int taskId) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.serialNumber = Utils.checkNotNull(serialNumber, "serialNumber == null");
            this.username = Utils.checkNotNull(username, "username == null");
            this.completedAtTimezone = Utils.checkNotNull(completedAtTimezone, "completedAtTimezone == null");
            this.completedAt = completedAt;
            this.timezone = Utils.checkNotNull(timezone, "timezone == null");
            this.taskId = taskId;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nonnull
        public String serialNumber() {
            return this.serialNumber;
        }

        @Nonnull
        public String username() {
            return this.username;
        }

        @Nonnull
        public String completedAtTimezone() {
            return this.completedAtTimezone;
        }

        public int completedAt() {
            return this.completedAt;
        }

        @Nonnull
        public String timezone() {
            return this.timezone;
        }

        public int taskId() {
            return this.taskId;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(TickTask.$responseFields[0], TickTask.this.__typename);
                    writer.writeString(TickTask.$responseFields[1], TickTask.this.serialNumber);
                    writer.writeString(TickTask.$responseFields[2], TickTask.this.username);
                    writer.writeString(TickTask.$responseFields[3], TickTask.this.completedAtTimezone);
                    writer.writeInt(TickTask.$responseFields[4], TickTask.this.completedAt);
                    writer.writeString(TickTask.$responseFields[5], TickTask.this.timezone);
                    writer.writeInt(TickTask.$responseFields[6], TickTask.this.taskId);
                }
            };
        }

        /**
         * Built on the first call and reused afterwards, which is valid only because every field
         * is final.
         */
        public String toString() {
            if(this.$toString == null) {
                this.$toString = "TickTask{__typename=" + this.__typename + ", serialNumber=" + this.serialNumber + ", username=" + this.username + ", completedAtTimezone=" + this.completedAtTimezone + ", completedAt=" + this.completedAt + ", timezone=" + this.timezone + ", taskId=" + this.taskId + "}";
            }

            return this.$toString;
        }

        /**
         * Compares all seven fields: strings with equals and ints with ==. This is the same set of
         * fields that hashCode mixes, so equal objects get equal hashes.
         */
        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof TickTaskMutation.TickTask)) {
                return false;
            } else {
                TickTaskMutation.TickTask that = (TickTaskMutation.TickTask)o;
                return this.__typename.equals(that.__typename) && this.serialNumber.equals(that.serialNumber) && this.username.equals(that.username) && this.completedAtTimezone.equals(that.completedAtTimezone) && this.completedAt == that.completedAt && this.timezone.equals(that.timezone) && this.taskId == that.taskId;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                // Starting from h = 1, the first step gives 1 × 1000003 = 1000003, which is then
                // XORed with __typename.hashCode(). Each later field repeats multiply-then-XOR,
                // and int overflow wraps silently.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.serialNumber.hashCode();
                h *= 1000003;
                h ^= this.username.hashCode();
                h *= 1000003;
                h ^= this.completedAtTimezone.hashCode();
                h *= 1000003;
                h ^= this.completedAt;
                h *= 1000003;
                h ^= this.timezone.hashCode();
                h *= 1000003;
                h ^= this.taskId;
                // The hash is stored before the flag is set. Since both fields are volatile, a
                // thread that sees the flag as true also sees the stored hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Each entry passes false as its optional argument, marking the field non-optional.
            // None of them has arguments, and none has conditions. forInt is used for completedAt
            // and taskId, and forString for the rest.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", (Map)null, false, Collections.emptyList()), ResponseField.forString("serialNumber", "serialNumber", (Map)null, false, Collections.emptyList()), ResponseField.forString("username", "username", (Map)null, false, Collections.emptyList()), ResponseField.forString("completedAtTimezone", "completedAtTimezone", (Map)null, false, Collections.emptyList()), ResponseField.forInt("completedAt", "completedAt", (Map)null, false, Collections.emptyList()), ResponseField.forString("timezone", "timezone", (Map)null, false, Collections.emptyList()), ResponseField.forInt("taskId", "taskId", (Map)null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<TickTaskMutation.TickTask> {
            public Mapper() {
            }

            /**
             * Reads the fields by index and passes them straight to the constructor. A null string
             * from the reader is therefore rejected by the constructor's checkNotNull calls.
             */
            public TickTaskMutation.TickTask map(ResponseReader reader) {
                return new TickTaskMutation.TickTask(reader.readString(TickTaskMutation.TickTask.$responseFields[0]), reader.readString(TickTaskMutation.TickTask.$responseFields[1]), reader.readString(TickTaskMutation.TickTask.$responseFields[2]), reader.readString(TickTaskMutation.TickTask.$responseFields[3]), reader.readInt(TickTaskMutation.TickTask.$responseFields[4]), reader.readString(TickTaskMutation.TickTask.$responseFields[5]), reader.readInt(TickTaskMutation.TickTask.$responseFields[6]));
            }
        }
    }

    /**
     * Root of the mutation reply. Its only field is the nullable tickTask object.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        @Nullable
        final TickTaskMutation.TickTask tickTask;
        private volatile String $toString;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;

        public Data(@Nullable TickTaskMutation.TickTask tickTask) {
            this.tickTask = tickTask;
        }

        @Nullable
        public TickTaskMutation.TickTask tickTask() {
            return this.tickTask;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // Passes a null marshaller when tickTask is absent, so the writer records the
                    // field as an explicit null.
                    writer.writeObject(TickTaskMutation.Data.$responseFields[0], TickTaskMutation.Data.this.tickTask != null?TickTaskMutation.Data.this.tickTask.marshaller():null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Data{tickTask=" + this.tickTask + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(!(o instanceof TickTaskMutation.Data)) {
                return false;
            } else {
                TickTaskMutation.Data that = (TickTaskMutation.Data)o;
                // Two instances with null tickTask are equal. Otherwise the comparison defers to
                // TickTask.equals.
                return this.tickTask == null?that.tickTask == null:this.tickTask.equals(that.tickTask);
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null tickTask contributes 0, so an empty Data always hashes to 1 × 1000003 =
                // 1000003.
                h ^= this.tickTask == null?0:this.tickTask.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Defines a single optional field, tickTask, with a three-entry argument map. Each
            // entry has kind "Variable" and names the variable that fills it, which links it to
            // Variables.valueMap under the same names.
            $responseFields = new ResponseField[]{ResponseField.forObject("tickTask", "tickTask", (new UnmodifiableMapBuilder(3)).put("serialNumber", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "serialNumber").build()).put("outletId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "outletId").build()).put("taskId", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "taskId").build()).build(), true, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<TickTaskMutation.Data> {
            /**
             * Created once for each Data.Mapper and reused by every map call, so the TickTask
             * layout is defined only in TickTask.Mapper.
             */
            final TickTaskMutation.TickTask.Mapper tickTaskFieldMapper = new TickTaskMutation.TickTask.Mapper();

            public Mapper() {
            }

            public TickTaskMutation.Data map(ResponseReader reader) {
                // The nested reader maps the tickTask object.
                return new TickTaskMutation.Data(reader.readObject(TickTaskMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<TickTaskMutation.TickTask>() {
                    // Passes the nested reader straight to the shared field mapper. That mapper
                    // reads the seven TickTask fields by their positions in
                    // TickTask.$responseFields.
                    public TickTaskMutation.TickTask read(ResponseReader reader) {
                        return TickTaskMutation.Data.Mapper.this.tickTaskFieldMapper.map(reader);
                    }
                }));
            }
        }
    }
}
