/*
 * Builds one GraphQL query that fetches a product listing for a region and a language, and turns
 * the response into immutable Java objects through the Apollo runtime interfaces. A caller makes
 * the query with builder() or the constructor, which packs region and language into Variables; the
 * runtime then reads name(), queryDocument() and variables() to send it, and calls
 * responseFieldMapper() to parse the reply. Parsing runs top-down: Data.Mapper reads coreProducts,
 * CoreProducts.Mapper reads each item, and Item.Mapper reads each filter. Each response class
 * keeps a static $responseFields array whose positions its marshaller and mapper share, and caches
 * its toString and hashCode after first use.
 */
package com.amazonaws.myCoke;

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

/**
 * Data is used as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class CoreProductsQuery implements Query<CoreProductsQuery.Data, CoreProductsQuery.Data,
CoreProductsQuery.Variables>  {
    public static final String OPERATION_DEFINITION =
            "query coreProducts($region: String, $language: String) {\n"
                    + "  coreProducts(region: $region, language: $language) {\n"
                    + "    __typename\n"
                    + "    items {\n"
                    + "      __typename\n"
                    + "      description\n"
                    + "      sequence\n"
                    + "      image\n"
                    + "      category\n"
                    + "      seo\n"
                    + "      filter {\n"
                    + "        __typename\n"
                    + "        key\n"
                    + "        value\n"
                    + "      }\n"
                    + "    }\n"
                    + "  }\n"
                    + "}";
    /**
     * Query text returned by queryDocument(); every field selected here has a matching
     * ResponseField entry below, so adding a field to one without the other leaves it either
     * unrequested or unread.
     */
    public static final String QUERY_DOCUMENT = "query coreProducts($region: String, $language: String) {\n"
            + "  coreProducts(region: $region, language: $language) {\n"
            + "    __typename\n"
            + "    items {\n"
            + "      __typename\n"
            + "      description\n"
            + "      sequence\n"
            + "      image\n"
            + "      category\n"
            + "      seo\n"
            + "      filter {\n"
            + "        __typename\n"
            + "        key\n"
            + "        value\n"
            + "      }\n"
            + "    }\n"
            + "  }\n"
            + "}";

    /**
     * One shared instance returned by name(); its name matches the operation name in the query
     * text.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "coreProducts";
        }
    };

    /**
     * Built once in the constructor and never replaced, so variables() hands out the same object
     * on every call.
     */
    private final Variables CoreProductsQuery_variables;

    /**
     * Starts a Builder with both variables unset, which means null unless a setter is called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Neither argument is checked; both query variables are declared without '!', so a null passes
     * through as a null variable value.
     */
    public CoreProductsQuery(String region, String language) {
        CoreProductsQuery_variables = new Variables(region, language);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper per call, each with its own chain of nested mappers, so no mapper
        // instance is shared between calls.
        return new Data.Mapper();
    }

    @Override
    public Variables variables() {
        return CoreProductsQuery_variables;
    }

    @Override
    public String operationId() {
        // Returns a constant that does not depend on the variables, so every instance reports the
        // same identifier.
        return "98f3dc62974feaea81a4bd27fb8d32c4466564e61db9bf7c085f3fb8ebb2e6fd";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is already the wrapped type, so the parsed object is returned unchanged.
        return data;
    }

    /**
     * One element of the items list; only __typename is required and every other field may be
     * null.
     */
    public static class Item {
        /**
         * Position is a contract: marshal() writes and Mapper.map() reads by index 0 to 6, so
         * reordering this array without updating both would put values under the wrong field. The
         * fourth factory argument is the optional flag; only __typename passes false, matching the
         * constructor's null check. category and seo are lists of strings, filter a list of Filter
         * objects.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("description", "description", null, true, Collections.emptyList()),
                ResponseField.forDouble("sequence", "sequence", null, true, Collections.emptyList()),
                ResponseField.forString("image", "image", null, true, Collections.emptyList()),
                ResponseField.forList("category", "category", null, true, Collections.emptyList()),
                ResponseField.forList("seo", "seo", null, true, Collections.emptyList()),
                ResponseField.forList("filter", "filter", null, true, Collections.emptyList())
        };
        final String __typename;
        final String description;
        final Double sequence;
        final String image;
        final List<String> category;

        final List<String> seo;

        final List<Filter> filter;
        /**
         * Caches for toString and hashCode; volatile makes a value written by one thread visible
         * to others. Two threads may both compute on first use, but since every field is final
         * they store the same result.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Item(String typename, String description, Double sequence, String image, List<String>
                category, List<String> seo, List<Filter> filter) {
            // The only required field; checkNotNull throws with the given message when it is null,
            // which lets equals and hashCode call methods on __typename without a null test.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.description = description;
            this.sequence = sequence;
            this.image = image;
            // Lists are kept as passed, not copied; callers must leave them unchanged afterwards
            // or the cached string and hash stop matching the contents.
            this.category = category;

            this.seo = seo;
            this.filter = filter;
        }

        public String __typename() {
            return this.__typename;
        }

        public String description() {
            return this.description;
        }

        public Double sequence() {
            return this.sequence;
        }

        public String image() {
            return this.image;
        }


        public List<String> category() {
            return this.category;
        }

        public List<String> seo()
        {
            return this.seo;
        }

        public List<Filter> filter() {
            return this.filter;
        }

        /**
         * A new marshaller per call that writes this item's fields in $responseFields order when
         * marshal runs.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Item.this.__typename);
                    writer.writeString($responseFields[1], Item.this.description);
                    writer.writeDouble($responseFields[2], Item.this.sequence);
                    writer.writeString($responseFields[3], Item.this.image);
                    // List writers receive each element as Object; category and seo elements are
                    // written as strings, filter elements by delegating to each Filter's own
                    // marshaller.
                    writer.writeList($responseFields[4], Item.this.category, new ResponseWriter.ListWriter() {
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeString(item);
                        }
                    });
                    writer.writeList($responseFields[5], Item.this.seo, new ResponseWriter.ListWriter() {
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeString(item);
                        }
                    });
                    writer.writeList($responseFields[6], Item.this.filter, new ResponseWriter.ListWriter() {
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            // The cast relies on filter holding only Filter elements; any other
                            // element type fails here with ClassCastException.
                            listItemWriter.writeObject(((CoreProductsQuery.Filter)item).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            // Built on the first call only; later calls return the same string. Lists print
            // through their own toString, so filters appear as Filter{...} entries.
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", "

                        + "description=" + this.description + ", "
                        + "sequence=" + this.sequence + ", "
                        + "image=" + this.image + ", "
                        + "category=" + this.category + ", "
                        + "seo=" + this.seo + ", "
                        + "filter=" + this.filter + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item) {
                Item that = (Item)o;
                // Fields compare in declaration order; each nullable field matches only when both
                // sides are null or equal by equals(), and lists compare element by element, so
                // Filter.equals decides filter equality.
                return (this.__typename.equals(that.__typename) && ((this.description == null)
                        ? (that.description == null)
                        : this.description.equals(that.description)) && ((this.sequence == null)
                        ? (that.sequence == null)
                        : this.sequence.equals(that.sequence)) && ((this.image == null)
                        ? (that.image == null)
                        : this.image.equals(that.image)) && ((this.category == null)
                        ? (that.category == null)
                        : this.category.equals(that.category)) && ((this.seo == null)
                        ? (that.seo == null)
                        : this.seo.equals(that.seo)) && ((this.filter == null)
                        ? (that.filter == null)
                        : this.filter.equals(that.filter)));
            }
            return false;
        }

        public int hashCode() {
            // The same multiply-then-xor pattern is used in every class here: h starts at 1, and
            // for each field h is multiplied by 1000003 and xored with the field's hash, or 0 for
            // null. Multiplying before each xor makes the result depend on field order; int
            // overflow simply wraps.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.description == null) ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= (this.sequence == null) ? 0 : this.sequence.hashCode();
                h *= 1000003;
                h ^= (this.image == null) ? 0 : this.image.hashCode();
                h *= 1000003;
                h ^= (this.category == null) ? 0 : this.category.hashCode();
                h *= 1000003;
                h ^= (this.seo == null) ? 0 : this.seo.hashCode();
                h *= 1000003;
                h ^= (this.filter == null) ? 0 : this.filter.hashCode();
                // The hash is stored before the flag is set, so a thread that reads the volatile
                // flag as true also sees the stored hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }


        /**
         * One Filter.Mapper is created per Item.Mapper and reused for every filter of every item
         * it maps.
         */
        public static final class Mapper implements ResponseFieldMapper<Item> {
            final CoreProductsQuery.Filter.Mapper filterFieldMapper = new CoreProductsQuery.Filter.Mapper();

            public CoreProductsQuery.Item map(ResponseReader reader) {
                // Values are read in constructor order, which is also $responseFields index order;
                // a null __typename makes the Item constructor throw.
                return new CoreProductsQuery.Item(reader
                        .readString($responseFields[0]), reader.readString($responseFields[1]),

                        reader.readDouble($responseFields[2]), reader.readString($responseFields[3]),
                        reader.readList($responseFields[4], new ResponseReader.ListReader<String>() {
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        }),
                        reader.readList($responseFields[5], new ResponseReader.ListReader<String>() {
                            public String read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readString();
                            }
                        }),
                        reader.readList($responseFields[6], new ResponseReader.ListReader<CoreProductsQuery.Filter>() {
                            public CoreProductsQuery.Filter read(ResponseReader.ListItemReader listItemReader) {
                                // Each filter element is a nested object, so readObject supplies a
                                // reader scoped to that element and hands it to the shared Filter
                                // mapper.
                                return listItemReader.readObject(new ResponseReader.ObjectReader<CoreProductsQuery.Filter>() {
                                    public CoreProductsQuery.Filter read(ResponseReader reader) {
                                        return CoreProductsQuery.Item.Mapper.this.filterFieldMapper.map(reader);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * Result of the coreProducts field: its type name and the list of items, which may be null.
     */
    public static class CoreProducts {
        /**
         * Index 0 is the required __typename and index 1 the optional items list; marshal and
         * Mapper.map both use these positions.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("items", "items", null, true, Collections.emptyList())
        };
        final String __typename;
        final List<Item> items;
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public CoreProducts(String typename, List<Item> items) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.items = items;
        }

        public String __typename() {
            return this.__typename;
        }


        public List<Item> items() {
            return this.items;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CoreProductsQuery.CoreProducts.this.__typename);
                    // Each item is written by its own marshaller, which writes its filters the
                    // same way, so the whole tree is written recursively.
                    writer.writeList($responseFields[1], CoreProductsQuery.CoreProducts.this.items, new ResponseWriter.ListWriter() {
                        public void write(Object item, ResponseWriter.ListItemWriter listItemWriter) {
                            listItemWriter.writeObject(((CoreProductsQuery.Item)item).marshaller());
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // items prints through List.toString, which calls each Item's cached toString.
                this.$toString = "CoreProducts{__typename=" + this.__typename + ", items="+this.items+"}";

            }
            return this.$toString;
        }



        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CoreProducts) {
                CoreProducts that = (CoreProducts)o;
                // __typename is never null after construction, so it is compared directly; items
                // uses the null-aware test and list equality, which calls Item.equals per element.
                return (this.__typename.equals(that.__typename) && ((this.items == null)
                        ? (that.items == null)
                        : this.items.equals(that.items)) );
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // With items null the last step xors in 0, so the result is (1000003 ^ typename
                // hash) multiplied by 1000003 with int wraparound.
                h ^= (this.items == null) ? 0 : this.items.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }


        public static final class Mapper implements ResponseFieldMapper<CoreProducts> {
            /**
             * Holds one Item.Mapper, which holds one Filter.Mapper; both are reused for every
             * element this mapper reads.
             */
            final CoreProductsQuery.Item.Mapper itemFieldMapper = new CoreProductsQuery.Item.Mapper();

            public CoreProductsQuery.CoreProducts map(ResponseReader reader) {
                return new CoreProductsQuery.CoreProducts(reader
                        .readString($responseFields[0]),

                        reader.readList($responseFields[1], new ResponseReader.ListReader<CoreProductsQuery.Item>() {
                            public CoreProductsQuery.Item read(ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new ResponseReader.ObjectReader<CoreProductsQuery.Item>() {
                                    public CoreProductsQuery.Item read(ResponseReader reader) {
                                        return CoreProductsQuery.CoreProducts.Mapper.this.itemFieldMapper.map(reader);
                                    }
                                });
                            }
                        }));
            }
        }
    }

    /**
     * Key and value pair attached to an item; key and value may each be null.
     */
    public static class Filter {
        /**
         * Positions 0 to 2 are shared by marshal and Mapper.map.
         */
        static final ResponseField[] $responseFields = {ResponseField
                .forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("key", "key", null, true, Collections.emptyList()),
                ResponseField.forString("value", "value", null, true, Collections.emptyList())
        };
        final String __typename;
        final String key;
        final String value;
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Filter(String typename, String key, String value) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.key = key;
            this.value = value;
        }

        public String __typename() {
            return this.__typename;
        }

        public String key() {
            return this.key;
        }

        public String value() {
            return this.value;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], CoreProductsQuery.Filter.this.__typename);
                    writer.writeString($responseFields[1], CoreProductsQuery.Filter.this.key);
                    writer.writeString($responseFields[2], CoreProductsQuery.Filter.this.value);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Filter{__typename=" + this.__typename + ", " + "key=" + this.key + ", "

                        + "value=" + this.value
                        + "}";

            }
            return this.$toString;
        }



        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Filter) {
                Filter that = (Filter)o;
                // Same null-aware comparison as Item: __typename directly, key and value equal
                // only when both are null or equal by equals().
                return (this.__typename.equals(that.__typename) && ((this.key == null)
                        ? (that.key == null)
                        : this.key.equals(that.key)) && ((this.value == null)
                        ? (that.value == null)
                        : this.value.equals(that.value)));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: for __typename "A" (hash 65), h becomes 1000003, then 1000003 ^ 65 =
                // 999938, before two more multiply steps with xor 0 for null key and value.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.key == null) ? 0 : this.key.hashCode();
                h *= 1000003;
                h ^= (this.value == null) ? 0 : this.value.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }



        public static final class Mapper implements ResponseFieldMapper<Filter> {
            public CoreProductsQuery.Filter map(ResponseReader reader) {
                // Reads __typename, key and value by position; there are no nested objects, so no
                // sub-mapper is needed.
                return new CoreProductsQuery.Filter(reader.readString($responseFields[0]), reader
                        .readString($responseFields[1]),

                        reader.readString($responseFields[2]));
            }
        }
    }

    /**
     * Root of a parsed response; its single field coreProducts may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map tells the runtime that the field's language and region arguments come
         * from the operation variables of the same names, mirroring coreProducts(region: $region,
         * language: $language) in the query text. Each builder gets the size hint 2 for its two
         * entries. The optional flag is true, so a null coreProducts is accepted.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("coreProducts", "coreProducts", new UnmodifiableMapBuilder<String, Object>(2)
                .put("language", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "language").build())
                .put("region", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "region").build()).build(), true,
                Collections.emptyList())
        };
        final CoreProducts coreProducts;
        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * No null check, so a response without coreProducts still builds a Data.
         */
        public Data(CoreProducts coreProducts) {
            this.coreProducts = coreProducts;
        }

        public CoreProducts coreProducts() { return this.coreProducts; }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null coreProducts is written as a null object rather than skipped.
                    writer.writeObject(CoreProductsQuery.Data.$responseFields[0], (CoreProductsQuery.Data.this
                            .coreProducts != null) ? CoreProductsQuery.Data.this.coreProducts.marshaller() : null);
                }
            };
        }

        public String toString() {
            if (this.$toString == null){
                this.$toString = "Data{coreProducts=" + this.coreProducts + "}";

            }
            return this.$toString;
        }


        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data) o;
                // Two Data objects with null coreProducts are equal; otherwise CoreProducts.equals
                // decides.
                return ((this.coreProducts == null) ? (that.coreProducts == null)
                        : this.coreProducts.equals(that.coreProducts));

            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Example: with coreProducts null, h goes from 1 to 1000003, then 1000003 ^ 0, so
                // hashCode returns 1000003.
                h ^= (this.coreProducts == null) ? 0 : this.coreProducts.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final CoreProducts.Mapper coreProductsFieldMapper = new CoreProducts.Mapper();

            public Data map(ResponseReader reader) {
                // readObject supplies a reader scoped to the coreProducts object and passes it to
                // the held CoreProducts mapper.
                CoreProducts coreProducts = reader.readObject(CoreProductsQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<CoreProducts>() {
                    public CoreProducts read(ResponseReader reader) {
                        return CoreProductsQuery.Data.Mapper.this.coreProductsFieldMapper.map(reader);
                    }
                });
                return new Data(coreProducts);
            }
        }
    }

    /**
     * Mutable collector of the two variables; build() can be called more than once, each time
     * making a new query from the current values.
     */
    public static final class Builder {
        private String region;

        private String language;

        /**
         * Package-private, so code outside this package gets a Builder only through
         * CoreProductsQuery.builder().
         */
        Builder() {}

        public CoreProductsQuery build() {
            return new CoreProductsQuery(this.region, this.language);
        }

        public Builder region(String region) {
            this.region = region;
            // Returns this so calls chain, as in builder().region(r).language(l).build().
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }
    }

    /**
     * Immutable holder of the query's two variables, offered both as fields and as a name-to-value
     * map.
     */
    public static final class Variables extends Operation.Variables {
        private final String region;
        private final String language;
        /**
         * LinkedHashMap keeps insertion order, so the map lists region before language; transient
         * leaves it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String region, String language) {
            this.region = region;
            this.language = language;
            // Both keys are added even when the value is null, since LinkedHashMap accepts null
            // values, so the map always has exactly two entries.
            this.valueMap.put("region", region);
            this.valueMap.put("language", language);
        }

        public String region() {
            return this.region;
        }

        public String language() {
            return this.language;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes both variables by name in the same order as the map; null values are
                    // handed to the writer as they are.
                    writer.writeString("region", CoreProductsQuery.Variables.this.region);
                    writer.writeString("language", CoreProductsQuery.Variables.this.language);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view, so callers cannot change the stored variables through it; the
            // backing map is not changed after construction.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }
}
