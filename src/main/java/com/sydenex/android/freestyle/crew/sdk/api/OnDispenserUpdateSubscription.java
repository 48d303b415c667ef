/*
 * Describes one GraphQL subscription, keyed by a required outlet id, and the typed reply it
 * yields, for use with the Apollo client runtime. A caller builds the operation with an outlet id.
 * The runtime takes queryDocument() and variables() from it and hands each incoming payload to the
 * mapper from responseFieldMapper(). That Data.Mapper walks the reply top down into immutable
 * value objects: Data holds one OnDispenserUpdate, which holds a list of Holder (each with an
 * optional EnjoyByDate) and a list of CleaningTask (each with a list of CleaningTaskItem). Every
 * value class pairs a static responseFields array with a Mapper that reads by index and a
 * marshaller that writes by the same index, and caches its toString and hashCode after first use.
 */
package com.sydenex.android.freestyle.crew.sdk.api;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.amazonaws.myCoke.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Data serves as both the parsed and the wrapped result type, so wrapData has nothing to convert;
 * the third type parameter ties variables() to the Variables class below.
 */
public final class OnDispenserUpdateSubscription implements Subscription<OnDispenserUpdateSubscription.Data, OnDispenserUpdateSubscription.Data, OnDispenserUpdateSubscription.Variables> {
  /**
   * GraphQL text for the operation. Every selection set asks for __typename, which each value
   * class stores as its one String checked at construction. Inside each set the fields follow the
   * order of that class's responseFields array. A field added here only reaches Java code once it
   * also has an array entry and matching steps in the Mapper, marshaller, constructor, equals,
   * hashCode and toString.
   */
  public static final String OPERATION_DEFINITION = "subscription onDispenserUpdate($outletId: String!) {\n"
      + "  onDispenserUpdate(outletId: $outletId) {\n"
      + "    __typename\n"
      + "    serialNumber\n"
      + "    outletId\n"
      + "    outletName\n"
      + "    dispenserName\n"
      + "    type\n"
      + "    country\n"
      + "    validfillEnabled\n"
      + "    bundleName\n"
      + "    fosVersion\n"
      + "    crewSupport\n"
      + "    lat\n"
      + "    lon\n"
      + "    status\n"
      + "    runningLow\n"
      + "    notAvailable\n"
      + "    lastUpdated\n"
      + "    color\n"
      + "    icCodeNumber\n"
      + "    city\n"
      + "    county\n"
      + "    customerName\n"
      + "    customerPhone\n"
      + "    state\n"
      + "    street\n"
      + "    zipCode\n"
      + "    sap\n"
      + "    enrollmentStatus\n"
      + "    chainId\n"
      + "    storeNumber\n"
      + "    holders {\n"
      + "      __typename\n"
      + "      holderName\n"
      + "      currentVolume\n"
      + "      doubleCartridge\n"
      + "      available\n"
      + "      ingredientId\n"
      + "      ingredientName\n"
      + "      issueType\n"
      + "      maxVolume\n"
      + "      percentageGaugeLevel\n"
      + "      sliceCount\n"
      + "      timeRemaining\n"
      + "      timeRemainingRounded\n"
      + "      volumeLevelAvailable\n"
      + "      containerId\n"
      + "      slicePos\n"
      + "      chainId\n"
      + "      enjoyByDate {\n"
      + "        __typename\n"
      + "        color\n"
      + "        isVisible\n"
      + "        timestamp\n"
      + "      }\n"
      + "    }\n"
      + "    timeZone\n"
      + "    timeZoneOffset\n"
      + "    cleaningTasksDue\n"
      + "    cleaningTasks {\n"
      + "      __typename\n"
      + "      type\n"
      + "      taskId\n"
      + "      cleaningTaskItems {\n"
      + "        __typename\n"
      + "        taskItemId\n"
      + "        text\n"
      + "        pdfUrl\n"
      + "        videoUrl\n"
      + "        username\n"
      + "        checked\n"
      + "        overdue\n"
      + "        completedAt\n"
      + "        isDefaultMedia\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Nothing is appended to the definition, so both constants hold the same string.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance serves every object of this class; the name it returns is the
   * one written after the subscription keyword in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "onDispenserUpdate";
    }
  };

  /**
   * Set once in the constructor and handed out by variables() as the same instance on every call.
   */
  private final OnDispenserUpdateSubscription.Variables variables;

  /**
   * outletId goes through Utils.checkNotNull before being wrapped; Variables does no check of its
   * own, so code that builds Variables directly bypasses this one.
   */
  public OnDispenserUpdateSubscription(@Nonnull String outletId) {
    Utils.checkNotNull(outletId, "outletId == null");
    variables = new OnDispenserUpdateSubscription.Variables(outletId);
  }

  /**
   * Returns a fixed identifier string that is not computed from QUERY_DOCUMENT at runtime, so an
   * edit to the document text leaves this value as it was.
   */
  @Override
  public String operationId() {
    return "4d74ffb604e2556057c34a6f3418e0adf4b20c7e41b99f6253aec51019633015";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OnDispenserUpdateSubscription.Variables variables() {
    return variables;
  }

  /**
   * Hands out a fresh Data.Mapper on each call; that mapper builds its chain of nested mappers
   * once and reuses them for every object and list item it reads.
   */
  @Override
  public ResponseFieldMapper<OnDispenserUpdateSubscription.Data> responseFieldMapper() {
    return new OnDispenserUpdateSubscription.Data.Mapper();
  }

  /**
   * Identity, since the parsed type and the wrapped type are the same class.
   */
  @Override
  public OnDispenserUpdateSubscription.Data wrapData(OnDispenserUpdateSubscription.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Alternative to the constructor for callers that prefer setting the variable by name; build()
   * applies the same null check before delegating to the constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @Nonnull
    private String outletId;

    /**
     * Returns this so calls can be chained; a second call overwrites the earlier value.
     */
    public Builder outletId(@Nonnull String outletId) {
      this.outletId = outletId;
      return this;
    }

    /**
     * The null check runs here with the same message the constructor uses, so a missing outletId
     * is reported before any subscription object is created.
     */
    public OnDispenserUpdateSubscription build() {
      Utils.checkNotNull(outletId, "outletId == null");
      return new OnDispenserUpdateSubscription(outletId);
    }
  }

  /**
   * Carries the operation's single input in two forms: valueMap() for code that reads variables as
   * a map, and marshaller() for code that serialises them through an InputFieldWriter. Both draw
   * on the outletId given to the constructor.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String outletId;

    /**
     * Insertion-ordered map filled once in the constructor and exposed only through a read-only
     * view; transient excludes it from Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(@Nonnull String outletId) {
      this.outletId = outletId;
      // The key must equal the $outletId variable in OPERATION_DEFINITION and the variableName
      // recorded in Data.responseFields, since all three refer to the same input.
      this.valueMap.put("outletId", outletId);
    }

    @Nonnull
    public String outletId() {
      return outletId;
    }

    /**
     * Returns a read-only view over the live map rather than a copy, so callers can neither add
     * nor remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Creates a new marshaller on each call; it writes only outletId, under the same key used in
     * valueMap.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Variables.this reaches the outer field from inside the anonymous class; the value is
          // written as a String, matching the String! type the document declares for $outletId.
          writer.writeString("outletId", Variables.this.outletId);
        }
      };
    }
  }

  /**
   * Root of the reply, holding the subscription's single top-level field. That field is declared
   * optional, so the held object may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * Single entry, index 0, shared by the Mapper and the marshaller. The argument map records
     * that the outletId argument takes its value from the outletId variable rather than a literal.
     * The true flag marks the field optional.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("onDispenserUpdate", "onDispenserUpdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("outletId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "outletId")
        .build()).build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final OnDispenserUpdate onDispenserUpdate;

    /**
     * Text built on the first toString call and kept; the field it describes is final, so one
     * build covers the object's whole life.
     */
    private volatile String $toString;

    /**
     * Works with $hashCodeMemoized: a computed hash may itself be zero, so a separate flag, not a
     * zero check, tells whether the value is present.
     */
    private volatile int $hashCode;

    /**
     * Written after $hashCode in hashCode(); because both are volatile, a thread that reads this
     * flag as true also reads the stored hash. Two threads racing on the first call each compute
     * the same number, so the race only costs repeated work.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable OnDispenserUpdate onDispenserUpdate) {
      this.onDispenserUpdate = onDispenserUpdate;
    }

    @Nullable
    public OnDispenserUpdate onDispenserUpdate() {
      return this.onDispenserUpdate;
    }

    /**
     * The null branch avoids calling marshaller() on a missing child and passes a null marshaller
     * to writeObject instead.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(responseFields[0], onDispenserUpdate != null ? onDispenserUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads can both see null and build the string, but the results are equal, so
      // whichever write lands last is correct.
      if ($toString == null) {
        $toString = "Data{"
            + "onDispenserUpdate=" + onDispenserUpdate
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Same reference short-cut; otherwise equality rests only on the child object, with two
      // nulls counting as equal.
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since Data is not final, and a null argument fails the
      // test and falls through to false.
      if (o instanceof OnDispenserUpdateSubscription.Data) {
        OnDispenserUpdateSubscription.Data that = (OnDispenserUpdateSubscription.Data) o;
        return ((this.onDispenserUpdate == null) ? (that.onDispenserUpdate == null) : this.onDispenserUpdate.equals(that.onDispenserUpdate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example for a Data whose child is null: h = 1 * 1000003 = 1000003, then 1000003 ^ 0
      // = 1000003, which is cached. Every class here uses the same multiply-then-XOR step, once
      // per field in declaration order; int overflow in the multiply simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onDispenserUpdate == null) ? 0 : onDispenserUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns one reply object into Data. The nested OnDispenserUpdate mapper is created with this
     * Mapper and reused for each read, as it keeps no per-read state.
     */
    public static final class Mapper implements ResponseFieldMapper<OnDispenserUpdateSubscription.Data> {
      final OnDispenserUpdate.Mapper onDispenserUpdateFieldMapper = new OnDispenserUpdate.Mapper();

      @Override
      public OnDispenserUpdateSubscription.Data map(ResponseReader reader) {
        // readObject hands the nested object's reader to this callback, which delegates to the
        // shared child mapper; whatever readObject returns goes straight to the constructor, which
        // accepts null.
        final OnDispenserUpdate onDispenserUpdate = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<OnDispenserUpdate>() {
          @Override
          public OnDispenserUpdate read(ResponseReader reader) {
            return onDispenserUpdateFieldMapper.map(reader);
          }
        });
        return new OnDispenserUpdateSubscription.Data(onDispenserUpdate);
      }
    }
  }

  /**
   * One dispenser as described in a single update: scalar details plus the holders and
   * cleaningTasks lists. Instances are immutable apart from the cached toString and hashCode, and
   * both lists are kept as the very references passed to the constructor.
   */
  public static class OnDispenserUpdate {
    /**
     * Index order is load-bearing: the Mapper reads and the marshaller writes by these positions,
     * so inserting an entry shifts every later index used in both. Only __typename is
     * non-optional. lastUpdated at 16 is the one custom scalar, and holders at 30 and
     * cleaningTasks at 34 are the two lists, each handled with its own item callback.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serialNumber", "serialNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletId", "outletId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletName", "outletName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispenserName", "dispenserName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("validfillEnabled", "validfillEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bundleName", "bundleName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fosVersion", "fosVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("crewSupport", "crewSupport", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lon", "lon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("runningLow", "runningLow", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("notAvailable", "notAvailable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("lastUpdated", "lastUpdated", null, true, CustomType.AWSTIMESTAMP, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("icCodeNumber", "icCodeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("county", "county", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerName", "customerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("customerPhone", "customerPhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("street", "street", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("zipCode", "zipCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sap", "sap", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("enrollmentStatus", "enrollmentStatus", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chainId", "chainId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("storeNumber", "storeNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("holders", "holders", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeZone", "timeZone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeZoneOffset", "timeZoneOffset", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cleaningTasksDue", "cleaningTasksDue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cleaningTasks", "cleaningTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The only field checked in the constructor; the other 34 are stored unchecked.
     */
    @Nonnull
    final String __typename;

    @Nullable
    final String serialNumber;

    @Nullable
    final String outletId;

    @Nullable
    final String outletName;

    @Nullable
    final String dispenserName;

    @Nullable
    final String type;

    @Nullable
    final String country;

    @Nullable
    final Boolean validfillEnabled;

    @Nullable
    final String bundleName;

    @Nullable
    final String fosVersion;

    @Nullable
    final Boolean crewSupport;

    /**
     * lat and lon are boxed Doubles, so equals uses Double.equals: NaN counts as equal to itself
     * and 0.0 differs from -0.0.
     */
    @Nullable
    final Double lat;

    @Nullable
    final Double lon;

    @Nullable
    final String status;

    @Nullable
    final Integer runningLow;

    @Nullable
    final Integer notAvailable;

    /**
     * Read through the custom-type path rather than as a plain number, then cast to Long by the
     * Mapper.
     */
    @Nullable
    final Long lastUpdated;

    @Nullable
    final String color;

    @Nullable
    final Integer icCodeNumber;

    @Nullable
    final String city;

    @Nullable
    final String county;

    @Nullable
    final String customerName;

    @Nullable
    final String customerPhone;

    @Nullable
    final String state;

    @Nullable
    final String street;

    @Nullable
    final String zipCode;

    @Nullable
    final String sap;

    @Nullable
    final String enrollmentStatus;

    @Nullable
    final String chainId;

    @Nullable
    final String storeNumber;

    /**
     * Elements keep the order of the reply. A null list and an empty list are different values
     * here: equals tells them apart, and hashCode adds 0 for null but 1 for an empty list.
     */
    @Nullable
    final List<Holder> holders;

    @Nullable
    final String timeZone;

    @Nullable
    final Integer timeZoneOffset;

    @Nullable
    final Integer cleaningTasksDue;

    /**
     * Same null-versus-empty distinction as holders; each CleaningTask brings its own nested item
     * list.
     */
    @Nullable
    final List<CleaningTask> cleaningTasks;

    /**
     * Same caching scheme as in Data: built once, and a racing rebuild gives the same text because
     * the fields never change.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow responseFields order, which is also the order the Mapper passes its
     * locals. With 35 parameters, many of them String, a swapped pair such as city and county
     * still compiles, so edits must keep this list, the array and the Mapper's call aligned.
     */
    public OnDispenserUpdate(@Nonnull String __typename, @Nullable String serialNumber,
        @Nullable String outletId, @Nullable String outletName, @Nullable String dispenserName,
        @Nullable String type, @Nullable String country, @Nullable Boolean validfillEnabled,
        @Nullable String bundleName, @Nullable String fosVersion, @Nullable Boolean crewSupport,
        @Nullable Double lat, @Nullable Double lon, @Nullable String status,
        @Nullable Integer runningLow, @Nullable Integer notAvailable,
        @Nullable Long lastUpdated, @Nullable String color, @Nullable Integer icCodeNumber,
        @Nullable String city, @Nullable String county, @Nullable String customerName,
        @Nullable String customerPhone, @Nullable String state, @Nullable String street,
        @Nullable String zipCode, @Nullable String sap, @Nullable String enrollmentStatus,
        @Nullable String chainId, @Nullable String storeNumber, @Nullable List<Holder> holders,
        @Nullable String timeZone, @Nullable Integer timeZoneOffset,
        @Nullable Integer cleaningTasksDue, @Nullable List<CleaningTask> cleaningTasks) {
      // Utils.checkNotNull returns its argument, which lets the check and the assignment share one
      // statement.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serialNumber = serialNumber;
      this.outletId = outletId;
      this.outletName = outletName;
      this.dispenserName = dispenserName;
      this.type = type;
      this.country = country;
      this.validfillEnabled = validfillEnabled;
      this.bundleName = bundleName;
      this.fosVersion = fosVersion;
      this.crewSupport = crewSupport;
      this.lat = lat;
      this.lon = lon;
      this.status = status;
      this.runningLow = runningLow;
      this.notAvailable = notAvailable;
      this.lastUpdated = lastUpdated;
      this.color = color;
      this.icCodeNumber = icCodeNumber;
      this.city = city;
      this.county = county;
      this.customerName = customerName;
      this.customerPhone = customerPhone;
      this.state = state;
      this.street = street;
      this.zipCode = zipCode;
      this.sap = sap;
      this.enrollmentStatus = enrollmentStatus;
      this.chainId = chainId;
      this.storeNumber = storeNumber;
      // The list reference is stored as given; no copy is made here.
      this.holders = holders;
      this.timeZone = timeZone;
      this.timeZoneOffset = timeZoneOffset;
      this.cleaningTasksDue = cleaningTasksDue;
      this.cleaningTasks = cleaningTasks;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String serialNumber() {
      return this.serialNumber;
    }

    @Nullable
    public String outletId() {
      return this.outletId;
    }

    @Nullable
    public String outletName() {
      return this.outletName;
    }

    @Nullable
    public String dispenserName() {
      return this.dispenserName;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public Boolean validfillEnabled() {
      return this.validfillEnabled;
    }

    @Nullable
    public String bundleName() {
      return this.bundleName;
    }

    @Nullable
    public String fosVersion() {
      return this.fosVersion;
    }

    @Nullable
    public Boolean crewSupport() {
      return this.crewSupport;
    }

    @Nullable
    public Double lat() {
      return this.lat;
    }

    @Nullable
    public Double lon() {
      return this.lon;
    }

    @Nullable
    public String status() {
      return this.status;
    }

    @Nullable
    public Integer runningLow() {
      return this.runningLow;
    }

    @Nullable
    public Integer notAvailable() {
      return this.notAvailable;
    }

    @Nullable
    public Long lastUpdated() {
      return this.lastUpdated;
    }

    @Nullable
    public String color() {
      return this.color;
    }

    @Nullable
    public Integer icCodeNumber() {
      return this.icCodeNumber;
    }

    @Nullable
    public String city() {
      return this.city;
    }

    @Nullable
    public String county() {
      return this.county;
    }

    @Nullable
    public String customerName() {
      return this.customerName;
    }

    @Nullable
    public String customerPhone() {
      return this.customerPhone;
    }

    @Nullable
    public String state() {
      return this.state;
    }

    @Nullable
    public String street() {
      return this.street;
    }

    @Nullable
    public String zipCode() {
      return this.zipCode;
    }

    @Nullable
    public String sap() {
      return this.sap;
    }

    @Nullable
    public String enrollmentStatus() {
      return this.enrollmentStatus;
    }

    @Nullable
    public String chainId() {
      return this.chainId;
    }

    @Nullable
    public String storeNumber() {
      return this.storeNumber;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    @Nullable
    public List<Holder> holders() {
      return this.holders;
    }

    @Nullable
    public String timeZone() {
      return this.timeZone;
    }

    @Nullable
    public Integer timeZoneOffset() {
      return this.timeZoneOffset;
    }

    @Nullable
    public Integer cleaningTasksDue() {
      return this.cleaningTasksDue;
    }

    @Nullable
    public List<CleaningTask> cleaningTasks() {
      return this.cleaningTasks;
    }

    /**
     * Writes fields 0 to 34 in order, each with the writer method for its declared kind (string,
     * boolean, double, int, custom or list), mirroring the matching read in the Mapper.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], serialNumber);
          writer.writeString(responseFields[2], outletId);
          writer.writeString(responseFields[3], outletName);
          writer.writeString(responseFields[4], dispenserName);
          writer.writeString(responseFields[5], type);
          writer.writeString(responseFields[6], country);
          writer.writeBoolean(responseFields[7], validfillEnabled);
          writer.writeString(responseFields[8], bundleName);
          writer.writeString(responseFields[9], fosVersion);
          writer.writeBoolean(responseFields[10], crewSupport);
          writer.writeDouble(responseFields[11], lat);
          writer.writeDouble(responseFields[12], lon);
          writer.writeString(responseFields[13], status);
          writer.writeInt(responseFields[14], runningLow);
          writer.writeInt(responseFields[15], notAvailable);
          // The cast is needed because writeCustom takes a CustomTypeField, which is what
          // forCustomType produced for index 16; the Long is converted through the adapter
          // configured for that scalar.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[16], lastUpdated);
          writer.writeString(responseFields[17], color);
          writer.writeInt(responseFields[18], icCodeNumber);
          writer.writeString(responseFields[19], city);
          writer.writeString(responseFields[20], county);
          writer.writeString(responseFields[21], customerName);
          writer.writeString(responseFields[22], customerPhone);
          writer.writeString(responseFields[23], state);
          writer.writeString(responseFields[24], street);
          writer.writeString(responseFields[25], zipCode);
          writer.writeString(responseFields[26], sap);
          writer.writeString(responseFields[27], enrollmentStatus);
          writer.writeString(responseFields[28], chainId);
          writer.writeString(responseFields[29], storeNumber);
          // Each element is cast to Holder and written through its own marshaller, so the list may
          // hold only Holder instances.
          writer.writeList(responseFields[30], holders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Holder) value).marshaller());
            }
          });
          writer.writeString(responseFields[31], timeZone);
          writer.writeInt(responseFields[32], timeZoneOffset);
          writer.writeInt(responseFields[33], cleaningTasksDue);
          // Same per-element pattern for cleaning tasks, each of which writes its own nested item
          // list in turn.
          writer.writeList(responseFields[34], cleaningTasks, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CleaningTask) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // The lists print through their elements' toString, so the cached text also includes each
      // Holder and CleaningTask string as built at the first call.
      if ($toString == null) {
        $toString = "OnDispenserUpdate{"
          + "__typename=" + __typename + ", "
          + "serialNumber=" + serialNumber + ", "
          + "outletId=" + outletId + ", "
          + "outletName=" + outletName + ", "
          + "dispenserName=" + dispenserName + ", "
          + "type=" + type + ", "
          + "country=" + country + ", "
          + "validfillEnabled=" + validfillEnabled + ", "
          + "bundleName=" + bundleName + ", "
          + "fosVersion=" + fosVersion + ", "
          + "crewSupport=" + crewSupport + ", "
          + "lat=" + lat + ", "
          + "lon=" + lon + ", "
          + "status=" + status + ", "
          + "runningLow=" + runningLow + ", "
          + "notAvailable=" + notAvailable + ", "
          + "lastUpdated=" + lastUpdated + ", "
          + "color=" + color + ", "
          + "icCodeNumber=" + icCodeNumber + ", "
          + "city=" + city + ", "
          + "county=" + county + ", "
          + "customerName=" + customerName + ", "
          + "customerPhone=" + customerPhone + ", "
          + "state=" + state + ", "
          + "street=" + street + ", "
          + "zipCode=" + zipCode + ", "
          + "sap=" + sap + ", "
          + "enrollmentStatus=" + enrollmentStatus + ", "
          + "chainId=" + chainId + ", "
          + "storeNumber=" + storeNumber + ", "
          + "holders=" + holders + ", "
          + "timeZone=" + timeZone + ", "
          + "timeZoneOffset=" + timeZoneOffset + ", "
          + "cleaningTasksDue=" + cleaningTasksDue + ", "
          + "cleaningTasks=" + cleaningTasks
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnDispenserUpdate) {
        OnDispenserUpdate that = (OnDispenserUpdate) o;
        // __typename is compared directly, since the constructor has already checked it; every
        // other field uses the pattern where two nulls count as equal. List fields compare element
        // by element in order, so the same holders in a different order make two updates unequal.
        return this.__typename.equals(that.__typename)
         && ((this.serialNumber == null) ? (that.serialNumber == null) : this.serialNumber.equals(that.serialNumber))
         && ((this.outletId == null) ? (that.outletId == null) : this.outletId.equals(that.outletId))
         && ((this.outletName == null) ? (that.outletName == null) : this.outletName.equals(that.outletName))
         && ((this.dispenserName == null) ? (that.dispenserName == null) : this.dispenserName.equals(that.dispenserName))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.validfillEnabled == null) ? (that.validfillEnabled == null) : this.validfillEnabled.equals(that.validfillEnabled))
         && ((this.bundleName == null) ? (that.bundleName == null) : this.bundleName.equals(that.bundleName))
         && ((this.fosVersion == null) ? (that.fosVersion == null) : this.fosVersion.equals(that.fosVersion))
         && ((this.crewSupport == null) ? (that.crewSupport == null) : this.crewSupport.equals(that.crewSupport))
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.runningLow == null) ? (that.runningLow == null) : this.runningLow.equals(that.runningLow))
         && ((this.notAvailable == null) ? (that.notAvailable == null) : this.notAvailable.equals(that.notAvailable))
         && ((this.lastUpdated == null) ? (that.lastUpdated == null) : this.lastUpdated.equals(that.lastUpdated))
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
         && ((this.icCodeNumber == null) ? (that.icCodeNumber == null) : this.icCodeNumber.equals(that.icCodeNumber))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.county == null) ? (that.county == null) : this.county.equals(that.county))
         && ((this.customerName == null) ? (that.customerName == null) : this.customerName.equals(that.customerName))
         && ((this.customerPhone == null) ? (that.customerPhone == null) : this.customerPhone.equals(that.customerPhone))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.street == null) ? (that.street == null) : this.street.equals(that.street))
         && ((this.zipCode == null) ? (that.zipCode == null) : this.zipCode.equals(that.zipCode))
         && ((this.sap == null) ? (that.sap == null) : this.sap.equals(that.sap))
         && ((this.enrollmentStatus == null) ? (that.enrollmentStatus == null) : this.enrollmentStatus.equals(that.enrollmentStatus))
         && ((this.chainId == null) ? (that.chainId == null) : this.chainId.equals(that.chainId))
         && ((this.storeNumber == null) ? (that.storeNumber == null) : this.storeNumber.equals(that.storeNumber))
         && ((this.holders == null) ? (that.holders == null) : this.holders.equals(that.holders))
         && ((this.timeZone == null) ? (that.timeZone == null) : this.timeZone.equals(that.timeZone))
         && ((this.timeZoneOffset == null) ? (that.timeZoneOffset == null) : this.timeZoneOffset.equals(that.timeZoneOffset))
         && ((this.cleaningTasksDue == null) ? (that.cleaningTasksDue == null) : this.cleaningTasksDue.equals(that.cleaningTasksDue))
         && ((this.cleaningTasks == null) ? (that.cleaningTasks == null) : this.cleaningTasks.equals(that.cleaningTasks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the 35 fields in declaration order: h = h * 1000003, then h ^= the field's hash,
      // with a null field adding 0. The first step gives 1000003 ^ __typename.hashCode(). equals
      // decides on the same fields, so equal objects always produce equal hashes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (serialNumber == null) ? 0 : serialNumber.hashCode();
        h *= 1000003;
        h ^= (outletId == null) ? 0 : outletId.hashCode();
        h *= 1000003;
        h ^= (outletName == null) ? 0 : outletName.hashCode();
        h *= 1000003;
        h ^= (dispenserName == null) ? 0 : dispenserName.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (validfillEnabled == null) ? 0 : validfillEnabled.hashCode();
        h *= 1000003;
        h ^= (bundleName == null) ? 0 : bundleName.hashCode();
        h *= 1000003;
        h ^= (fosVersion == null) ? 0 : fosVersion.hashCode();
        h *= 1000003;
        h ^= (crewSupport == null) ? 0 : crewSupport.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (runningLow == null) ? 0 : runningLow.hashCode();
        h *= 1000003;
        h ^= (notAvailable == null) ? 0 : notAvailable.hashCode();
        h *= 1000003;
        h ^= (lastUpdated == null) ? 0 : lastUpdated.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (icCodeNumber == null) ? 0 : icCodeNumber.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (county == null) ? 0 : county.hashCode();
        h *= 1000003;
        h ^= (customerName == null) ? 0 : customerName.hashCode();
        h *= 1000003;
        h ^= (customerPhone == null) ? 0 : customerPhone.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (street == null) ? 0 : street.hashCode();
        h *= 1000003;
        h ^= (zipCode == null) ? 0 : zipCode.hashCode();
        h *= 1000003;
        h ^= (sap == null) ? 0 : sap.hashCode();
        h *= 1000003;
        h ^= (enrollmentStatus == null) ? 0 : enrollmentStatus.hashCode();
        h *= 1000003;
        h ^= (chainId == null) ? 0 : chainId.hashCode();
        h *= 1000003;
        h ^= (storeNumber == null) ? 0 : storeNumber.hashCode();
        h *= 1000003;
        // By the List contract an empty list hashes to 1 while null adds 0, in line with equals
        // keeping the two apart; a non-empty list hashes through each Holder's own cached
        // hashCode.
        h ^= (holders == null) ? 0 : holders.hashCode();
        h *= 1000003;
        h ^= (timeZone == null) ? 0 : timeZone.hashCode();
        h *= 1000003;
        h ^= (timeZoneOffset == null) ? 0 : timeZoneOffset.hashCode();
        h *= 1000003;
        h ^= (cleaningTasksDue == null) ? 0 : cleaningTasksDue.hashCode();
        h *= 1000003;
        h ^= (cleaningTasks == null) ? 0 : cleaningTasks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One child mapper per nested list type, created with this Mapper and shared by every element
     * it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<OnDispenserUpdate> {
      final Holder.Mapper holderFieldMapper = new Holder.Mapper();

      final CleaningTask.Mapper cleaningTaskFieldMapper = new CleaningTask.Mapper();

      @Override
      public OnDispenserUpdate map(ResponseReader reader) {
        // Each field is read into a local in index order, and the locals are then passed to the
        // constructor in the same order.
        final String __typename = reader.readString(responseFields[0]);
        final String serialNumber = reader.readString(responseFields[1]);
        final String outletId = reader.readString(responseFields[2]);
        final String outletName = reader.readString(responseFields[3]);
        final String dispenserName = reader.readString(responseFields[4]);
        final String type = reader.readString(responseFields[5]);
        final String country = reader.readString(responseFields[6]);
        final Boolean validfillEnabled = reader.readBoolean(responseFields[7]);
        final String bundleName = reader.readString(responseFields[8]);
        final String fosVersion = reader.readString(responseFields[9]);
        final Boolean crewSupport = reader.readBoolean(responseFields[10]);
        final Double lat = reader.readDouble(responseFields[11]);
        final Double lon = reader.readDouble(responseFields[12]);
        final String status = reader.readString(responseFields[13]);
        final Integer runningLow = reader.readInt(responseFields[14]);
        final Integer notAvailable = reader.readInt(responseFields[15]);
        // The cast relies on the adapter for this custom scalar producing a Long; any other type
        // raises ClassCastException here, while null passes through the cast unchanged.
        final Long lastUpdated = (Long) reader.readCustomType((ResponseField.CustomTypeField) responseFields[16]);
        final String color = reader.readString(responseFields[17]);
        final Integer icCodeNumber = reader.readInt(responseFields[18]);
        final String city = reader.readString(responseFields[19]);
        final String county = reader.readString(responseFields[20]);
        final String customerName = reader.readString(responseFields[21]);
        final String customerPhone = reader.readString(responseFields[22]);
        final String state = reader.readString(responseFields[23]);
        final String street = reader.readString(responseFields[24]);
        final String zipCode = reader.readString(responseFields[25]);
        final String sap = reader.readString(responseFields[26]);
        final String enrollmentStatus = reader.readString(responseFields[27]);
        final String chainId = reader.readString(responseFields[28]);
        final String storeNumber = reader.readString(responseFields[29]);
        // Two callbacks deep: the ListReader runs once per element and hands it to readObject,
        // whose ObjectReader delegates to the shared Holder mapper, so each element becomes a full
        // Holder including its EnjoyByDate.
        final List<Holder> holders = reader.readList(responseFields[30], new ResponseReader.ListReader<Holder>() {
          @Override
          public Holder read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Holder>() {
              @Override
              public Holder read(ResponseReader reader) {
                return holderFieldMapper.map(reader);
              }
            });
          }
        });
        final String timeZone = reader.readString(responseFields[31]);
        final Integer timeZoneOffset = reader.readInt(responseFields[32]);
        final Integer cleaningTasksDue = reader.readInt(responseFields[33]);
        // Same two-level pattern for cleaning tasks; CleaningTask.Mapper then goes one level
        // further down to read each task's items.
        final List<CleaningTask> cleaningTasks = reader.readList(responseFields[34], new ResponseReader.ListReader<CleaningTask>() {
          @Override
          public CleaningTask read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CleaningTask>() {
              @Override
              public CleaningTask read(ResponseReader reader) {
                return cleaningTaskFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor exactly, because neighbours of the same type
        // are not told apart by the compiler.
        return new OnDispenserUpdate(__typename, serialNumber, outletId, outletName, dispenserName, type, country, validfillEnabled, bundleName, fosVersion, crewSupport, lat, lon, status, runningLow, notAvailable, lastUpdated, color, icCodeNumber, city, county, customerName, customerPhone, state, street, zipCode, sap, enrollmentStatus, chainId, storeNumber, holders, timeZone, timeZoneOffset, cleaningTasksDue, cleaningTasks);
      }
    }
  }

  /**
   * One entry of the holders list: volume and gauge readings, ingredient details and an optional
   * EnjoyByDate child. Its layout follows the holders selection set in OPERATION_DEFINITION and
   * ends with the nested object.
   */
  public static class Holder {
    /**
     * 18 entries, indices 0 to 17. Only __typename is non-optional; containerId and slicePos are
     * read as doubles, and enjoyByDate at 17 is read as an object with no arguments.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("holderName", "holderName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("currentVolume", "currentVolume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("doubleCartridge", "doubleCartridge", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("available", "available", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingredientId", "ingredientId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingredientName", "ingredientName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueType", "issueType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("maxVolume", "maxVolume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("percentageGaugeLevel", "percentageGaugeLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sliceCount", "sliceCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeRemaining", "timeRemaining", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeRemainingRounded", "timeRemainingRounded", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("volumeLevelAvailable", "volumeLevelAvailable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("containerId", "containerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("slicePos", "slicePos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chainId", "chainId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("enjoyByDate", "enjoyByDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String holderName;

    /**
     * currentVolume, maxVolume, containerId and slicePos are all compared with Double.equals,
     * which treats NaN as equal to itself and 0.0 as different from -0.0.
     */
    @Nullable
    final Double currentVolume;

    @Nullable
    final Boolean doubleCartridge;

    @Nullable
    final Boolean available;

    @Nullable
    final String ingredientId;

    @Nullable
    final String ingredientName;

    @Nullable
    final String issueType;

    @Nullable
    final Double maxVolume;

    @Nullable
    final Integer percentageGaugeLevel;

    @Nullable
    final Integer sliceCount;

    @Nullable
    final Integer timeRemaining;

    @Nullable
    final String timeRemainingRounded;

    @Nullable
    final Boolean volumeLevelAvailable;

    @Nullable
    final Double containerId;

    @Nullable
    final Double slicePos;

    @Nullable
    final String chainId;

    /**
     * Null when the reply carries no enjoyByDate object; the marshaller, equals and hashCode each
     * branch on that case.
     */
    @Nullable
    final EnjoyByDate enjoyByDate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow responseFields order, matching the call at the end of Holder.Mapper.map.
     */
    public Holder(@Nonnull String __typename, @Nullable String holderName,
        @Nullable Double currentVolume, @Nullable Boolean doubleCartridge,
        @Nullable Boolean available, @Nullable String ingredientId,
        @Nullable String ingredientName, @Nullable String issueType,
        @Nullable Double maxVolume, @Nullable Integer percentageGaugeLevel,
        @Nullable Integer sliceCount, @Nullable Integer timeRemaining,
        @Nullable String timeRemainingRounded, @Nullable Boolean volumeLevelAvailable,
        @Nullable Double containerId, @Nullable Double slicePos, @Nullable String chainId,
        @Nullable EnjoyByDate enjoyByDate) {
      // __typename is the only Holder field checked; everything else may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.holderName = holderName;
      this.currentVolume = currentVolume;
      this.doubleCartridge = doubleCartridge;
      this.available = available;
      this.ingredientId = ingredientId;
      this.ingredientName = ingredientName;
      this.issueType = issueType;
      this.maxVolume = maxVolume;
      this.percentageGaugeLevel = percentageGaugeLevel;
      this.sliceCount = sliceCount;
      this.timeRemaining = timeRemaining;
      this.timeRemainingRounded = timeRemainingRounded;
      this.volumeLevelAvailable = volumeLevelAvailable;
      this.containerId = containerId;
      this.slicePos = slicePos;
      this.chainId = chainId;
      this.enjoyByDate = enjoyByDate;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String holderName() {
      return this.holderName;
    }

    @Nullable
    public Double currentVolume() {
      return this.currentVolume;
    }

    @Nullable
    public Boolean doubleCartridge() {
      return this.doubleCartridge;
    }

    @Nullable
    public Boolean available() {
      return this.available;
    }

    @Nullable
    public String ingredientId() {
      return this.ingredientId;
    }

    @Nullable
    public String ingredientName() {
      return this.ingredientName;
    }

    @Nullable
    public String issueType() {
      return this.issueType;
    }

    @Nullable
    public Double maxVolume() {
      return this.maxVolume;
    }

    @Nullable
    public Integer percentageGaugeLevel() {
      return this.percentageGaugeLevel;
    }

    @Nullable
    public Integer sliceCount() {
      return this.sliceCount;
    }

    @Nullable
    public Integer timeRemaining() {
      return this.timeRemaining;
    }

    @Nullable
    public String timeRemainingRounded() {
      return this.timeRemainingRounded;
    }

    @Nullable
    public Boolean volumeLevelAvailable() {
      return this.volumeLevelAvailable;
    }

    @Nullable
    public Double containerId() {
      return this.containerId;
    }

    @Nullable
    public Double slicePos() {
      return this.slicePos;
    }

    @Nullable
    public String chainId() {
      return this.chainId;
    }

    @Nullable
    public EnjoyByDate enjoyByDate() {
      return this.enjoyByDate;
    }

    /**
     * Writes indices 0 to 17 in order, using the writer method that matches each entry's kind.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], holderName);
          writer.writeDouble(responseFields[2], currentVolume);
          writer.writeBoolean(responseFields[3], doubleCartridge);
          writer.writeBoolean(responseFields[4], available);
          writer.writeString(responseFields[5], ingredientId);
          writer.writeString(responseFields[6], ingredientName);
          writer.writeString(responseFields[7], issueType);
          writer.writeDouble(responseFields[8], maxVolume);
          writer.writeInt(responseFields[9], percentageGaugeLevel);
          writer.writeInt(responseFields[10], sliceCount);
          writer.writeInt(responseFields[11], timeRemaining);
          writer.writeString(responseFields[12], timeRemainingRounded);
          writer.writeBoolean(responseFields[13], volumeLevelAvailable);
          writer.writeDouble(responseFields[14], containerId);
          writer.writeDouble(responseFields[15], slicePos);
          writer.writeString(responseFields[16], chainId);
          // A present child is written through its own marshaller; an absent one is passed as a
          // null marshaller, so no method is called on a null EnjoyByDate.
          writer.writeObject(responseFields[17], enjoyByDate != null ? enjoyByDate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Includes the nested EnjoyByDate text, which that object builds and caches on its own first
      // toString call.
      if ($toString == null) {
        $toString = "Holder{"
          + "__typename=" + __typename + ", "
          + "holderName=" + holderName + ", "
          + "currentVolume=" + currentVolume + ", "
          + "doubleCartridge=" + doubleCartridge + ", "
          + "available=" + available + ", "
          + "ingredientId=" + ingredientId + ", "
          + "ingredientName=" + ingredientName + ", "
          + "issueType=" + issueType + ", "
          + "maxVolume=" + maxVolume + ", "
          + "percentageGaugeLevel=" + percentageGaugeLevel + ", "
          + "sliceCount=" + sliceCount + ", "
          + "timeRemaining=" + timeRemaining + ", "
          + "timeRemainingRounded=" + timeRemainingRounded + ", "
          + "volumeLevelAvailable=" + volumeLevelAvailable + ", "
          + "containerId=" + containerId + ", "
          + "slicePos=" + slicePos + ", "
          + "chainId=" + chainId + ", "
          + "enjoyByDate=" + enjoyByDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Holder) {
        Holder that = (Holder) o;
        // __typename is compared directly; the other seventeen fields use the pattern where two
        // nulls count as equal, ending with a deep comparison of the EnjoyByDate child.
        return this.__typename.equals(that.__typename)
         && ((this.holderName == null) ? (that.holderName == null) : this.holderName.equals(that.holderName))
         && ((this.currentVolume == null) ? (that.currentVolume == null) : this.currentVolume.equals(that.currentVolume))
         && ((this.doubleCartridge == null) ? (that.doubleCartridge == null) : this.doubleCartridge.equals(that.doubleCartridge))
         && ((this.available == null) ? (that.available == null) : this.available.equals(that.available))
         && ((this.ingredientId == null) ? (that.ingredientId == null) : this.ingredientId.equals(that.ingredientId))
         && ((this.ingredientName == null) ? (that.ingredientName == null) : this.ingredientName.equals(that.ingredientName))
         && ((this.issueType == null) ? (that.issueType == null) : this.issueType.equals(that.issueType))
         && ((this.maxVolume == null) ? (that.maxVolume == null) : this.maxVolume.equals(that.maxVolume))
         && ((this.percentageGaugeLevel == null) ? (that.percentageGaugeLevel == null) : this.percentageGaugeLevel.equals(that.percentageGaugeLevel))
         && ((this.sliceCount == null) ? (that.sliceCount == null) : this.sliceCount.equals(that.sliceCount))
         && ((this.timeRemaining == null) ? (that.timeRemaining == null) : this.timeRemaining.equals(that.timeRemaining))
         && ((this.timeRemainingRounded == null) ? (that.timeRemainingRounded == null) : this.timeRemainingRounded.equals(that.timeRemainingRounded))
         && ((this.volumeLevelAvailable == null) ? (that.volumeLevelAvailable == null) : this.volumeLevelAvailable.equals(that.volumeLevelAvailable))
         && ((this.containerId == null) ? (that.containerId == null) : this.containerId.equals(that.containerId))
         && ((this.slicePos == null) ? (that.slicePos == null) : this.slicePos.equals(that.slicePos))
         && ((this.chainId == null) ? (that.chainId == null) : this.chainId.equals(that.chainId))
         && ((this.enjoyByDate == null) ? (that.enjoyByDate == null) : this.enjoyByDate.equals(that.enjoyByDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eighteen multiply-then-XOR steps in declaration order; a null field adds 0 after its
      // multiply, so its position still shifts the fields that follow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (holderName == null) ? 0 : holderName.hashCode();
        h *= 1000003;
        h ^= (currentVolume == null) ? 0 : currentVolume.hashCode();
        h *= 1000003;
        h ^= (doubleCartridge == null) ? 0 : doubleCartridge.hashCode();
        h *= 1000003;
        h ^= (available == null) ? 0 : available.hashCode();
        h *= 1000003;
        h ^= (ingredientId == null) ? 0 : ingredientId.hashCode();
        h *= 1000003;
        h ^= (ingredientName == null) ? 0 : ingredientName.hashCode();
        h *= 1000003;
        h ^= (issueType == null) ? 0 : issueType.hashCode();
        h *= 1000003;
        h ^= (maxVolume == null) ? 0 : maxVolume.hashCode();
        h *= 1000003;
        h ^= (percentageGaugeLevel == null) ? 0 : percentageGaugeLevel.hashCode();
        h *= 1000003;
        h ^= (sliceCount == null) ? 0 : sliceCount.hashCode();
        h *= 1000003;
        h ^= (timeRemaining == null) ? 0 : timeRemaining.hashCode();
        h *= 1000003;
        h ^= (timeRemainingRounded == null) ? 0 : timeRemainingRounded.hashCode();
        h *= 1000003;
        h ^= (volumeLevelAvailable == null) ? 0 : volumeLevelAvailable.hashCode();
        h *= 1000003;
        h ^= (containerId == null) ? 0 : containerId.hashCode();
        h *= 1000003;
        h ^= (slicePos == null) ? 0 : slicePos.hashCode();
        h *= 1000003;
        h ^= (chainId == null) ? 0 : chainId.hashCode();
        h *= 1000003;
        // Uses the child's own cached hashCode, so the nested hash is worked out at most once per
        // EnjoyByDate object.
        h ^= (enjoyByDate == null) ? 0 : enjoyByDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one EnjoyByDate mapper, created with this Mapper and reused for every Holder it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Holder> {
      final EnjoyByDate.Mapper enjoyByDateFieldMapper = new EnjoyByDate.Mapper();

      @Override
      public Holder map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String holderName = reader.readString(responseFields[1]);
        final Double currentVolume = reader.readDouble(responseFields[2]);
        final Boolean doubleCartridge = reader.readBoolean(responseFields[3]);
        final Boolean available = reader.readBoolean(responseFields[4]);
        final String ingredientId = reader.readString(responseFields[5]);
        final String ingredientName = reader.readString(responseFields[6]);
        final String issueType = reader.readString(responseFields[7]);
        final Double maxVolume = reader.readDouble(responseFields[8]);
        final Integer percentageGaugeLevel = reader.readInt(responseFields[9]);
        final Integer sliceCount = reader.readInt(responseFields[10]);
        final Integer timeRemaining = reader.readInt(responseFields[11]);
        final String timeRemainingRounded = reader.readString(responseFields[12]);
        final Boolean volumeLevelAvailable = reader.readBoolean(responseFields[13]);
        final Double containerId = reader.readDouble(responseFields[14]);
        final Double slicePos = reader.readDouble(responseFields[15]);
        final String chainId = reader.readString(responseFields[16]);
        // enjoyByDate is read last, after all the scalars, through the shared child mapper; the
        // result, possibly null, goes straight to the constructor.
        final EnjoyByDate enjoyByDate = reader.readObject(responseFields[17], new ResponseReader.ObjectReader<EnjoyByDate>() {
          @Override
          public EnjoyByDate read(ResponseReader reader) {
            return enjoyByDateFieldMapper.map(reader);
          }
        });
        return new Holder(__typename, holderName, currentVolume, doubleCartridge, available, ingredientId, ingredientName, issueType, maxVolume, percentageGaugeLevel, sliceCount, timeRemaining, timeRemainingRounded, volumeLevelAvailable, containerId, slicePos, chainId, enjoyByDate);
      }
    }
  }

  /**
   * Optional child of Holder with a color, a visibility flag and a timestamp. It has no nested
   * objects, so its Mapper keeps no child mappers.
   */
  public static class EnjoyByDate {
    /**
     * Four entries, indices 0 to 3. timestamp is a plain double here, unlike lastUpdated in
     * OnDispenserUpdate, which goes through a custom scalar; the number is kept with no
     * conversion.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVisible", "isVisible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String color;

    @Nullable
    final Boolean isVisible;

    /**
     * Double rather than Long, matching the forDouble entry at index 3.
     */
    @Nullable
    final Double timestamp;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public EnjoyByDate(@Nonnull String __typename, @Nullable String color,
        @Nullable Boolean isVisible, @Nullable Double timestamp) {
      // Only __typename is checked; color, isVisible and timestamp may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.color = color;
      this.isVisible = isVisible;
      this.timestamp = timestamp;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String color() {
      return this.color;
    }

    @Nullable
    public Boolean isVisible() {
      return this.isVisible;
    }

    @Nullable
    public Double timestamp() {
      return this.timestamp;
    }

    /**
     * Writes the four fields in index order, each with the writer method that matches its entry.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], color);
          writer.writeBoolean(responseFields[2], isVisible);
          writer.writeDouble(responseFields[3], timestamp);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EnjoyByDate{"
          + "__typename=" + __typename + ", "
          + "color=" + color + ", "
          + "isVisible=" + isVisible + ", "
          + "timestamp=" + timestamp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EnjoyByDate) {
        EnjoyByDate that = (EnjoyByDate) o;
        // __typename is compared directly; the other three fields use the pattern where two nulls
        // count as equal, and timestamp uses Double.equals.
        return this.__typename.equals(that.__typename)
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
         && ((this.isVisible == null) ? (that.isVisible == null) : this.isVisible.equals(that.isVisible))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four steps in declaration order. With every optional field null, the last three steps only
      // multiply by 1000003 and XOR with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (isVisible == null) ? 0 : isVisible.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : timestamp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in index order and builds the object in one constructor call.
     */
    public static final class Mapper implements ResponseFieldMapper<EnjoyByDate> {
      @Override
      public EnjoyByDate map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String color = reader.readString(responseFields[1]);
        final Boolean isVisible = reader.readBoolean(responseFields[2]);
        final Double timestamp = reader.readDouble(responseFields[3]);
        return new EnjoyByDate(__typename, color, isVisible, timestamp);
      }
    }
  }

  /**
   * One task in the dispenser's cleaningTasks list, with its type, id and list of CleaningTaskItem
   * steps.
   */
  public static class CleaningTask {
    /**
     * Four entries, indices 0 to 3; cleaningTaskItems at index 3 is the only list, and its items
     * are read through CleaningTaskItem.Mapper.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("taskId", "taskId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cleaningTaskItems", "cleaningTaskItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String type;

    @Nullable
    final Integer taskId;

    /**
     * Kept as the reference passed in; null and an empty list stay distinct in equals and
     * hashCode, as for the lists in OnDispenserUpdate.
     */
    @Nullable
    final List<CleaningTaskItem> cleaningTaskItems;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters follow responseFields order; only __typename is checked for null.
     */
    public CleaningTask(@Nonnull String __typename, @Nullable String type, @Nullable Integer taskId,
        @Nullable List<CleaningTaskItem> cleaningTaskItems) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.taskId = taskId;
      this.cleaningTaskItems = cleaningTaskItems;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public Integer taskId() {
      return this.taskId;
    }

    @Nullable
    public List<CleaningTaskItem> cleaningTaskItems() {
      return this.cleaningTaskItems;
    }

    /**
     * Writes type and taskId as scalars, then the item list, with each element written through its
     * own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], type);
          writer.writeInt(responseFields[2], taskId);
          // Each element is cast to CleaningTaskItem, so the list may hold only that type.
          writer.writeList(responseFields[3], cleaningTaskItems, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CleaningTaskItem) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CleaningTask{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "taskId=" + taskId + ", "
          + "cleaningTaskItems=" + cleaningTaskItems
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CleaningTask) {
        CleaningTask that = (CleaningTask) o;
        // Items compare in list order through CleaningTaskItem.equals, so reordered items make two
        // tasks unequal.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.taskId == null) ? (that.taskId == null) : this.taskId.equals(that.taskId))
         && ((this.cleaningTaskItems == null) ? (that.cleaningTaskItems == null) : this.cleaningTaskItems.equals(that.cleaningTaskItems));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-then-XOR steps; the last one uses the list's hash, which by the List
      // contract combines each item's cached hashCode in order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (taskId == null) ? 0 : taskId.hashCode();
        h *= 1000003;
        h ^= (cleaningTaskItems == null) ? 0 : cleaningTaskItems.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one item mapper, created with this Mapper and reused for every item in every task it
     * reads.
     */
    public static final class Mapper implements ResponseFieldMapper<CleaningTask> {
      final CleaningTaskItem.Mapper cleaningTaskItemFieldMapper = new CleaningTaskItem.Mapper();

      @Override
      public CleaningTask map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String type = reader.readString(responseFields[1]);
        final Integer taskId = reader.readInt(responseFields[2]);
        // The ListReader runs once per item and passes it to readObject, whose ObjectReader
        // delegates to the shared item mapper.
        final List<CleaningTaskItem> cleaningTaskItems = reader.readList(responseFields[3], new ResponseReader.ListReader<CleaningTaskItem>() {
          @Override
          public CleaningTaskItem read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CleaningTaskItem>() {
              @Override
              public CleaningTaskItem read(ResponseReader reader) {
                return cleaningTaskItemFieldMapper.map(reader);
              }
            });
          }
        });
        return new CleaningTask(__typename, type, taskId, cleaningTaskItems);
      }
    }
  }

  /**
   * Leaf of the cleaning task tree. Unlike the other classes, five fields besides __typename are
   * non-optional; they are held as primitives or as a checked String, so every instance has an id,
   * text and three flags.
   */
  public static class CleaningTaskItem {
    /**
     * Entries marked false are __typename, taskItemId, text, checked, overdue and isDefaultMedia;
     * the four optional ones are all Strings.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("taskItemId", "taskItemId", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("text", "text", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pdfUrl", "pdfUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("videoUrl", "videoUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("username", "username", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("checked", "checked", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("overdue", "overdue", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("completedAt", "completedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDefaultMedia", "isDefaultMedia", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Primitive int, so it cannot be null; equals compares it with == and hashCode XORs it in as
     * is.
     */
    final int taskItemId;

    /**
     * Checked in the constructor, like __typename.
     */
    @Nonnull
    final String text;

    @Nullable
    final String pdfUrl;

    @Nullable
    final String videoUrl;

    @Nullable
    final String username;

    /**
     * checked, overdue and isDefaultMedia are primitive booleans, so the Mapper must unbox a value
     * for each of them.
     */
    final boolean checked;

    final boolean overdue;

    /**
     * Kept as the String from the reply, not parsed into a time value.
     */
    @Nullable
    final String completedAt;

    final boolean isDefaultMedia;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Two of the ten parameters are checked for null (__typename and text); the primitives cannot
     * be null and the other four may be.
     */
    public CleaningTaskItem(@Nonnull String __typename, int taskItemId, @Nonnull String text,
        @Nullable String pdfUrl, @Nullable String videoUrl, @Nullable String username,
        boolean checked, boolean overdue, @Nullable String completedAt, boolean isDefaultMedia) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.taskItemId = taskItemId;
      this.text = Utils.checkNotNull(text, "text == null");
      this.pdfUrl = pdfUrl;
      this.videoUrl = videoUrl;
      this.username = username;
      this.checked = checked;
      this.overdue = overdue;
      this.completedAt = completedAt;
      this.isDefaultMedia = isDefaultMedia;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    public int taskItemId() {
      return this.taskItemId;
    }

    @Nonnull
    public String text() {
      return this.text;
    }

    @Nullable
    public String pdfUrl() {
      return this.pdfUrl;
    }

    @Nullable
    public String videoUrl() {
      return this.videoUrl;
    }

    @Nullable
    public String username() {
      return this.username;
    }

    public boolean checked() {
      return this.checked;
    }

    public boolean overdue() {
      return this.overdue;
    }

    @Nullable
    public String completedAt() {
      return this.completedAt;
    }

    public boolean isDefaultMedia() {
      return this.isDefaultMedia;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The int is autoboxed to Integer for writeInt, so the written value is never null.
          writer.writeInt(responseFields[1], taskItemId);
          writer.writeString(responseFields[2], text);
          writer.writeString(responseFields[3], pdfUrl);
          writer.writeString(responseFields[4], videoUrl);
          writer.writeString(responseFields[5], username);
          // The three booleans are autoboxed the same way, so the written flags are always true or
          // false.
          writer.writeBoolean(responseFields[6], checked);
          writer.writeBoolean(responseFields[7], overdue);
          writer.writeString(responseFields[8], completedAt);
          writer.writeBoolean(responseFields[9], isDefaultMedia);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CleaningTaskItem{"
          + "__typename=" + __typename + ", "
          + "taskItemId=" + taskItemId + ", "
          + "text=" + text + ", "
          + "pdfUrl=" + pdfUrl + ", "
          + "videoUrl=" + videoUrl + ", "
          + "username=" + username + ", "
          + "checked=" + checked + ", "
          + "overdue=" + overdue + ", "
          + "completedAt=" + completedAt + ", "
          + "isDefaultMedia=" + isDefaultMedia
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CleaningTaskItem) {
        CleaningTaskItem that = (CleaningTaskItem) o;
        // Primitive fields compare with ==, the two checked Strings with equals directly, and the
        // optional Strings with the pattern where two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.taskItemId == that.taskItemId
         && this.text.equals(that.text)
         && ((this.pdfUrl == null) ? (that.pdfUrl == null) : this.pdfUrl.equals(that.pdfUrl))
         && ((this.videoUrl == null) ? (that.videoUrl == null) : this.videoUrl.equals(that.videoUrl))
         && ((this.username == null) ? (that.username == null) : this.username.equals(that.username))
         && this.checked == that.checked
         && this.overdue == that.overdue
         && ((this.completedAt == null) ? (that.completedAt == null) : this.completedAt.equals(that.completedAt))
         && this.isDefaultMedia == that.isDefaultMedia;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // taskItemId is XORed in as is, since an int is its own hash. Each boolean goes through
      // Boolean.hashCode, which gives 1231 for true and 1237 for false; when checked is true its
      // step is h = h * 1000003 ^ 1231.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.taskItemId;
        h *= 1000003;
        h ^= this.text.hashCode();
        h *= 1000003;
        h ^= (pdfUrl == null) ? 0 : pdfUrl.hashCode();
        h *= 1000003;
        h ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
        h *= 1000003;
        h ^= (username == null) ? 0 : username.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(checked).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(overdue).hashCode();
        h *= 1000003;
        h ^= (completedAt == null) ? 0 : completedAt.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isDefaultMedia).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the ten fields in index order; the primitive locals unbox the reader's results before
     * the constructor runs.
     */
    public static final class Mapper implements ResponseFieldMapper<CleaningTaskItem> {
      @Override
      public CleaningTaskItem map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // readInt returns an Integer; assigning it to an int unboxes it, so a null from the reader
        // throws NullPointerException here. The same holds for the three boolean reads below.
        final int taskItemId = reader.readInt(responseFields[1]);
        // Passed on to the constructor, which checks it for null.
        final String text = reader.readString(responseFields[2]);
        final String pdfUrl = reader.readString(responseFields[3]);
        final String videoUrl = reader.readString(responseFields[4]);
        final String username = reader.readString(responseFields[5]);
        final boolean checked = reader.readBoolean(responseFields[6]);
        final boolean overdue = reader.readBoolean(responseFields[7]);
        final String completedAt = reader.readString(responseFields[8]);
        final boolean isDefaultMedia = reader.readBoolean(responseFields[9]);
        // Argument order matches the constructor; the three adjacent booleans share a type, so a
        // swap among them would still compile.
        return new CleaningTaskItem(__typename, taskItemId, text, pdfUrl, videoUrl, username, checked, overdue, completedAt, isDefaultMedia);
      }
    }
  }
}
