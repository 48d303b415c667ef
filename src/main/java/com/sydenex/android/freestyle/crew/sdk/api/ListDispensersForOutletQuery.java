/*
 * Describes one GraphQL query that fetches the dispensers of a single outlet, and turns the
 * response into immutable value objects. A caller builds the query through the constructor or the
 * Builder with a required outletId and an optional lang. Those values are kept in Variables, which
 * can expose them as an ordered map or write them through an InputFieldWriter. The response is
 * read by Data.Mapper, which hands each list element down a chain of nested mappers:
 * ListDispensersForOutlet, then Holder and EnjoyByDate, then CleaningTask and CleaningTaskItem.
 * Each value class can write itself back through a marshaller that uses the same $responseFields
 * table. Each value class also caches its toString and hashCode results.
 */
package com.sydenex.android.freestyle.crew.sdk.api;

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
import com.amazonaws.myCoke.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Implements the library's Query contract with Data as both the raw result type and the wrapped
 * result type, and with Variables as the input type. Once constructed, an instance holds only its
 * final Variables, so it can be passed around and reused without changing.
 */
public final class ListDispensersForOutletQuery implements Query<ListDispensersForOutletQuery.Data, ListDispensersForOutletQuery.Data, ListDispensersForOutletQuery.Variables> {
  /**
   * The selection set in this text must match every $responseFields table below, field for field.
   * Each selected scalar has an entry in the matching table, and each nested block (holders,
   * enjoyByDate, cleaningTasks, cleaningTaskItems) is read by its own nested class. $outletId is
   * declared String! and $lang is nullable, which is why the constructor checks only outletId.
   * __typename is selected at every object level because each mapper reads it as a required field
   * and each constructor rejects null for it.
   */
  public static final String OPERATION_DEFINITION = "query ListDispensersForOutlet($lang: String, $outletId: String!) {\n" +
      "  listDispensersForOutlet(lang: $lang, outletId: $outletId) {\n" +
      "    __typename\n" +
      "    serialNumber\n" +
      "    outletId\n" +
      "    outletName\n" +
      "    dispenserName\n" +
      "    type\n" +
      "    lat\n" +
      "    lon\n" +
      "    country\n" +
      "    validfillEnabled\n" +
      "    bundleName\n" +
      "    holders {\n" +
      "      __typename\n" +
      "      ingredientName\n" +
      "      ingredientId\n" +
      "      maxVolume\n" +
      "      currentVolume\n" +
      "      percentageGaugeLevel\n" +
      "      volumeLevelAvailable\n" +
      "      timeRemaining\n" +
      "      timeRemainingRounded\n" +
      "      doubleCartridge\n" +
      "      sliceCount\n" +
      "      issueType\n" +
      "      available\n" +
      "      holderName\n" +
      "      containerId\n" +
      "      slicePos\n" +
      "      chainId\n" +
      "      enjoyByDate {\n" +
      "        __typename\n" +
      "        color\n" +
      "        isVisible\n" +
      "        timestamp\n" +
      "      }\n" +
      "    }\n" +
      "    fosVersion\n" +
      "    crewSupport\n" +
      "    status\n" +
      "    runningLow\n" +
      "    notAvailable\n" +
      "    lastUpdated\n" +
      "    color\n" +
      "    icCodeNumber\n" +
      "    city\n" +
      "    county\n" +
      "    customerName\n" +
      "    customerPhone\n" +
      "    state\n" +
      "    street\n" +
      "    zipCode\n" +
      "    sap\n" +
      "    enrollmentStatus\n" +
      "    chainId\n" +
      "    storeNumber\n" +
      "    timeZone\n" +
      "    timeZoneOffset\n" +
      "    cleaningTasksDue\n" +
      "    cleaningTasks {\n" +
      "      __typename\n" +
      "      type\n" +
      "      taskId\n" +
      "      cleaningTaskItems {\n" +
      "        __typename\n" +
      "        taskItemId\n" +
      "        text\n" +
      "        pdfUrl\n" +
      "        videoUrl\n" +
      "        username\n" +
      "        checked\n" +
      "        overdue\n" +
      "        completedAt\n" +
      "        isDefaultMedia\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}";

  /**
   * Kept identical to OPERATION_DEFINITION. queryDocument returns this name, so callers of either
   * constant get the same text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared anonymous instance for all queries of this class. Its name must equal the operation
   * name written after "query" in OPERATION_DEFINITION, or the two would describe different
   * operations.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ListDispensersForOutlet";
    }
  };

  /**
   * Built once in the constructor and never replaced. variables() hands out this same object on
   * every call.
   */
  private final ListDispensersForOutletQuery.Variables variables;

  /**
   * outletId is checked before Variables is built, so this path cannot create a query with a null
   * outletId. Utils.checkNotNull throws a NullPointerException carrying the given message. lang is
   * passed through unchecked, and null is a legal value for it.
   */
  public ListDispensersForOutletQuery(@Nullable String lang, @Nonnull String outletId) {
    Utils.checkNotNull(outletId, "outletId == null");
    variables = new ListDispensersForOutletQuery.Variables(lang, outletId);
  }

  /**
   * Returns a fixed string constant that does not depend on lang or outletId. Every instance
   * returns the same value, whatever its variables are.
   */
  @Override
  public String operationId() {
    return "513bd9fe8db9180c889a319c21b84051b75c3b8dfd7baad03e5867ce26dee398";
  }

  /**
   * The document text is the same for every instance. The per-query values travel separately
   * through variables().
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged, because the Query type parameters give Data as both the raw
   * and the wrapped type. No conversion step is needed.
   */
  @Override
  public ListDispensersForOutletQuery.Data wrapData(ListDispensersForOutletQuery.Data data) {
    return data;
  }

