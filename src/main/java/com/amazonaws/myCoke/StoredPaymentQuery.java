/*
 * Describes the storedPayment query and maps its reply into nested immutable objects: Data holds
 * an optional Customer, which holds an optional StoredPayments, which holds a list of payment Item
 * entries. The caller's input travels in Variables and is bound to the storedPayments field under
 * customer, not to the top-level field, as the argument map in Customer.$responseFields shows. To
 * parse a reply, Data.Mapper reads customer, Customer.Mapper reads storedPayments, and
 * StoredPayments.Mapper reads each list element through Item.Mapper. Every level keeps its
 * $responseFields array, marshaller, Mapper and the query's selection in the same field order, so
 * a change to one must be made to all.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_GetStoredPayments;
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
 * Operation class for the storedPayment query: the stored payment methods of the customer for an
 * outlet. Same form as the other operations of this package.
 */
public final class StoredPaymentQuery implements Query<StoredPaymentQuery.Data, StoredPaymentQuery.Data, StoredPaymentQuery.Variables> {
  /**
   * customer takes no arguments; only storedPayments receives $input. Every object level selects
   * __typename because each value class below requires it.
   */
  public static final String OPERATION_DEFINITION = "query storedPayment($input: CEP_GetStoredPayments) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    storedPayments(input: $input) {\n"
      + "      __typename\n"
      + "      items {\n"
      + "        __typename\n"
      + "        cardType\n"
      + "        displayName\n"
      + "        accountNumber\n"
      + "        expMonth\n"
      + "        expYear\n"
      + "        paymentType\n"
      + "        id\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * The query text sent to the server is exactly the definition above, with nothing appended.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Shared constant name, independent of the instance and its variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "storedPayment";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object on
   * every call.
   */
  private final StoredPaymentQuery.Variables variables;

  /**
   * input may be null; the Variables object then carries a null "input" entry.
   */
  public StoredPaymentQuery(CEP_GetStoredPayments input) {
    this.variables = new StoredPaymentQuery.Variables(input);
  }

