/*
 * Defines the GraphQL query getAML, which fetches a customer's authorized material list,
 * categories and filters, and maps between the response and a tree of immutable Java objects. A
 * caller builds the query with the constructor or Builder, which pack the three optional input
 * objects into Variables. The client then reads the query text, name, id and variables through the
 * Query interface. To parse a response, responseFieldMapper returns a Data.Mapper that walks the
 * tree from the top: each nested type's Mapper reads its fields by index from a static
 * $responseFields array and hands nested objects and lists to the child type's Mapper. Each
 * marshaller() writes the same tree back out in the same index order, and each type caches its
 * toString and hashCode after first use.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_AuthorizedMaterialListInput;
import com.amazonaws.myCoke.type.CEP_CategoriesInput;
import com.amazonaws.myCoke.type.CEP_FiltersInput;
import com.amazonaws.myCoke.type.CustomType;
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
 * Data serves as both the raw and the wrapped result type, which is why wrapData can pass its
 * argument through. An instance keeps only its Variables; the query text, name and id are static
 * and shared by every instance.
 */
public final class GetAMLQuery implements Query<GetAMLQuery.Data, GetAMLQuery.Data, GetAMLQuery.Variables> {
  /**
   * Inside each selection set, the fields appear in the same order as the matching $responseFields
   * array below. The mappers and marshallers index those arrays by position, so adding, removing
   * or reordering a field here means changing the array, the constructor, the marshaller and the
   * Mapper of that type together. The three $-variables are the keys that Variables puts in
   * valueMap and that Customer.$responseFields names in its argument maps.
   */
  public static final String OPERATION_DEFINITION = "query getAML($input: CEP_AuthorizedMaterialListInput, $inputCategories: CEP_CategoriesInput, $inputFilters: CEP_FiltersInput) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    authorizedMaterialList(input: $input) {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        description\n"
      + "        sku\n"
      + "        upc\n"
      + "        sequence\n"
      + "        image\n"
      + "        endDate\n"
      + "        category\n"
      + "        seo\n"
      + "        tradeMark\n"
      + "        seoKeyword\n"
      + "        seoTitle\n"
      + "        consumptionAverage\n"
      + "        filters {\n"
      + "          __typename\n"
      + "          key\n"
      + "          value\n"
      + "        }\n"
      + "        images {\n"
      + "          __typename\n"
      + "          type\n"
      + "          url\n"
      + "        }\n"
      + "        bundleDetails {\n"
      + "          __typename\n"
      + "          bundleSKU\n"
      + "          bundleSEOKeyword\n"
      + "          minQuantity\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    categories(input: $inputCategories) {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        name\n"
      + "        sequence\n"
      + "        subcategories {\n"
      + "          __typename\n"
      + "          items {\n"
      + "            __typename\n"
      + "            name\n"
      + "            sequence\n"
      + "          }\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    filters(input: $inputFilters) {\n"
      + "      __typename\n"
      + "      name\n"
      + "      displayName\n"
      + "      sequence\n"
      + "      subcategories {\n"
      + "        __typename\n"
      + "        sequence\n"
      + "        name\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query text contains no fragment spreads and nothing is appended, so the document is the
   * operation text alone.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returns the same name that follows the word query in OPERATION_DEFINITION. One static instance
   * is shared by all GetAMLQuery objects.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAML";
    }
  };

  /**
   * Set once in the constructor and never replaced. It is the only per-instance state, so two
   * queries differ only in the inputs they were built with.
   */
  private final Variables variables;

  /**
   * No argument is checked, and each may be null. For example, new GetAMLQuery(null, null, null)
   * produces Variables whose valueMap still holds the three keys input, inputCategories and
   * inputFilters, each mapped to null.
   */
  public GetAMLQuery(CEP_AuthorizedMaterialListInput input, CEP_CategoriesInput inputCategories,
      CEP_FiltersInput inputFilters) {
    variables = new Variables(input, inputCategories, inputFilters);
  }

  @Override
  public String operationId() {
    // Returns one fixed string, the same for every instance whatever the variables hold.
    return "0c889d74338c4b1adf79811a6fb0d38430a861b438965b497dc584cb29f2c510";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * The raw and wrapped data types are both Data, so the parsed object is returned unchanged and
   * no conversion happens.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Builds a new Data.Mapper on every call, and so a new tree of child mappers down to
    // Subcategory and Item2. The mappers hold no state beyond those child references, so a tree
    // could be reused, but nothing here does so.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The Builder starts with all three inputs null. Any input whose setter is not called reaches
   * the query as null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root of the response tree. Its one field, customer, is optional and may be null, and every
   * method below handles that case.
   */
  public static class Data implements Operation.Data {
    /**
     * A single entry. The fourth argument, true, marks customer as optional. It takes no
     * arguments, so null is passed for the argument map, and it has no conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    final Customer customer;

    /**
     * $toString, $hashCode and $hashCodeMemoized are filled lazily on first use. They are
     * volatile, so a value written by one thread is visible to others. Two threads that race on
     * first use can each compute the value, and because the inputs are the same final fields they
     * store the same result.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode against 0, because 0 is a valid hash
     * result and would otherwise be recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(Customer customer) {
      this.customer = customer;
    }

    public Customer customer() {
      return this.customer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      // The anonymous marshaller captures this Data. When customer is null it passes null instead
      // of calling customer.marshaller(), so writing a response that has no customer does not
      // throw.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. String concatenation renders a null field as the text
      // null, so Data(null) gives Data{customer=null}. The nested toString of Customer is called
      // only while the string is being built.
      if ($toString == null) {
        $toString = "Data{"
          + "customer=" + customer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Checks identity first, then compares fields. A null customer equals only another null
      // customer, and a non-null customer is compared with Customer.equals.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with customer null, h starts at 1, becomes 1 * 1000003 = 1000003, and XOR
      // with 0 leaves 1000003. That value is cached, and later calls return it without
      // recomputing. The cache assumes the fields, including any lists reachable from them, do not
      // change after construction.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Customer.Mapper when the Mapper is constructed and reuses it for every Data it
     * maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the nested reader for the customer field to customerFieldMapper, which
        // builds the Customer. Data is then constructed around the result.
        final Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Customer>() {
          @Override
          public Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });
        return new Data(customer);
      }
    }
  }

  /**
   * Holds the three top-level selections of the query. authorizedMaterialList and categories are
   * single objects, while filters is a list of Filter1.
   */
  public static class Customer {
    /**
     * Every entry after __typename carries an argument map of the form {input: {kind: Variable,
     * variableName: name}}, which names the query variable that supplies the field's input
     * argument. The three variableName values, input, inputCategories and inputFilters, are the
     * keys Variables puts in valueMap. Index 3 is built with forList because filters is a list,
     * unlike the two forObject entries.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("authorizedMaterialList", "authorizedMaterialList", new UnmodifiableMapBuilder(1)
          .put("input", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build())
        .build(), true, Collections.emptyList()),
      ResponseField.forObject("categories", "categories", new UnmodifiableMapBuilder(1)
          .put("input", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "inputCategories")
          .build())
        .build(), true, Collections.emptyList()),
      ResponseField.forList("filters", "filters", new UnmodifiableMapBuilder(1)
          .put("input", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "inputFilters")
          .build())
        .build(), true, Collections.emptyList())
    };

    /**
     * Never null after construction. equals and hashCode call __typename.equals and
     * __typename.hashCode without a null check because they rely on this.
     */
    final String __typename;

    final AuthorizedMaterialList authorizedMaterialList;

    final Categories categories;

    final List<Filter1> filters;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * When __typename is null, Utils.checkNotNull throws with the message __typename == null. The
     * filters list is stored as the same reference the caller passed, not copied.
     */
    public Customer(String __typename, AuthorizedMaterialList authorizedMaterialList,
        Categories categories, List<Filter1> filters) {
      // Only __typename goes through Utils.checkNotNull. Every other argument is stored as given, null
      // included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.authorizedMaterialList = authorizedMaterialList;
      this.categories = categories;
      this.filters = filters;
    }

    public String __typename() {
      return this.__typename;
    }

    public AuthorizedMaterialList authorizedMaterialList() {
      return this.authorizedMaterialList;
    }

    public Categories categories() {
      return this.categories;
    }

    public List<Filter1> filters() {
      return this.filters;
    }

    /**
     * Writes the fields in the index order of $responseFields. Null object fields are written as
     * null without calling their marshaller, and filters goes through writeList with a ListWriter
     * for its elements.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], authorizedMaterialList != null ? authorizedMaterialList.marshaller() : null);
          writer.writeObject($responseFields[2], categories != null ? categories.marshaller() : null);
          // The ListWriter receives each element as Object, so the cast to Filter1 depends on the
          // list holding only Filter1 instances, which the List<Filter1> type of the field
          // ensures.
          writer.writeList($responseFields[3], filters, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Filter1) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Example: __typename T with everything else null gives Customer{__typename=T,
      // authorizedMaterialList=null, categories=null, filters=null}. Non-null children are
      // rendered through their own cached toString.
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "authorizedMaterialList=" + authorizedMaterialList + ", "
          + "categories=" + categories + ", "
          + "filters=" + filters
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Customer) {
        Customer that = (Customer) o;
        // __typename is compared directly because the constructor forbids null there. Each other
        // field gets a null-aware test. Lists compare with List.equals, element by element in
        // order, so the same Filter1 entries in a different order are not equal.
        return this.__typename.equals(that.__typename)
         && ((this.authorizedMaterialList == null) ? (that.authorizedMaterialList == null) : this.authorizedMaterialList.equals(that.authorizedMaterialList))
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
         && ((this.filters == null) ? (that.filters == null) : this.filters.equals(that.filters));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null field, and int
      // multiplication wraps silently on overflow. The order of folding matters: swapping the
      // values of two fields generally changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (authorizedMaterialList == null) ? 0 : authorizedMaterialList.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        h *= 1000003;
        h ^= (filters == null) ? 0 : filters.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds its three child mappers once and reuses them for every Customer it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Customer> {
      final AuthorizedMaterialList.Mapper authorizedMaterialListFieldMapper = new AuthorizedMaterialList.Mapper();

      final Categories.Mapper categoriesFieldMapper = new Categories.Mapper();

      final Filter1.Mapper filter1FieldMapper = new Filter1.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        // __typename is the one entry whose optional flag is false. If the response still gives
        // null, the Customer constructor rejects it through Utils.checkNotNull.
        final String __typename = reader.readString($responseFields[0]);
        final AuthorizedMaterialList authorizedMaterialList = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AuthorizedMaterialList>() {
          @Override
          public AuthorizedMaterialList read(ResponseReader reader) {
            return authorizedMaterialListFieldMapper.map(reader);
          }
        });
        final Categories categories = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Categories>() {
          @Override
          public Categories read(ResponseReader reader) {
            return categoriesFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once for each element. Each element is read as an object
        // and turned into a Filter1 by the shared filter1FieldMapper.
        final List<Filter1> filters = reader.readList($responseFields[3], new ResponseReader.ListReader<Filter1>() {
          @Override
          public Filter1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Filter1>() {
              @Override
              public Filter1 read(ResponseReader reader) {
                return filter1FieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments are passed in the constructor's order, which matches the index order of
        // $responseFields.
        return new Customer(__typename, authorizedMaterialList, categories, filters);
      }
    }
  }

  /**
   * Wrapper for the result of authorizedMaterialList, which is selected with the input variable.
   * It holds a list of Item.
   */
  public static class AuthorizedMaterialList {
    /**
     * items is optional, so the list reference itself may be null. Only __typename is required.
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

    /**
     * A null items list is accepted. The marshaller, equals, hashCode and toString all handle it
     * without throwing.
     */
    public AuthorizedMaterialList(String __typename, List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    /**
     * Writes __typename, then items. Each element is cast to Item and written through that Item's
     * own marshaller, so the whole Item subtree is written here.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // items.toString renders every Item in full, including their nested lists, so the string can
      // be long. It is built once and then cached.
      if ($toString == null) {
        $toString = "AuthorizedMaterialList{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AuthorizedMaterialList) {
        AuthorizedMaterialList that = (AuthorizedMaterialList) o;
        // Two lists that hold the same Items in a different order are not equal, because
        // List.equals compares them position by position.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with items null: h = 1000003 ^ t, where t is __typename.hashCode(); then h = h *
      // 1000003 with int wraparound, XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Item.Mapper, which in turn holds the Filter, Image and BundleDetail mappers, all
     * reused across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AuthorizedMaterialList> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public AuthorizedMaterialList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element of items becomes an Item through itemFieldMapper, in the order the response
        // lists them.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new AuthorizedMaterialList(__typename, items);
      }
    }
  }

  /**
   * One entry of the material list. It holds string identifiers and text, two Double values
   * (sequence and consumptionAverage), four lists of strings, and three lists of nested objects:
   * Filter, Image and BundleDetail.
   */
  public static class Item {
    /**
     * Indices 0 to 15 follow the field order of the query text, and both marshaller() and
     * Mapper.map read them by position. Index 5 (image) is the only entry built with
     * CustomType.AWSURL, and both sides cast that entry to ResponseField.CustomTypeField, so it must stay at index 5.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.emptyList()),
      ResponseField.forString("sku", "sku", null, true, Collections.emptyList()),
      ResponseField.forString("upc", "upc", null, true, Collections.emptyList()),
      ResponseField.forDouble("sequence", "sequence", null, true, Collections.emptyList()),
      ResponseField.forCustomType("image", "image", null, true, CustomType.AWSURL, Collections.emptyList()),
      ResponseField.forString("endDate", "endDate", null, true, Collections.emptyList()),
      ResponseField.forList("category", "category", null, true, Collections.emptyList()),
      ResponseField.forList("seo", "seo", null, true, Collections.emptyList()),
      ResponseField.forString("tradeMark", "tradeMark", null, true, Collections.emptyList()),
      ResponseField.forList("seoKeyword", "seoKeyword", null, true, Collections.emptyList()),
      ResponseField.forList("seoTitle", "seoTitle", null, true, Collections.emptyList()),
      ResponseField.forDouble("consumptionAverage", "consumptionAverage", null, true, Collections.emptyList()),
      ResponseField.forList("filters", "filters", null, true, Collections.emptyList()),
      ResponseField.forList("images", "images", null, true, Collections.emptyList()),
      ResponseField.forList("bundleDetails", "bundleDetails", null, true, Collections.emptyList())
    };

    /**
     * Never null after construction, the same rule as in every other type in this query.
     */
    final String __typename;

    final String description;

    final String sku;

    final String upc;

    /**
     * sequence is a Double here, but an Integer in Item1, Item2, Filter1 and Subcategory. That is
     * why it is written with writer.writeDouble and read with reader.readDouble instead of writer.writeInt and reader.readInt.
     */
    final Double sequence;

    /**
     * Holds the value decoded for the custom scalar at $responseFields[5]. Mapper.map casts that
     * value to String before storing it here.
     */
    final String image;

    final String endDate;

    /**
     * category, seo, seoKeyword and seoTitle are each a list of plain strings, read with
     * readString and written with writeString one element at a time.
     */
    final List<String> category;

    final List<String> seo;

    final String tradeMark;

    final List<String> seoKeyword;

    final List<String> seoTitle;

    /**
     * A Double like sequence, read and written with readDouble and writeDouble. Because it is
     * boxed, a missing value is null rather than 0.0.
     */
    final Double consumptionAverage;

    final List<Filter> filters;

    final List<Image> images;

    final List<BundleDetail> bundleDetails;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Takes sixteen arguments in the same order as $responseFields. Only __typename is checked.
     * Many neighbouring arguments share a type, so passing sku and upc in swapped order compiles
     * and raises no error at run time.
     */
    public Item(String __typename, String description, String sku, String upc, Double sequence,
        String image, String endDate, List<String> category, List<String> seo, String tradeMark,
        List<String> seoKeyword, List<String> seoTitle, Double consumptionAverage,
        List<Filter> filters, List<Image> images, List<BundleDetail> bundleDetails) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.description = description;
      this.sku = sku;
      this.upc = upc;
      this.sequence = sequence;
      this.image = image;
      this.endDate = endDate;
      this.category = category;
      this.seo = seo;
      this.tradeMark = tradeMark;
      this.seoKeyword = seoKeyword;
      this.seoTitle = seoTitle;
      this.consumptionAverage = consumptionAverage;
      this.filters = filters;
      this.images = images;
      this.bundleDetails = bundleDetails;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String sku() {
      return this.sku;
    }

    public String upc() {
      return this.upc;
    }

    public Double sequence() {
      return this.sequence;
    }

    public String image() {
      return this.image;
    }

    public String endDate() {
      return this.endDate;
    }

    public List<String> category() {
      return this.category;
    }

    public List<String> seo() {
      return this.seo;
    }

    public String tradeMark() {
      return this.tradeMark;
    }

    public List<String> seoKeyword() {
      return this.seoKeyword;
    }

    public List<String> seoTitle() {
      return this.seoTitle;
    }

    public Double consumptionAverage() {
      return this.consumptionAverage;
    }

    public List<Filter> filters() {
      return this.filters;
    }

    public List<Image> images() {
      return this.images;
    }

    public List<BundleDetail> bundleDetails() {
      return this.bundleDetails;
    }

    /**
     * Writes all sixteen fields in index order. Scalars go out as they are, and each list goes
     * through a ListWriter that writes its elements one by one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], description);
          writer.writeString($responseFields[2], sku);
          writer.writeString($responseFields[3], upc);
          writer.writeDouble($responseFields[4], sequence);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], image);
          writer.writeString($responseFields[6], endDate);
          // For string lists each element is written with writeString. The element arrives as
          // Object, and writeString takes it without a cast.
          writer.writeList($responseFields[7], category, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeList($responseFields[8], seo, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeString($responseFields[9], tradeMark);
          writer.writeList($responseFields[10], seoKeyword, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeList($responseFields[11], seoTitle, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeString(value);
            }
          });
          writer.writeDouble($responseFields[12], consumptionAverage);
          // The three object lists cast each element to Filter, Image or BundleDetail and write it
          // through its own marshaller, so nested objects are written in full.
          writer.writeList($responseFields[13], filters, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Filter) value).marshaller());
            }
          });
          writer.writeList($responseFields[14], images, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Image) value).marshaller());
            }
          });
          writer.writeList($responseFields[15], bundleDetails, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((BundleDetail) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The string includes every nested Filter, Image and BundleDetail, so building it walks
        // the whole Item subtree. It is built once and then cached.
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "sku=" + sku + ", "
          + "upc=" + upc + ", "
          + "sequence=" + sequence + ", "
          + "image=" + image + ", "
          + "endDate=" + endDate + ", "
          + "category=" + category + ", "
          + "seo=" + seo + ", "
          + "tradeMark=" + tradeMark + ", "
          + "seoKeyword=" + seoKeyword + ", "
          + "seoTitle=" + seoTitle + ", "
          + "consumptionAverage=" + consumptionAverage + ", "
          + "filters=" + filters + ", "
          + "images=" + images + ", "
          + "bundleDetails=" + bundleDetails
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // sequence and consumptionAverage are compared with Double.equals, which treats two NaN
        // values as equal and treats 0.0 and -0.0 as different. This differs from comparing with
        // ==.
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.sku == null) ? (that.sku == null) : this.sku.equals(that.sku))
         && ((this.upc == null) ? (that.upc == null) : this.upc.equals(that.upc))
         && ((this.sequence == null) ? (that.sequence == null) : this.sequence.equals(that.sequence))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.endDate == null) ? (that.endDate == null) : this.endDate.equals(that.endDate))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.seo == null) ? (that.seo == null) : this.seo.equals(that.seo))
         && ((this.tradeMark == null) ? (that.tradeMark == null) : this.tradeMark.equals(that.tradeMark))
         && ((this.seoKeyword == null) ? (that.seoKeyword == null) : this.seoKeyword.equals(that.seoKeyword))
         && ((this.seoTitle == null) ? (that.seoTitle == null) : this.seoTitle.equals(that.seoTitle))
         && ((this.consumptionAverage == null) ? (that.consumptionAverage == null) : this.consumptionAverage.equals(that.consumptionAverage))
         && ((this.filters == null) ? (that.filters == null) : this.filters.equals(that.filters))
         && ((this.images == null) ? (that.images == null) : this.images.equals(that.images))
         && ((this.bundleDetails == null) ? (that.bundleDetails == null) : this.bundleDetails.equals(that.bundleDetails));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Sixteen rounds of h = h * 1000003 ^ fieldHash. Double.hashCode folds the high and low 32
      // bits of the value, so 0.0 contributes 0 while -0.0 contributes a nonzero hash, which
      // agrees with Double.equals treating them as different.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (sku == null) ? 0 : sku.hashCode();
        h *= 1000003;
        h ^= (upc == null) ? 0 : upc.hashCode();
        h *= 1000003;
        h ^= (sequence == null) ? 0 : sequence.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (endDate == null) ? 0 : endDate.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (seo == null) ? 0 : seo.hashCode();
        h *= 1000003;
        h ^= (tradeMark == null) ? 0 : tradeMark.hashCode();
        h *= 1000003;
        h ^= (seoKeyword == null) ? 0 : seoKeyword.hashCode();
        h *= 1000003;
        h ^= (seoTitle == null) ? 0 : seoTitle.hashCode();
        h *= 1000003;
        h ^= (consumptionAverage == null) ? 0 : consumptionAverage.hashCode();
        h *= 1000003;
        h ^= (filters == null) ? 0 : filters.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : images.hashCode();
        h *= 1000003;
        h ^= (bundleDetails == null) ? 0 : bundleDetails.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested object list. The three are created once with this Mapper
     * and reused for every Item.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Filter.Mapper filterFieldMapper = new Filter.Mapper();

      final Image.Mapper imageFieldMapper = new Image.Mapper();

      final BundleDetail.Mapper bundleDetailFieldMapper = new BundleDetail.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String description = reader.readString($responseFields[1]);
        final String sku = reader.readString($responseFields[2]);
        final String upc = reader.readString($responseFields[3]);
        final Double sequence = reader.readDouble($responseFields[4]);
        // readCustomType returns Object. The cast to String throws ClassCastException if the value
        // decoded for CustomType.AWSURL is anything other than a String.
        final String image = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String endDate = reader.readString($responseFields[6]);
        // The four string lists each use the same reader shape: one readString per element, in the
        // order of the response.
        final List<String> category = reader.readList($responseFields[7], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> seo = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final String tradeMark = reader.readString($responseFields[9]);
        final List<String> seoKeyword = reader.readList($responseFields[10], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final List<String> seoTitle = reader.readList($responseFields[11], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        final Double consumptionAverage = reader.readDouble($responseFields[12]);
        // The three object lists read each element as an object and hand it to the matching child
        // mapper created with this Mapper.
        final List<Filter> filters = reader.readList($responseFields[13], new ResponseReader.ListReader<Filter>() {
          @Override
          public Filter read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Filter>() {
              @Override
              public Filter read(ResponseReader reader) {
                return filterFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Image> images = reader.readList($responseFields[14], new ResponseReader.ListReader<Image>() {
          @Override
          public Image read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
              @Override
              public Image read(ResponseReader reader) {
                return imageFieldMapper.map(reader);
              }
            });
          }
        });
        final List<BundleDetail> bundleDetails = reader.readList($responseFields[15], new ResponseReader.ListReader<BundleDetail>() {
          @Override
          public BundleDetail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BundleDetail>() {
              @Override
              public BundleDetail read(ResponseReader reader) {
                return bundleDetailFieldMapper.map(reader);
              }
            });
          }
        });
        // The arguments must follow the constructor order. The compiler catches only mismatched
        // types, so swapped String arguments such as description and sku would compile.
        return new Item(__typename, description, sku, upc, sequence, image, endDate, category, seo, tradeMark, seoKeyword, seoTitle, consumptionAverage, filters, images, bundleDetails);
      }
    }
  }

  /**
   * A key/value pair attached to an Item. It is a different type from Filter1, the top-level
   * filter under Customer, and the two share no code.
   */
  public static class Filter {
    /**
     * Three entries, where key and value are optional strings and __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.emptyList()),
      ResponseField.forString("value", "value", null, true, Collections.emptyList())
    };

    final String __typename;

    final String key;

    final String value;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * key and value may both be null. Only __typename is passed through Utils.checkNotNull.
     */
    public Filter(String __typename, String key, String value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes __typename, key and value in index order. Null key or value is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], key);
          writer.writeString($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Example: key k and value null give Filter{__typename=T, key=k, value=null}.
        $toString = "Filter{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Filter) {
        Filter that = (Filter) o;
        // Two Filters are equal when the typename, key and value all match, with null equal only
        // to null.
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with key and value null: h = 1000003 ^ t, where t is __typename.hashCode(); then h
      // * 1000003 XOR 0 is applied twice more, with int wraparound.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no child mappers. It builds a Filter from three string reads taken in index order.
     */
    public static final class Mapper implements ResponseFieldMapper<Filter> {
      @Override
      public Filter map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String key = reader.readString($responseFields[1]);
        final String value = reader.readString($responseFields[2]);
        return new Filter(__typename, key, value);
      }
    }
  }

  /**
   * A type/url pair for an Item. Both are plain strings read with readString, unlike Item.image,
   * which goes through the custom type.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final String type;

    final String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * type and url may both be null. Only __typename is checked, and it throws when null.
     */
    public Image(String __typename, String type, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.type = type;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public String type() {
      return this.type;
    }

    public String url() {
      return this.url;
    }

    /**
     * Writes __typename, type and url in index order, as plain strings.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], type);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Example: type t and url u give Image{__typename=T, type=t, url=u}.
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image) {
        Image that = (Image) o;
        // Both string fields are compared null-aware, so an Image with a null url equals only
        // another Image whose url is also null.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same folding as the other types: three rounds of h * 1000003 ^ fieldHash, with 0 for a
      // null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads three strings and builds the Image. It keeps no state.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String type = reader.readString($responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Image(__typename, type, url);
      }
    }
  }

  /**
   * Bundle data for an Item. minQuantity is its only numeric field, and it is an Integer.
   */
  public static class BundleDetail {
    /**
     * Index 3 uses forInt, so minQuantity pairs with readInt and writeInt. Changing it to
     * forDouble would also require changing the field type and both call sites.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("bundleSKU", "bundleSKU", null, true, Collections.emptyList()),
      ResponseField.forString("bundleSEOKeyword", "bundleSEOKeyword", null, true, Collections.emptyList()),
      ResponseField.forInt("minQuantity", "minQuantity", null, true, Collections.emptyList())
    };

    final String __typename;

    final String bundleSKU;

    final String bundleSEOKeyword;

    /**
     * Boxed, so a missing value is null rather than 0.
     */
    final Integer minQuantity;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The two strings and minQuantity may each be null.
     */
    public BundleDetail(String __typename, String bundleSKU, String bundleSEOKeyword,
        Integer minQuantity) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bundleSKU = bundleSKU;
      this.bundleSEOKeyword = bundleSEOKeyword;
      this.minQuantity = minQuantity;
    }

    public String __typename() {
      return this.__typename;
    }

    public String bundleSKU() {
      return this.bundleSKU;
    }

    public String bundleSEOKeyword() {
      return this.bundleSEOKeyword;
    }

    public Integer minQuantity() {
      return this.minQuantity;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], bundleSKU);
          writer.writeString($responseFields[2], bundleSEOKeyword);
          // minQuantity is written with writer.writeInt and read with reader.readInt, the pair used for Integer
          // fields throughout this class.
          writer.writeInt($responseFields[3], minQuantity);
        }
      };
    }

    @Override
    public String toString() {
      // Example: bundleSKU s, bundleSEOKeyword null and minQuantity 3 give
      // BundleDetail{__typename=T, bundleSKU=s, bundleSEOKeyword=null, minQuantity=3}.
      if ($toString == null) {
        $toString = "BundleDetail{"
          + "__typename=" + __typename + ", "
          + "bundleSKU=" + bundleSKU + ", "
          + "bundleSEOKeyword=" + bundleSEOKeyword + ", "
          + "minQuantity=" + minQuantity
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BundleDetail) {
        BundleDetail that = (BundleDetail) o;
        // minQuantity is compared with Integer.equals, so two separately boxed Integers holding 5
        // are equal even when they are different objects.
        return this.__typename.equals(that.__typename)
         && ((this.bundleSKU == null) ? (that.bundleSKU == null) : this.bundleSKU.equals(that.bundleSKU))
         && ((this.bundleSEOKeyword == null) ? (that.bundleSEOKeyword == null) : this.bundleSEOKeyword.equals(that.bundleSEOKeyword))
         && ((this.minQuantity == null) ? (that.minQuantity == null) : this.minQuantity.equals(that.minQuantity));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Integer.hashCode is the int value itself, so minQuantity 5 makes the last step h = h *
      // 1000003 ^ 5.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bundleSKU == null) ? 0 : bundleSKU.hashCode();
        h *= 1000003;
        h ^= (bundleSEOKeyword == null) ? 0 : bundleSEOKeyword.hashCode();
        h *= 1000003;
        h ^= (minQuantity == null) ? 0 : minQuantity.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three strings and the Integer in index order. It keeps no state.
     */
    public static final class Mapper implements ResponseFieldMapper<BundleDetail> {
      @Override
      public BundleDetail map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String bundleSKU = reader.readString($responseFields[1]);
        final String bundleSEOKeyword = reader.readString($responseFields[2]);
        // readInt yields a boxed Integer, which may be null because the field is optional.
        final Integer minQuantity = reader.readInt($responseFields[3]);
        return new BundleDetail(__typename, bundleSKU, bundleSEOKeyword, minQuantity);
      }
    }
  }

  /**
   * Result of the categories field, selected with the inputCategories variable. It holds a list of
   * Item1.
   */
  public static class Categories {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Item1> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null items list is accepted and stored as given.
     */
    public Categories(String __typename, List<Item1> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item1> items() {
      return this.items;
    }

    /**
     * Writes __typename, then each Item1 through its own marshaller, which in turn writes its
     * Subcategories.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item1) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Categories{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Categories) {
        Categories that = (Categories) o;
        // Compares the typename, then items position by position with List.equals.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Example with items null: h = (1000003 ^ t) * 1000003 ^ 0, where t is
        // __typename.hashCode().
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Item1.Mapper, which itself holds a Subcategories.Mapper, both reused across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Categories> {
      final Item1.Mapper item1FieldMapper = new Item1.Mapper();

      @Override
      public Categories map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each element of the categories list becomes an Item1 through item1FieldMapper.
        final List<Item1> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item1>() {
          @Override
          public Item1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item1>() {
              @Override
              public Item1 read(ResponseReader reader) {
                return item1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Categories(__typename, items);
      }
    }
  }

  /**
   * A category with a name, an Integer sequence and a single Subcategories object, which in turn
   * wraps the list of Item2 entries.
   */
  public static class Item1 {
    /**
     * Index 3 is a single nested object, read with reader.readObject. It is not a list read with reader.readList.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forInt("sequence", "sequence", null, true, Collections.emptyList()),
      ResponseField.forObject("subcategories", "subcategories", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final Integer sequence;

    /**
     * May be null. The actual subcategory entries sit in its items list, one level further down.
     */
    final Subcategories subcategories;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. name, sequence and subcategories may each be null.
     */
    public Item1(String __typename, String name, Integer sequence,
        Subcategories subcategories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.sequence = sequence;
      this.subcategories = subcategories;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer sequence() {
      return this.sequence;
    }

    public Subcategories subcategories() {
      return this.subcategories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], sequence);
          // A null subcategories is written as a null object without calling its marshaller.
          writer.writeObject($responseFields[3], subcategories != null ? subcategories.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "sequence=" + sequence + ", "
          + "subcategories=" + subcategories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item1) {
        Item1 that = (Item1) o;
        // subcategories is compared through Subcategories.equals, which in turn compares its Item2
        // list in order.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.sequence == null) ? (that.sequence == null) : this.sequence.equals(that.sequence))
         && ((this.subcategories == null) ? (that.subcategories == null) : this.subcategories.equals(that.subcategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of h * 1000003 ^ fieldHash. The subcategories hash covers its whole nested
      // list.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (sequence == null) ? 0 : sequence.hashCode();
        h *= 1000003;
        h ^= (subcategories == null) ? 0 : subcategories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Subcategories.Mapper and reuses it for every Item1.
     */
    public static final class Mapper implements ResponseFieldMapper<Item1> {
      final Subcategories.Mapper subcategoriesFieldMapper = new Subcategories.Mapper();

      @Override
      public Item1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer sequence = reader.readInt($responseFields[2]);
        // A single object read, not a list, because the selection returns one Subcategories
        // wrapper per category.
        final Subcategories subcategories = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Subcategories>() {
          @Override
          public Subcategories read(ResponseReader reader) {
            return subcategoriesFieldMapper.map(reader);
          }
        });
        return new Item1(__typename, name, sequence, subcategories);
      }
    }
  }

  /**
   * The wrapper inside Item1, whose items are Item2 entries. It has the same shape as Categories,
   * one level down.
   */
  public static class Subcategories {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Item2> items;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null items list is accepted. Only __typename is checked.
     */
    public Subcategories(String __typename, List<Item2> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item2> items() {
      return this.items;
    }

    /**
     * Writes __typename, then each Item2 through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Item2) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subcategories{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subcategories) {
        Subcategories that = (Subcategories) o;
        // Compares the typename, then the Item2 lists position by position.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Item2.Mapper and reuses it for every Subcategories.
     */
    public static final class Mapper implements ResponseFieldMapper<Subcategories> {
      final Item2.Mapper item2FieldMapper = new Item2.Mapper();

      @Override
      public Subcategories map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Item2> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item2>() {
          @Override
          public Item2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item2>() {
              @Override
              public Item2 read(ResponseReader reader) {
                return item2FieldMapper.map(reader);
              }
            });
          }
        });
        return new Subcategories(__typename, items);
      }
    }
  }

  /**
   * Leaf of the category tree, holding a name and an Integer sequence with no nested objects.
   */
  public static class Item2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forInt("sequence", "sequence", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final Integer sequence;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Argument order is (typename, name, sequence). Subcategory uses the reverse order of name and
     * sequence.
     */
    public Item2(String __typename, String name, Integer sequence) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.sequence = sequence;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer sequence() {
      return this.sequence;
    }

    /**
     * Writes __typename, name and sequence in index order, with sequence as an Integer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], sequence);
        }
      };
    }

    @Override
    public String toString() {
      // Example: name a and sequence 2 give Item2{__typename=T, name=a, sequence=2}.
      if ($toString == null) {
        $toString = "Item2{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "sequence=" + sequence
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item2) {
        Item2 that = (Item2) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.sequence == null) ? (that.sequence == null) : this.sequence.equals(that.sequence));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with name and sequence null: h = 1000003 ^ t, where t is __typename.hashCode();
      // then two more rounds of h * 1000003 XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (sequence == null) ? 0 : sequence.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads two strings and an Integer. It keeps no state.
     */
    public static final class Mapper implements ResponseFieldMapper<Item2> {
      @Override
      public Item2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer sequence = reader.readInt($responseFields[2]);
        return new Item2(__typename, name, sequence);
      }
    }
  }

  /**
   * Top-level filter under Customer, selected with inputFilters. It holds a name, a displayName,
   * an Integer sequence and a list of Subcategory.
   */
  public static class Filter1 {
    /**
     * Order is __typename, name, displayName, sequence, subcategories, which matches the filters
     * selection in the query text and the index order used by the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
      ResponseField.forInt("sequence", "sequence", null, true, Collections.emptyList()),
      ResponseField.forList("subcategories", "subcategories", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String displayName;

    final Integer sequence;

    final List<Subcategory> subcategories;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. The subcategories list is stored as the same reference that was
     * passed in.
     */
    public Filter1(String __typename, String name, String displayName, Integer sequence,
        List<Subcategory> subcategories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.displayName = displayName;
      this.sequence = sequence;
      this.subcategories = subcategories;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String displayName() {
      return this.displayName;
    }

    public Integer sequence() {
      return this.sequence;
    }

    public List<Subcategory> subcategories() {
      return this.subcategories;
    }

    /**
     * Writes the four scalars in index order, then each Subcategory through its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], displayName);
          writer.writeInt($responseFields[3], sequence);
          writer.writeList($responseFields[4], subcategories, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((Subcategory) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Filter1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "displayName=" + displayName + ", "
          + "sequence=" + sequence + ", "
          + "subcategories=" + subcategories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Filter1) {
        Filter1 that = (Filter1) o;
        // Compares the typename, then each nullable field with a null-aware test, and finally the
        // Subcategory list in order.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.displayName == null) ? (that.displayName == null) : this.displayName.equals(that.displayName))
         && ((this.sequence == null) ? (that.sequence == null) : this.sequence.equals(that.sequence))
         && ((this.subcategories == null) ? (that.subcategories == null) : this.subcategories.equals(that.subcategories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five rounds of h * 1000003 ^ fieldHash, with 0 for each null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (sequence == null) ? 0 : sequence.hashCode();
        h *= 1000003;
        h ^= (subcategories == null) ? 0 : subcategories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Subcategory.Mapper and reuses it for every Filter1.
     */
    public static final class Mapper implements ResponseFieldMapper<Filter1> {
      final Subcategory.Mapper subcategoryFieldMapper = new Subcategory.Mapper();

      @Override
      public Filter1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String displayName = reader.readString($responseFields[2]);
        final Integer sequence = reader.readInt($responseFields[3]);
        // Each element of subcategories becomes a Subcategory through subcategoryFieldMapper.
        final List<Subcategory> subcategories = reader.readList($responseFields[4], new ResponseReader.ListReader<Subcategory>() {
          @Override
          public Subcategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Subcategory>() {
              @Override
              public Subcategory read(ResponseReader reader) {
                return subcategoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new Filter1(__typename, name, displayName, sequence, subcategories);
      }
    }
  }

  /**
   * Leaf under Filter1. Unlike Item2, sequence comes before name in the array, the constructor and
   * the query text, so index 1 is the Integer and index 2 is the String.
   */
  public static class Subcategory {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("sequence", "sequence", null, true, Collections.emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.emptyList())
    };

    final String __typename;

    final Integer sequence;

    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Argument order is (typename, sequence, name), the reverse of Item2. A call written with
     * Item2's order fails to compile here because the types differ.
     */
    public Subcategory(String __typename, Integer sequence, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sequence = sequence;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer sequence() {
      return this.sequence;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes index 1 with writeInt and index 2 with writeString, following this class's own
          // array order.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], sequence);
          writer.writeString($responseFields[2], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Subcategory{"
          + "__typename=" + __typename + ", "
          + "sequence=" + sequence + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subcategory) {
        Subcategory that = (Subcategory) o;
        // Compares the typename, then sequence with Integer.equals, then name, with null equal
        // only to null.
        return this.__typename.equals(that.__typename)
         && ((this.sequence == null) ? (that.sequence == null) : this.sequence.equals(that.sequence))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: sequence 7 and name null give h = ((1000003 ^ t) * 1000003 ^ 7) * 1000003 ^ 0,
      // where t is __typename.hashCode(), with int wraparound at each multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (sequence == null) ? 0 : sequence.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Subcategory> {
      @Override
      public Subcategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads index 1 as an Integer and index 2 as a String. Swapping these reads would send the
        // values to the wrong readers.
        final Integer sequence = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        return new Subcategory(__typename, sequence, name);
      }
    }
  }

  /**
   * Holds the three query inputs twice: as typed fields for the accessors and the marshaller, and
   * in valueMap under their query variable names.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order input, inputCategories, inputFilters. Being
     * transient, the map is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    private final CEP_AuthorizedMaterialListInput input;

    private final CEP_CategoriesInput inputCategories;

    private final CEP_FiltersInput inputFilters;

    /**
     * Package-private, so callers go through GetAMLQuery's constructor or Builder. Null inputs are
     * stored in valueMap as null values, which LinkedHashMap accepts, so valueMap always holds
     * exactly these three keys.
     */
    Variables(CEP_AuthorizedMaterialListInput input, CEP_CategoriesInput inputCategories,
        CEP_FiltersInput inputFilters) {
      this.input = input;
      this.inputCategories = inputCategories;
      this.inputFilters = inputFilters;
      this.valueMap.put("input", input);
      this.valueMap.put("inputCategories", inputCategories);
      this.valueMap.put("inputFilters", inputFilters);
    }

    public CEP_AuthorizedMaterialListInput input() {
      return input;
    }

    public CEP_CategoriesInput inputCategories() {
      return inputCategories;
    }

    public CEP_FiltersInput inputFilters() {
      return inputFilters;
    }

    /**
     * Writes the three variables in the same fixed order. A null input is written as a null object
     * rather than skipped, and each non-null input provides its own marshaller.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", input != null ? input.marshaller() : null);
          writer.writeObject("inputCategories", inputCategories != null ? inputCategories.marshaller() : null);
          writer.writeObject("inputFilters", inputFilters != null ? inputFilters.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, not a copy. Attempts to modify it throw
      // UnsupportedOperationException, and the view reflects the internal map.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Mutable holder for the three inputs. Each setter returns the builder for chaining and may be
   * called more than once, with the last value taking effect.
   */
  public static final class Builder {
    private CEP_AuthorizedMaterialListInput input;

    private CEP_CategoriesInput inputCategories;

    private CEP_FiltersInput inputFilters;

    /**
     * Package-private, so instances come from GetAMLQuery.builder().
     */
    Builder() {
    }

    public Builder input(CEP_AuthorizedMaterialListInput input) {
      this.input = input;
      return this;
    }

    public Builder inputCategories(CEP_CategoriesInput inputCategories) {
      this.inputCategories = inputCategories;
      return this;
    }

    public Builder inputFilters(CEP_FiltersInput inputFilters) {
      this.inputFilters = inputFilters;
      return this;
    }

    /**
     * Passes the current values to the GetAMLQuery constructor, with null for any setter not
     * called. The builder stays usable, and a later build reflects any setter calls made after the
     * earlier one.
     */
    public GetAMLQuery build() {
      return new GetAMLQuery(input, inputCategories, inputFilters);
    }
  }
}