  @Override
  public ListDispensersForOutletQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created on each call. That mapper builds its nested element mapper once
   * and reuses it for every element of the list during one parse.
   */
  @Override
  public ResponseFieldMapper<ListDispensersForOutletQuery.Data> responseFieldMapper() {
    return new ListDispensersForOutletQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Second way to build a query. The Builder lets fields be set in any order and checks them only
   * when build is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    @Nullable private String lang;
    @Nonnull private String outletId;

    /**
     * Accepts null and may be skipped entirely. Either way lang ends up null in Variables.
     */
    public Builder lang(@Nullable String lang) {
      this.lang = lang;
      return this;
    }

    /**
     * A null here is stored without complaint. The failure shows up later, in build.
     */
    public Builder outletId(@Nonnull String outletId) {
      this.outletId = outletId;
      return this;
    }

    /**
     * Example: builder().build() never set outletId, so checkNotNull throws a NullPointerException
     * with message "outletId == null" before the constructor runs. The constructor repeats the
     * same check, so a query built by either path has a non-null outletId.
     */
    public ListDispensersForOutletQuery build() {
      Utils.checkNotNull(outletId, "outletId == null");
      return new ListDispensersForOutletQuery(lang, outletId);
    }
  }

  /**
   * Holds each input value twice: in typed fields, used by the accessors and the marshaller, and
   * in valueMap, used by valueMap(). The constructor fills both, and nothing changes them
   * afterwards, so the two copies stay in agreement.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Null means the caller gave no lang. It is still put into the map and still passed to the
     * writer.
     */
    @Nullable private final String lang;
    @Nonnull private final String outletId;

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields "lang" before "outletId". The
     * transient modifier leaves this field out of default Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Performs no null check of its own; the query's constructor checks outletId before calling
     * it. The map keys "lang" and "outletId" must match the variable names in OPERATION_DEFINITION
     * and the variableName entries in Data.$responseFields.
     */
    public Variables(@Nullable String lang, @Nonnull String outletId) {
      this.lang = lang;
      this.outletId = outletId;
      this.valueMap.put("lang", lang);
      this.valueMap.put("outletId", outletId);
    }

    @Nullable
    public String lang() {
      return lang;
    }

    @Nonnull
    public String outletId() {
      return outletId;
    }

    /**
     * Wraps the internal map in an unmodifiable view. Callers cannot add, remove or replace
     * entries, but they read the same backing map.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Each call returns a new anonymous marshaller that captures this instance's fields.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both values are written in the same order as in valueMap. lang goes to the writer even
          // when it is null; how a null is written is left to the InputFieldWriter.
          writer.writeString("lang", lang);
          writer.writeString("outletId", outletId);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It holds a single list field, and that list may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, for the top-level list field, with nullable set to true. Its argument map gives
     * both arguments as "kind" "Variable" references by name rather than literal values. The names
     * "outletId" and "lang" must match the keys Variables puts in its map. Data.Mapper and the
     * marshaller both use index 0 of this array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("listDispensersForOutlet", "listDispensersForOutlet", new UnmodifiableMapBuilder<String, Object>(2)
        .put("outletId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "outletId")
          .build())
        .put("lang", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lang")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries no list. Otherwise it holds one ListDispensersForOutlet per
     * element, produced in response order by Data.Mapper.
     */
    @Nullable final List<ListDispensersForOutlet> listDispensersForOutlet;

    /**
     * Null until the first toString call stores the built text. volatile makes a stored value
     * visible to other threads; two threads racing here only build the same string twice.
     */
    private volatile String $toString;

    /**
     * Meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash and cannot mark "not yet computed".
     * volatile, like the other cached fields, so a value computed in one thread is seen by others.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ListDispensersForOutlet> listDispensersForOutlet) {
      this.listDispensersForOutlet = listDispensersForOutlet;
    }

    @Nullable
    public List<ListDispensersForOutlet> listDispensersForOutlet() {
      return this.listDispensersForOutlet;
    }

    /**
     * Writes the list back under the same field descriptor used for reading. Each element is cast
     * to ListDispensersForOutlet and writes itself through its own marshaller.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], listDispensersForOutlet, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((ListDispensersForOutlet) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Built on the first call and cached, which is sound because every field it reads is final.
     * The list part comes from List.toString, which calls each element's cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listDispensersForOutlet=" + listDispensersForOutlet
          + "}";
      }
      return $toString;
    }

    /**
     * Two Data objects are equal when both lists are null, or when the lists are equal by
     * List.equals, which compares elements in order. The instanceof test also accepts subclasses,
     * since Data is not final.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.listDispensersForOutlet == null) ? (that.listDispensersForOutlet == null) : this.listDispensersForOutlet.equals(that.listDispensersForOutlet));
      }
      return false;
    }

    /**
     * Example: with a null list, h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, so that
     * value is cached and returned. Equal objects produce equal hashes because the same field
     * feeds both this method and equals.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listDispensersForOutlet == null) ? 0 : listDispensersForOutlet.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested mapper is created once per Mapper and shared across every element read by map.
     */
    public static final class Mapper implements ResponseFieldMapper<ListDispensersForOutletQuery.Data> {
      final ListDispensersForOutlet.Mapper listDispensersForOutletFieldMapper = new ListDispensersForOutlet.Mapper();