  /**
   * The same constant for every instance; it does not vary with the input variable.
   */
  @Override
  public String operationId() {
    return "b7f71c39b27217f1aeb4e8328c186882ea52aeafd47868a9f259b13581b03b72";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public StoredPaymentQuery.Variables variables() {
    return variables;
  }

  /**
   * Each call builds a fresh chain of mappers: Data, Customer, StoredPayments and Item.
   */
  @Override
  public ResponseFieldMapper<StoredPaymentQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed value is returned as given.
   */
  @Override
  public StoredPaymentQuery.Data wrapData(StoredPaymentQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the input before construction. If input is never set, build() still succeeds and
   * gives a query whose input is null.
   */
  public static final class Builder {
    private CEP_GetStoredPayments input;

    Builder() {
    }

    public Builder input(CEP_GetStoredPayments input) {
      this.input = input;
      return this;
    }

    public StoredPaymentQuery build() {
      return new StoredPaymentQuery(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CEP_GetStoredPayments input;
    /**
     * Always holds exactly one entry under "input", set in the constructor even when input is
     * null.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_GetStoredPayments input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_GetStoredPayments input() {
      return input;
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // With a null input, null is handed to writeObject instead of calling marshaller() on
          // it; otherwise the input's own marshaller writes its fields.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the backing map; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * customer has no argument map (null) and is optional (true), so a reply without a customer
     * still maps to a Data object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())
    };

    final Customer customer;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache lazily computed values. volatile makes a
     * write visible across threads; two threads may both compute the same value before it is
     * cached.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(Customer customer) {
      this.customer = customer;
    }

    public Customer customer() {
      return customer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null customer is passed on as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "customer=" + customer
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
        // Equality rests entirely on Customer.equals; two Data objects that both have a null
        // customer are equal.
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once. Example with customer == null: h = 1 * 1000003 = 1000003, and XOR with
      // 0 leaves 1000003, which is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Customer.Mapper is created per Data.Mapper and reused for each read.
       */
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested customer object is read through an ObjectReader that delegates to
        // customerFieldMapper.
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
   * The customer level of the reply. It is the level whose child field, storedPayments, takes the
   * query's input argument.
   */
  public static class Customer {
    /**
     * The second entry's argument map {input: {kind: Variable, variableName: input}} binds the
     * storedPayments argument to the $input variable when the request is sent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("storedPayments", "storedPayments", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
          .build()).build(), true, Collections.emptyList())
    };

    final String __typename;

    final StoredPayments storedPayments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, StoredPayments storedPayments) {
      // Rejects a null __typename with the message "__typename == null"; storedPayments may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.storedPayments = storedPayments;
    }

    public String __typename() {
      return this.__typename;
    }

    public StoredPayments storedPayments() {
      return this.storedPayments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null storedPayments is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[1], storedPayments != null ? storedPayments.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "storedPayments=" + storedPayments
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
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && (this.storedPayments == null ? that.storedPayments == null : this.storedPayments.equals(that.storedPayments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes __typename, then storedPayments. Example with storedPayments == null: h = (1000003 ^
      // __typename.hashCode()) * 1000003, with int wraparound, then XOR 0 leaves it unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (storedPayments == null) ? 0 : storedPayments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      final StoredPayments.Mapper storedPaymentsFieldMapper = new StoredPayments.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested storedPayments object is read through the shared storedPaymentsFieldMapper.
        final StoredPayments storedPayments = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StoredPayments>() {
          @Override
          public StoredPayments read(ResponseReader reader) {
            return storedPaymentsFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, storedPayments);
      }
    }
  }

  /**
   * Container that holds the optional list of stored payment items.
   */
  public static class StoredPayments {
    /**
     * __typename (index 0) is required; items (index 1) is an optional list. The marshaller and
     * Mapper use these indices in this order.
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

    public StoredPayments(String __typename, List<Item> items) {
      // Rejects a null __typename; a null items list is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
          writer.writeString($responseFields[0], __typename);
          // Each element is cast to Item and written through that item's own marshaller.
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
      if ($toString == null) {
        $toString = "StoredPayments{"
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
      if (o instanceof StoredPayments) {
        StoredPayments that = (StoredPayments) o;
        return this.__typename.equals(that.__typename)
         && (this.items == null ? that.items == null : this.items.equals(that.items));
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
        // List.hashCode depends on element order and on Item.hashCode, so the same items in a
        // different order usually give a different hash.
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<StoredPayments> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public StoredPayments map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per array element; each element is read as a nested
        // object by the shared itemFieldMapper.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new StoredPayments(__typename, items);
      }
    }
  }

  /**
   * One stored payment method. Every field is kept as the String received, including expMonth and
   * expYear, with no parsing or validation.
   */
  public static class Item {
    /**
     * Eight fields in fixed index order 0 to 7, used by the marshaller and by Mapper.map. Only
     * __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("cardType", "cardType", null, true, Collections.emptyList()),
      ResponseField.forString("displayName", "displayName", null, true, Collections.emptyList()),
      ResponseField.forString("accountNumber", "accountNumber", null, true, Collections.emptyList()),
      ResponseField.forString("expMonth", "expMonth", null, true, Collections.emptyList()),
      ResponseField.forString("expYear", "expYear", null, true, Collections.emptyList()),
      ResponseField.forString("paymentType", "paymentType", null, true, Collections.emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.emptyList())
    };

    final String __typename;

    final String cardType;

    final String displayName;

    final String accountNumber;

    final String expMonth;

    final String expYear;

    final String paymentType;

    final String id;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Item(String __typename, String cardType, String displayName, String accountNumber, String expMonth, String expYear, String paymentType, String id) {
      // Only __typename is checked; the other seven fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cardType = cardType;
      this.displayName = displayName;
      this.accountNumber = accountNumber;
      this.expMonth = expMonth;
      this.expYear = expYear;
      this.paymentType = paymentType;
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public String cardType() {
      return this.cardType;
    }

    public String displayName() {
      return this.displayName;
    }

    public String accountNumber() {
      return this.accountNumber;
    }

    public String expMonth() {
      return this.expMonth;
    }

    public String expYear() {
      return this.expYear;
    }

    public String paymentType() {
      return this.paymentType;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow the $responseFields index order, pairing each entry with its field.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cardType);
          writer.writeString($responseFields[2], displayName);
          writer.writeString($responseFields[3], accountNumber);
          writer.writeString($responseFields[4], expMonth);
          writer.writeString($responseFields[5], expYear);
          writer.writeString($responseFields[6], paymentType);
          writer.writeString($responseFields[7], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built on the first call and cached; it lists every field in declaration order.
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "cardType=" + cardType + ", "
          + "displayName=" + displayName + ", "
          + "accountNumber=" + accountNumber + ", "
          + "expMonth=" + expMonth + ", "
          + "expYear=" + expYear + ", "
          + "paymentType=" + paymentType + ", "
          + "id=" + id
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
        // All eight fields must match. A null optional field equals only null on the other side.
        return this.__typename.equals(that.__typename)
         && (this.cardType == null ? that.cardType == null : this.cardType.equals(that.cardType))
         && (this.displayName == null ? that.displayName == null : this.displayName.equals(that.displayName))
         && (this.accountNumber == null ? that.accountNumber == null : this.accountNumber.equals(that.accountNumber))
         && (this.expMonth == null ? that.expMonth == null : this.expMonth.equals(that.expMonth))
         && (this.expYear == null ? that.expYear == null : this.expYear.equals(that.expYear))
         && (this.paymentType == null ? that.paymentType == null : this.paymentType.equals(that.paymentType))
         && (this.id == null ? that.id == null : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight rounds of multiply by 1000003 and XOR, in field order. If all seven optional fields
      // are null, the result is (1000003 ^ __typename.hashCode()) after seven further
      // multiplications by 1000003, each followed by XOR 0, with int wraparound.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cardType == null) ? 0 : cardType.hashCode();
        h *= 1000003;
        h ^= (displayName == null) ? 0 : displayName.hashCode();
        h *= 1000003;
        h ^= (accountNumber == null) ? 0 : accountNumber.hashCode();
        h *= 1000003;
        h ^= (expMonth == null) ? 0 : expMonth.hashCode();
        h *= 1000003;
        h ^= (expYear == null) ? 0 : expYear.hashCode();
        h *= 1000003;
        h ^= (paymentType == null) ? 0 : paymentType.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        // Each read uses the $responseFields entry at its matching index.
        final String __typename = reader.readString($responseFields[0]);
        final String cardType = reader.readString($responseFields[1]);
        final String displayName = reader.readString($responseFields[2]);
        final String accountNumber = reader.readString($responseFields[3]);
        final String expMonth = reader.readString($responseFields[4]);
        final String expYear = reader.readString($responseFields[5]);
        final String paymentType = reader.readString($responseFields[6]);
        final String id = reader.readString($responseFields[7]);
        // The argument order must match the constructor's parameter order. All eight values are
        // Strings, so swapping two would still compile but would store each value in the wrong
        // field.
        return new Item(__typename, cardType, displayName, accountNumber, expMonth, expYear, paymentType, id);
      }
    }
  }
}