      @Override
      public ListDispensersForOutletQuery.Data map(ResponseReader reader) {
        final List<ListDispensersForOutlet> listDispensersForOutlet = reader.readList($responseFields[0], new ResponseReader.ListReader<ListDispensersForOutlet>() {
          @Override
          public ListDispensersForOutlet read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ListDispensersForOutlet>() {
              @Override
              public ListDispensersForOutlet read(ResponseReader reader) {
                return listDispensersForOutletFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListDispensersForOutletQuery.Data(listDispensersForOutlet);
      }
    }
  }

  /**
   * One element of the top-level list. __typename is required; all 34 other fields are nullable.
   * Two of them, holders and cleaningTasks, hold nested lists that are parsed by their own
   * classes.
   */
  public static class ListDispensersForOutlet {
    /**
     * This table decides field positions. The marshaller and the mapper both address entries by
     * index, from 0 (__typename) to 34 (cleaningTasks), so inserting a field shifts every later
     * index. Any change must be applied to the constructor, marshaller, mapper, equals, hashCode
     * and toString together. Entry 17 is built with forCustomType because both the marshaller and
     * the mapper cast it to CustomTypeField. Entries 11 and 34 are lists, read through nested
     * mappers.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("serialNumber", "serialNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletId", "outletId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("outletName", "outletName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dispenserName", "dispenserName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lon", "lon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("validfillEnabled", "validfillEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bundleName", "bundleName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("holders", "holders", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("fosVersion", "fosVersion", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("crewSupport", "crewSupport", null, true, Collections.<ResponseField.Condition>emptyList()),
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
      ResponseField.forString("timeZone", "timeZone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeZoneOffset", "timeZoneOffset", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("cleaningTasksDue", "cleaningTasksDue", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cleaningTasks", "cleaningTasks", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required. The mapper reads it, and the constructor throws if it comes back null, so a
     * dispenser object without __typename fails the parse instead of being skipped.
     */
    @Nonnull final String __typename;

    @Nullable final String serialNumber;

    @Nullable final String outletId;

    @Nullable final String outletName;

    @Nullable final String dispenserName;

    @Nullable final String type;

    /**
     * Compared with Double.equals, which compares bit patterns: NaN equals NaN, while 0.0 and -0.0
     * are unequal. The same applies to lon below and to every other Double field in this file.
     */
    @Nullable final Double lat;

    @Nullable final Double lon;

    @Nullable final String country;

    @Nullable final Boolean validfillEnabled;

    @Nullable final String bundleName;

    /**
     * Null when the field is null in the response. Otherwise each element is built by
     * Holder.Mapper.
     */
    @Nullable final List<Holder> holders;

    @Nullable final String fosVersion;

    @Nullable final Boolean crewSupport;

    @Nullable final String status;

    @Nullable final Integer runningLow;

    @Nullable final Integer notAvailable;

    /**
     * Filled by the custom-type read at index 17 and cast to Long by the mapper. This is the only
     * field in this class not read as a plain scalar, object or list.
     */
    @Nullable final Long lastUpdated;

    @Nullable final String color;

    @Nullable final Integer icCodeNumber;

    @Nullable final String city;

    @Nullable final String county;

    @Nullable final String customerName;

    @Nullable final String customerPhone;

    @Nullable final String state;

    @Nullable final String street;

    @Nullable final String zipCode;

    @Nullable final String sap;

    @Nullable final String enrollmentStatus;

    @Nullable final String chainId;

    @Nullable final String storeNumber;

    @Nullable final String timeZone;

    @Nullable final Integer timeZoneOffset;

    @Nullable final Integer cleaningTasksDue;

    /**
     * Null when the field is null in the response. Otherwise each element is built by
     * CleaningTask.Mapper, which in turn parses each task's items.
     */
    @Nullable final List<CleaningTask> cleaningTasks;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other argument is stored as given, null included. The two
     * list arguments are assigned directly, so this object refers to the same list instances the
     * caller passed in.
     */
    public ListDispensersForOutlet(@Nonnull String __typename, @Nullable String serialNumber, @Nullable String outletId, @Nullable String outletName, @Nullable String dispenserName, @Nullable String type, @Nullable Double lat, @Nullable Double lon, @Nullable String country, @Nullable Boolean validfillEnabled, @Nullable String bundleName, @Nullable List<Holder> holders, @Nullable String fosVersion, @Nullable Boolean crewSupport, @Nullable String status, @Nullable Integer runningLow, @Nullable Integer notAvailable, @Nullable Long lastUpdated, @Nullable String color, @Nullable Integer icCodeNumber, @Nullable String city, @Nullable String county, @Nullable String customerName, @Nullable String customerPhone, @Nullable String state, @Nullable String street, @Nullable String zipCode, @Nullable String sap, @Nullable String enrollmentStatus, @Nullable String chainId, @Nullable String storeNumber, @Nullable String timeZone, @Nullable Integer timeZoneOffset, @Nullable Integer cleaningTasksDue, @Nullable List<CleaningTask> cleaningTasks) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.serialNumber = serialNumber;
      this.outletId = outletId;
      this.outletName = outletName;
      this.dispenserName = dispenserName;
      this.type = type;
      this.lat = lat;
      this.lon = lon;
      this.country = country;
      this.validfillEnabled = validfillEnabled;
      this.bundleName = bundleName;
      this.holders = holders;
      this.fosVersion = fosVersion;
      this.crewSupport = crewSupport;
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
    public Double lat() {
      return this.lat;
    }

    @Nullable
    public Double lon() {
      return this.lon;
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
    public List<Holder> holders() {
      return this.holders;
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
     * Writes all 35 fields in table order, each with the writer method that matches its entry's
     * type. The two list fields delegate each element to that element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], serialNumber);
          writer.writeString($responseFields[2], outletId);
          writer.writeString($responseFields[3], outletName);
          writer.writeString($responseFields[4], dispenserName);
          writer.writeString($responseFields[5], type);
          writer.writeDouble($responseFields[6], lat);
          writer.writeDouble($responseFields[7], lon);
          writer.writeString($responseFields[8], country);
          writer.writeBoolean($responseFields[9], validfillEnabled);
          writer.writeString($responseFields[10], bundleName);
          // Each element is cast to Holder before delegation, so the list must contain only Holder
          // objects, as the mapper produces.
          writer.writeList($responseFields[11], holders, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Holder) value).marshaller());
            }
          });
          writer.writeString($responseFields[12], fosVersion);
          writer.writeBoolean($responseFields[13], crewSupport);
          writer.writeString($responseFields[14], status);
          writer.writeInt($responseFields[15], runningLow);
          writer.writeInt($responseFields[16], notAvailable);
          // The cast holds only while entry 17 is created with forCustomType. Any other factory
          // there makes this line throw ClassCastException at write time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[17], lastUpdated);
          writer.writeString($responseFields[18], color);
          writer.writeInt($responseFields[19], icCodeNumber);
          writer.writeString($responseFields[20], city);
          writer.writeString($responseFields[21], county);
          writer.writeString($responseFields[22], customerName);
          writer.writeString($responseFields[23], customerPhone);
          writer.writeString($responseFields[24], state);
          writer.writeString($responseFields[25], street);
          writer.writeString($responseFields[26], zipCode);
          writer.writeString($responseFields[27], sap);
          writer.writeString($responseFields[28], enrollmentStatus);
          writer.writeString($responseFields[29], chainId);
          writer.writeString($responseFields[30], storeNumber);
          writer.writeString($responseFields[31], timeZone);
          writer.writeInt($responseFields[32], timeZoneOffset);
          writer.writeInt($responseFields[33], cleaningTasksDue);
          // Each element is cast to CleaningTask, which then writes its own cleaningTaskItems list
          // in the same way.
          writer.writeList($responseFields[34], cleaningTasks, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((CleaningTask) value).marshaller());
            }
          });
        }
      };
    }

    /**
     * Built once and cached, reading only final fields. The holders and cleaningTasks parts expand
     * through each nested element's own cached toString.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListDispensersForOutlet{"
          + "__typename=" + __typename + ", "
          + "serialNumber=" + serialNumber + ", "
          + "outletId=" + outletId + ", "
          + "outletName=" + outletName + ", "
          + "dispenserName=" + dispenserName + ", "
          + "type=" + type + ", "
          + "lat=" + lat + ", "
          + "lon=" + lon + ", "
          + "country=" + country + ", "
          + "validfillEnabled=" + validfillEnabled + ", "
          + "bundleName=" + bundleName + ", "
          + "holders=" + holders + ", "
          + "fosVersion=" + fosVersion + ", "
          + "crewSupport=" + crewSupport + ", "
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
          + "timeZone=" + timeZone + ", "
          + "timeZoneOffset=" + timeZoneOffset + ", "
          + "cleaningTasksDue=" + cleaningTasksDue + ", "
          + "cleaningTasks=" + cleaningTasks
          + "}";
      }
      return $toString;
    }

    /**
     * __typename is compared directly because the constructor guarantees it is non-null. Every
     * other field uses the null-safe pattern, where two nulls count as equal. The nested lists
     * compare their elements in order through Holder.equals and CleaningTask.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListDispensersForOutlet) {
        ListDispensersForOutlet that = (ListDispensersForOutlet) o;
        return this.__typename.equals(that.__typename)
         && ((this.serialNumber == null) ? (that.serialNumber == null) : this.serialNumber.equals(that.serialNumber))
         && ((this.outletId == null) ? (that.outletId == null) : this.outletId.equals(that.outletId))
         && ((this.outletName == null) ? (that.outletName == null) : this.outletName.equals(that.outletName))
         && ((this.dispenserName == null) ? (that.dispenserName == null) : this.dispenserName.equals(that.dispenserName))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lon == null) ? (that.lon == null) : this.lon.equals(that.lon))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.validfillEnabled == null) ? (that.validfillEnabled == null) : this.validfillEnabled.equals(that.validfillEnabled))
         && ((this.bundleName == null) ? (that.bundleName == null) : this.bundleName.equals(that.bundleName))
         && ((this.holders == null) ? (that.holders == null) : this.holders.equals(that.holders))
         && ((this.fosVersion == null) ? (that.fosVersion == null) : this.fosVersion.equals(that.fosVersion))
         && ((this.crewSupport == null) ? (that.crewSupport == null) : this.crewSupport.equals(that.crewSupport))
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
         && ((this.timeZone == null) ? (that.timeZone == null) : this.timeZone.equals(that.timeZone))
         && ((this.timeZoneOffset == null) ? (that.timeZoneOffset == null) : this.timeZoneOffset.equals(that.timeZoneOffset))
         && ((this.cleaningTasksDue == null) ? (that.cleaningTasksDue == null) : this.cleaningTasksDue.equals(that.cleaningTasksDue))
         && ((this.cleaningTasks == null) ? (that.cleaningTasks == null) : this.cleaningTasks.equals(that.cleaningTasks));
      }
      return false;
    }

    /**
     * Each of the 35 fields, in declaration order, multiplies h by 1000003 and then XORs in that
     * field's hash, with 0 for a null field. Example: if __typename is "A" (hash 65), the first
     * step gives 1000003 XOR 65 = 999938. Later multiplications wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lon == null) ? 0 : lon.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (validfillEnabled == null) ? 0 : validfillEnabled.hashCode();
        h *= 1000003;
        h ^= (bundleName == null) ? 0 : bundleName.hashCode();
        h *= 1000003;
        h ^= (holders == null) ? 0 : holders.hashCode();
        h *= 1000003;
        h ^= (fosVersion == null) ? 0 : fosVersion.hashCode();
        h *= 1000003;
        h ^= (crewSupport == null) ? 0 : crewSupport.hashCode();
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
     * Both nested mappers are created once per Mapper and reused for every element of holders and
     * cleaningTasks during a parse.
     */
    public static final class Mapper implements ResponseFieldMapper<ListDispensersForOutlet> {
      final Holder.Mapper holderFieldMapper = new Holder.Mapper();

      final CleaningTask.Mapper cleaningTaskFieldMapper = new CleaningTask.Mapper();

      @Override
      public ListDispensersForOutlet map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String serialNumber = reader.readString($responseFields[1]);
        final String outletId = reader.readString($responseFields[2]);
        final String outletName = reader.readString($responseFields[3]);
        final String dispenserName = reader.readString($responseFields[4]);
        final String type = reader.readString($responseFields[5]);
        final Double lat = reader.readDouble($responseFields[6]);
        final Double lon = reader.readDouble($responseFields[7]);
        final String country = reader.readString($responseFields[8]);
        final Boolean validfillEnabled = reader.readBoolean($responseFields[9]);
        final String bundleName = reader.readString($responseFields[10]);
        // The ListReader opens each element as an object, and the ObjectReader delegates to the
        // shared Holder mapper. That yields one Holder per element, in response order.
        final List<Holder> holders = reader.readList($responseFields[11], new ResponseReader.ListReader<Holder>() {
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
        final String fosVersion = reader.readString($responseFields[12]);
        final Boolean crewSupport = reader.readBoolean($responseFields[13]);
        final String status = reader.readString($responseFields[14]);
        final Integer runningLow = reader.readInt($responseFields[15]);
        final Integer notAvailable = reader.readInt($responseFields[16]);
        // The cast succeeds only if the value produced for this custom type is a Long or null. Any
        // other type throws ClassCastException here, before the object is built.
        final Long lastUpdated = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[17]);
        final String color = reader.readString($responseFields[18]);
        final Integer icCodeNumber = reader.readInt($responseFields[19]);
        final String city = reader.readString($responseFields[20]);
        final String county = reader.readString($responseFields[21]);
        final String customerName = reader.readString($responseFields[22]);
        final String customerPhone = reader.readString($responseFields[23]);
        final String state = reader.readString($responseFields[24]);
        final String street = reader.readString($responseFields[25]);
        final String zipCode = reader.readString($responseFields[26]);
        final String sap = reader.readString($responseFields[27]);
        final String enrollmentStatus = reader.readString($responseFields[28]);
        final String chainId = reader.readString($responseFields[29]);
        final String storeNumber = reader.readString($responseFields[30]);
        final String timeZone = reader.readString($responseFields[31]);
        final Integer timeZoneOffset = reader.readInt($responseFields[32]);
        final Integer cleaningTasksDue = reader.readInt($responseFields[33]);
        // Same two-level pattern as holders: list item, then object, then the shared CleaningTask
        // mapper.
        final List<CleaningTask> cleaningTasks = reader.readList($responseFields[34], new ResponseReader.ListReader<CleaningTask>() {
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
        // The 35 arguments are positional and must follow the constructor's parameter order. Many
        // neighbouring parameters share the type String, so swapping two of them still compiles
        // and only misplaces values.
        return new ListDispensersForOutlet(__typename, serialNumber, outletId, outletName, dispenserName, type, lat, lon, country, validfillEnabled, bundleName, holders, fosVersion, crewSupport, status, runningLow, notAvailable, lastUpdated, color, icCodeNumber, city, county, customerName, customerPhone, state, street, zipCode, sap, enrollmentStatus, chainId, storeNumber, timeZone, timeZoneOffset, cleaningTasksDue, cleaningTasks);
      }
    }
  }

  /**
   * One element of a dispenser's holders list. __typename is required; the other 17 fields are
   * nullable, including the nested enjoyByDate object.
   */
  public static class Holder {
    /**
     * Index order runs 0 (__typename) to 17 (enjoyByDate), and it must stay matched with the
     * marshaller and mapper. containerId and slicePos are declared with forDouble, so they are
     * read and written as Double values. Entry 17 is the only object-typed entry in this table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingredientName", "ingredientName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingredientId", "ingredientId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("maxVolume", "maxVolume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("currentVolume", "currentVolume", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("percentageGaugeLevel", "percentageGaugeLevel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("volumeLevelAvailable", "volumeLevelAvailable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("timeRemaining", "timeRemaining", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("timeRemainingRounded", "timeRemainingRounded", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("doubleCartridge", "doubleCartridge", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("sliceCount", "sliceCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("issueType", "issueType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("available", "available", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("holderName", "holderName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("containerId", "containerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("slicePos", "slicePos", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("chainId", "chainId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("enjoyByDate", "enjoyByDate", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String ingredientName;

    @Nullable final String ingredientId;

    @Nullable final Double maxVolume;

    @Nullable final Double currentVolume;

    @Nullable final Integer percentageGaugeLevel;

    @Nullable final Boolean volumeLevelAvailable;

    @Nullable final Integer timeRemaining;

    @Nullable final String timeRemainingRounded;

    @Nullable final Boolean doubleCartridge;

    @Nullable final Integer sliceCount;

    @Nullable final String issueType;

    @Nullable final Boolean available;

    @Nullable final String holderName;

    @Nullable final Double containerId;

    @Nullable final Double slicePos;

    @Nullable final String chainId;

    /**
     * A single nested object, not a list. It is null when absent from the response, and the
     * marshaller checks for that before calling its marshaller.
     */
    @Nullable final EnjoyByDate enjoyByDate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The other 17 values, including enjoyByDate, are stored as
     * passed, null or not.
     */
    public Holder(@Nonnull String __typename, @Nullable String ingredientName, @Nullable String ingredientId, @Nullable Double maxVolume, @Nullable Double currentVolume, @Nullable Integer percentageGaugeLevel, @Nullable Boolean volumeLevelAvailable, @Nullable Integer timeRemaining, @Nullable String timeRemainingRounded, @Nullable Boolean doubleCartridge, @Nullable Integer sliceCount, @Nullable String issueType, @Nullable Boolean available, @Nullable String holderName, @Nullable Double containerId, @Nullable Double slicePos, @Nullable String chainId, @Nullable EnjoyByDate enjoyByDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.ingredientName = ingredientName;
      this.ingredientId = ingredientId;
      this.maxVolume = maxVolume;
      this.currentVolume = currentVolume;
      this.percentageGaugeLevel = percentageGaugeLevel;
      this.volumeLevelAvailable = volumeLevelAvailable;
      this.timeRemaining = timeRemaining;
      this.timeRemainingRounded = timeRemainingRounded;
      this.doubleCartridge = doubleCartridge;
      this.sliceCount = sliceCount;
      this.issueType = issueType;
      this.available = available;
      this.holderName = holderName;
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
    public String ingredientName() {
      return this.ingredientName;
    }

    @Nullable
    public String ingredientId() {
      return this.ingredientId;
    }

    @Nullable
    public Double maxVolume() {
      return this.maxVolume;
    }

    @Nullable
    public Double currentVolume() {
      return this.currentVolume;
    }

    @Nullable
    public Integer percentageGaugeLevel() {
      return this.percentageGaugeLevel;
    }

    @Nullable
    public Boolean volumeLevelAvailable() {
      return this.volumeLevelAvailable;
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
    public Boolean doubleCartridge() {
      return this.doubleCartridge;
    }

    @Nullable
    public Integer sliceCount() {
      return this.sliceCount;
    }

    @Nullable
    public String issueType() {
      return this.issueType;
    }

    @Nullable
    public Boolean available() {
      return this.available;
    }

    @Nullable
    public String holderName() {
      return this.holderName;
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
     * Writes the 18 fields in table order. The nested enjoyByDate is handed to writeObject through
     * its own marshaller, or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], ingredientName);
          writer.writeString($responseFields[2], ingredientId);
          writer.writeDouble($responseFields[3], maxVolume);
          writer.writeDouble($responseFields[4], currentVolume);
          writer.writeInt($responseFields[5], percentageGaugeLevel);
          writer.writeBoolean($responseFields[6], volumeLevelAvailable);
          writer.writeInt($responseFields[7], timeRemaining);
          writer.writeString($responseFields[8], timeRemainingRounded);
          writer.writeBoolean($responseFields[9], doubleCartridge);
          writer.writeInt($responseFields[10], sliceCount);
          writer.writeString($responseFields[11], issueType);
          writer.writeBoolean($responseFields[12], available);
          writer.writeString($responseFields[13], holderName);
          writer.writeDouble($responseFields[14], containerId);
          writer.writeDouble($responseFields[15], slicePos);
          writer.writeString($responseFields[16], chainId);
          // The null check is needed because calling marshaller() on a null enjoyByDate would
          // throw a NullPointerException. When it is null, the writer receives a null marshaller
          // instead.
          writer.writeObject($responseFields[17], enjoyByDate != null ? enjoyByDate.marshaller() : null);
        }
      };
    }

    /**
     * Cached after the first call. The enjoyByDate part uses that object's own cached toString, or
     * prints "null".
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Holder{"
          + "__typename=" + __typename + ", "
          + "ingredientName=" + ingredientName + ", "
          + "ingredientId=" + ingredientId + ", "
          + "maxVolume=" + maxVolume + ", "
          + "currentVolume=" + currentVolume + ", "
          + "percentageGaugeLevel=" + percentageGaugeLevel + ", "
          + "volumeLevelAvailable=" + volumeLevelAvailable + ", "
          + "timeRemaining=" + timeRemaining + ", "
          + "timeRemainingRounded=" + timeRemainingRounded + ", "
          + "doubleCartridge=" + doubleCartridge + ", "
          + "sliceCount=" + sliceCount + ", "
          + "issueType=" + issueType + ", "
          + "available=" + available + ", "
          + "holderName=" + holderName + ", "
          + "containerId=" + containerId + ", "
          + "slicePos=" + slicePos + ", "
          + "chainId=" + chainId + ", "
          + "enjoyByDate=" + enjoyByDate
          + "}";
      }
      return $toString;
    }

    /**
     * Field-by-field comparison in the same order as the table. Two nulls count as equal, and
     * enjoyByDate is compared through EnjoyByDate.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Holder) {
        Holder that = (Holder) o;
        return this.__typename.equals(that.__typename)
         && ((this.ingredientName == null) ? (that.ingredientName == null) : this.ingredientName.equals(that.ingredientName))
         && ((this.ingredientId == null) ? (that.ingredientId == null) : this.ingredientId.equals(that.ingredientId))
         && ((this.maxVolume == null) ? (that.maxVolume == null) : this.maxVolume.equals(that.maxVolume))
         && ((this.currentVolume == null) ? (that.currentVolume == null) : this.currentVolume.equals(that.currentVolume))
         && ((this.percentageGaugeLevel == null) ? (that.percentageGaugeLevel == null) : this.percentageGaugeLevel.equals(that.percentageGaugeLevel))
         && ((this.volumeLevelAvailable == null) ? (that.volumeLevelAvailable == null) : this.volumeLevelAvailable.equals(that.volumeLevelAvailable))
         && ((this.timeRemaining == null) ? (that.timeRemaining == null) : this.timeRemaining.equals(that.timeRemaining))
         && ((this.timeRemainingRounded == null) ? (that.timeRemainingRounded == null) : this.timeRemainingRounded.equals(that.timeRemainingRounded))
         && ((this.doubleCartridge == null) ? (that.doubleCartridge == null) : this.doubleCartridge.equals(that.doubleCartridge))
         && ((this.sliceCount == null) ? (that.sliceCount == null) : this.sliceCount.equals(that.sliceCount))
         && ((this.issueType == null) ? (that.issueType == null) : this.issueType.equals(that.issueType))
         && ((this.available == null) ? (that.available == null) : this.available.equals(that.available))
         && ((this.holderName == null) ? (that.holderName == null) : this.holderName.equals(that.holderName))
         && ((this.containerId == null) ? (that.containerId == null) : this.containerId.equals(that.containerId))
         && ((this.slicePos == null) ? (that.slicePos == null) : this.slicePos.equals(that.slicePos))
         && ((this.chainId == null) ? (that.chainId == null) : this.chainId.equals(that.chainId))
         && ((this.enjoyByDate == null) ? (that.enjoyByDate == null) : this.enjoyByDate.equals(that.enjoyByDate));
      }
      return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over all 18 fields, with 0 for a null
     * field. The hash of enjoyByDate is its own cached hash.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (ingredientName == null) ? 0 : ingredientName.hashCode();
        h *= 1000003;
        h ^= (ingredientId == null) ? 0 : ingredientId.hashCode();
        h *= 1000003;
        h ^= (maxVolume == null) ? 0 : maxVolume.hashCode();
        h *= 1000003;
        h ^= (currentVolume == null) ? 0 : currentVolume.hashCode();
        h *= 1000003;
        h ^= (percentageGaugeLevel == null) ? 0 : percentageGaugeLevel.hashCode();
        h *= 1000003;
        h ^= (volumeLevelAvailable == null) ? 0 : volumeLevelAvailable.hashCode();
        h *= 1000003;
        h ^= (timeRemaining == null) ? 0 : timeRemaining.hashCode();
        h *= 1000003;
        h ^= (timeRemainingRounded == null) ? 0 : timeRemainingRounded.hashCode();
        h *= 1000003;
        h ^= (doubleCartridge == null) ? 0 : doubleCartridge.hashCode();
        h *= 1000003;
        h ^= (sliceCount == null) ? 0 : sliceCount.hashCode();
        h *= 1000003;
        h ^= (issueType == null) ? 0 : issueType.hashCode();
        h *= 1000003;
        h ^= (available == null) ? 0 : available.hashCode();
        h *= 1000003;
        h ^= (holderName == null) ? 0 : holderName.hashCode();
        h *= 1000003;
        h ^= (containerId == null) ? 0 : containerId.hashCode();
        h *= 1000003;
        h ^= (slicePos == null) ? 0 : slicePos.hashCode();
        h *= 1000003;
        h ^= (chainId == null) ? 0 : chainId.hashCode();
        h *= 1000003;
        h ^= (enjoyByDate == null) ? 0 : enjoyByDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Created once per Holder.Mapper, so every holder in a list shares one EnjoyByDate mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Holder> {
      final EnjoyByDate.Mapper enjoyByDateFieldMapper = new EnjoyByDate.Mapper();

      @Override
      public Holder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String ingredientName = reader.readString($responseFields[1]);
        final String ingredientId = reader.readString($responseFields[2]);
        final Double maxVolume = reader.readDouble($responseFields[3]);
        final Double currentVolume = reader.readDouble($responseFields[4]);
        final Integer percentageGaugeLevel = reader.readInt($responseFields[5]);
        final Boolean volumeLevelAvailable = reader.readBoolean($responseFields[6]);
        final Integer timeRemaining = reader.readInt($responseFields[7]);
        final String timeRemainingRounded = reader.readString($responseFields[8]);
        final Boolean doubleCartridge = reader.readBoolean($responseFields[9]);
        final Integer sliceCount = reader.readInt($responseFields[10]);
        final String issueType = reader.readString($responseFields[11]);
        final Boolean available = reader.readBoolean($responseFields[12]);
        final String holderName = reader.readString($responseFields[13]);
        final Double containerId = reader.readDouble($responseFields[14]);
        final Double slicePos = reader.readDouble($responseFields[15]);
        final String chainId = reader.readString($responseFields[16]);
        // readObject passes a nested reader scoped to the enjoyByDate object, and the ObjectReader
        // delegates to the shared mapper. The result is stored in enjoyByDate and may be null.
        final EnjoyByDate enjoyByDate = reader.readObject($responseFields[17], new ResponseReader.ObjectReader<EnjoyByDate>() {
          @Override
          public EnjoyByDate read(ResponseReader reader) {
            return enjoyByDateFieldMapper.map(reader);
          }
        });
        // Positional arguments, in the same order as the constructor's 18 parameters. Reordering
        // the locals here would silently swap fields of the same type.
        return new Holder(__typename, ingredientName, ingredientId, maxVolume, currentVolume, percentageGaugeLevel, volumeLevelAvailable, timeRemaining, timeRemainingRounded, doubleCartridge, sliceCount, issueType, available, holderName, containerId, slicePos, chainId, enjoyByDate);
      }
    }
  }

  /**
   * Leaf object nested under each Holder, with a required __typename and three nullable fields.
   */
  public static class EnjoyByDate {
    /**
     * Four entries, indexed 0 to 3. The marshaller and mapper address them by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isVisible", "isVisible", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("timestamp", "timestamp", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String color;

    @Nullable final Boolean isVisible;

    /**
     * Read through forDouble as a Double, unlike lastUpdated in the dispenser class, which goes
     * through the custom-type path as a Long.
     */
    @Nullable final Double timestamp;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The three nullable fields are stored as given.
     */
    public EnjoyByDate(@Nonnull String __typename, @Nullable String color, @Nullable Boolean isVisible, @Nullable Double timestamp) {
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
     * Writes the four fields in table order with the writer method matching each entry's type.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], color);
          writer.writeBoolean($responseFields[2], isVisible);
          writer.writeDouble($responseFields[3], timestamp);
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

    /**
     * __typename is compared directly because it is non-null. The other three fields use the
     * null-safe pattern.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EnjoyByDate) {
        EnjoyByDate that = (EnjoyByDate) o;
        return this.__typename.equals(that.__typename)
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
         && ((this.isVisible == null) ? (that.isVisible == null) : this.isVisible.equals(that.isVisible))
         && ((this.timestamp == null) ? (that.timestamp == null) : this.timestamp.equals(that.timestamp));
      }
      return false;
    }

    /**
     * Example: if __typename is "A" and the other three fields are null, the first round gives
     * 1000003 XOR 65 = 999938. The next three rounds each multiply, wrapping around in int, and
     * XOR in 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * Has no nested mapper, because all four fields are scalars. It reads them in table order and
     * passes them straight to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<EnjoyByDate> {
      @Override
      public EnjoyByDate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String color = reader.readString($responseFields[1]);
        final Boolean isVisible = reader.readBoolean($responseFields[2]);
        final Double timestamp = reader.readDouble($responseFields[3]);
        return new EnjoyByDate(__typename, color, isVisible, timestamp);
      }
    }
  }

  /**
   * One cleaning task of a dispenser. __typename is required; type, taskId and the
   * cleaningTaskItems list are nullable.
   */
  public static class CleaningTask {
    /**
     * Entry 3 is a list, read element by element through CleaningTaskItem.Mapper. The marshaller
     * and mapper depend on these four positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("taskId", "taskId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cleaningTaskItems", "cleaningTaskItems", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nullable final String type;

    @Nullable final Integer taskId;

    /**
     * Null when absent in the response. Otherwise it holds one CleaningTaskItem per element, in
     * response order.
     */
    @Nullable final List<CleaningTaskItem> cleaningTaskItems;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The item list is assigned directly, not copied.
     */
    public CleaningTask(@Nonnull String __typename, @Nullable String type, @Nullable Integer taskId, @Nullable List<CleaningTaskItem> cleaningTaskItems) {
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
     * The nested list is written with a per-element cast to CleaningTaskItem, followed by that
     * item's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeInt($responseFields[2], taskId);
          writer.writeList($responseFields[3], cleaningTaskItems, new ResponseWriter.ListWriter() {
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

    /**
     * Compares the items list through List.equals, which in turn uses CleaningTaskItem.equals on
     * each pair in order.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CleaningTask) {
        CleaningTask that = (CleaningTask) o;
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.taskId == null) ? (that.taskId == null) : this.taskId.equals(that.taskId))
         && ((this.cleaningTaskItems == null) ? (that.cleaningTaskItems == null) : this.cleaningTaskItems.equals(that.cleaningTaskItems));
      }
      return false;
    }

    /**
     * Same hashing scheme over four fields, in declaration order. The list hash comes from
     * List.hashCode over the items' cached hashes.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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
     * One item mapper per CleaningTask.Mapper, shared by every item in every task read with it.
     */
    public static final class Mapper implements ResponseFieldMapper<CleaningTask> {
      final CleaningTaskItem.Mapper cleaningTaskItemFieldMapper = new CleaningTaskItem.Mapper();

      @Override
      public CleaningTask map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final Integer taskId = reader.readInt($responseFields[2]);
        // Same two-level pattern as the other lists: each list item is opened as an object and
        // mapped by the shared item mapper.
        final List<CleaningTaskItem> cleaningTaskItems = reader.readList($responseFields[3], new ResponseReader.ListReader<CleaningTaskItem>() {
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
   * The innermost level of the response. Unlike the other classes, it declares several fields
   * required: __typename, taskItemId, text, checked, overdue and isDefaultMedia. It stores
   * taskItemId and the three flags as primitives.
   */
  public static class CleaningTaskItem {
    /**
     * Six entries carry false for nullable: indices 0, 1, 2, 6, 7 and 9. These match the fields
     * that the constructor checks or that are held as primitives.
     */
    static final ResponseField[] $responseFields = {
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

    @Nonnull final String __typename;

    /**
     * A primitive int, so it can never be null once built. A null in the response fails in the
     * mapper instead.
     */
    final int taskItemId;

    /**
     * Required. The constructor rejects null with the message "text == null".
     */
    @Nonnull final String text;

    @Nullable final String pdfUrl;

    @Nullable final String videoUrl;

    @Nullable final String username;

    /**
     * checked, overdue and isDefaultMedia are primitive booleans, so each is always true or false
     * after construction.
     */
    final boolean checked;

    final boolean overdue;

    @Nullable final String completedAt;

    final boolean isDefaultMedia;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Checks only the two required reference fields, __typename and text. The primitive parameters
     * cannot carry null, and the nullable strings are stored as given.
     */
    public CleaningTaskItem(@Nonnull String __typename, int taskItemId, @Nonnull String text, @Nullable String pdfUrl, @Nullable String videoUrl, @Nullable String username, boolean checked, boolean overdue, @Nullable String completedAt, boolean isDefaultMedia) {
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

    /**
     * Writes the ten fields in table order. The primitive int and boolean values are boxed when
     * passed to writeInt and writeBoolean.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], taskItemId);
          writer.writeString($responseFields[2], text);
          writer.writeString($responseFields[3], pdfUrl);
          writer.writeString($responseFields[4], videoUrl);
          writer.writeString($responseFields[5], username);
          writer.writeBoolean($responseFields[6], checked);
          writer.writeBoolean($responseFields[7], overdue);
          writer.writeString($responseFields[8], completedAt);
          writer.writeBoolean($responseFields[9], isDefaultMedia);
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

    /**
     * The primitive fields taskItemId, checked, overdue and isDefaultMedia are compared with ==.
     * __typename and text use equals directly because both are non-null. The three nullable
     * strings use the null-safe pattern.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CleaningTaskItem) {
        CleaningTaskItem that = (CleaningTaskItem) o;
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

    /**
     * Uses the same multiply-then-XOR scheme as the other classes. Primitive fields need no null
     * branch because they can never be null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The int value itself serves as its hash. Example: taskItemId 5 XORs 5 into h.
        h ^= taskItemId;
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        h ^= (pdfUrl == null) ? 0 : pdfUrl.hashCode();
        h *= 1000003;
        h ^= (videoUrl == null) ? 0 : videoUrl.hashCode();
        h *= 1000003;
        h ^= (username == null) ? 0 : username.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two states feed
        // different bits into h. The same holds for overdue and isDefaultMedia below.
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
     * Reads the ten fields in table order. The required scalars are unboxed into primitives
     * straight away.
     */
    public static final class Mapper implements ResponseFieldMapper<CleaningTaskItem> {
      @Override
      public CleaningTaskItem map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, and assigning it to int unboxes it. A null value from the
        // response throws a NullPointerException on this line, before the constructor is reached.
        final int taskItemId = reader.readInt($responseFields[1]);
        // A null here is not caught in the mapper. It reaches the constructor, which throws with
        // "text == null".
        final String text = reader.readString($responseFields[2]);
        final String pdfUrl = reader.readString($responseFields[3]);
        final String videoUrl = reader.readString($responseFields[4]);
        final String username = reader.readString($responseFields[5]);
        // Same unboxing as taskItemId: a null for checked, overdue or isDefaultMedia throws on the
        // assignment itself.
        final boolean checked = reader.readBoolean($responseFields[6]);
        final boolean overdue = reader.readBoolean($responseFields[7]);
        final String completedAt = reader.readString($responseFields[8]);
        final boolean isDefaultMedia = reader.readBoolean($responseFields[9]);
        // Positional arguments matching the constructor's parameter order. The three boolean
        // parameters sit together, so swapping checked and overdue would still compile and only
        // misplace values.
        return new CleaningTaskItem(__typename, taskItemId, text, pdfUrl, videoUrl, username, checked, overdue, completedAt, isDefaultMedia);
      }
    }
  }
}
