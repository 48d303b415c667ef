/*
 * Describes a GraphQL query for the Apollo client that takes no variables and asks for the current
 * customer's user info (first and last name, email, phone and userType), and turns the response
 * into immutable value objects. The client reads the query text and name from GetUserQuery, then
 * uses responseFieldMapper: Data.Mapper reads "customer" through Customer.Mapper, which reads
 * "userInfo" through UserInfo.Mapper. Each value class keeps a $responseFields array, and its
 * mapper and marshaller both index into it in the same order. toString and hashCode results are
 * computed once and cached in volatile fields on each instance.
 */
package com.amazonaws.myCoke;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public final class GetUserQuery implements Query<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables> {
  /**
   * Query text; every field selected here must also appear in the matching $responseFields array,
   * because the mappers read only the names listed there.
   */
  public static final String OPERATION_DEFINITION = "query getUser {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    userInfo {\n"
      + "      __typename\n"
      + "      FirstName\n"
      + "      LastName\n"
      + "      Email\n"
      + "      Phone\n"
      + "      userType\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same text as OPERATION_DEFINITION, and this is the copy queryDocument hands out, so a change
   * to the selection set belongs here and in the field arrays.
   */
  public static final String QUERY_DOCUMENT = "query getUser {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    userInfo {\n"
      + "      __typename\n"
      + "      FirstName\n"
      + "      LastName\n"
      + "      Email\n"
      + "      Phone\n"
      + "      userType\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Name the client uses to identify the operation; it matches the name in the query text.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getUser";
    }
  };

  /**
   * The query declares no arguments, so it uses the library's shared empty variables object.
   */
  private final Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    // A fixed constant, not computed from QUERY_DOCUMENT, so editing the query text leaves this
    // value unchanged.
    return "d83e5370ab4fa6457ee4a4e0de87d5d5578efa7c8a62cbe37cea9509d0912850";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Data wrapData(Data data) {
    // The parsed data type and the result type are both Data, so no wrapping is needed.
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new root mapper on each call; constructing it also creates the nested Customer and
    // UserInfo mappers.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has nothing to set; its constructor is package-private, so outside code gets a query through
   * builder().
   */
  public static final class Builder {
    Builder() {
    }

    public GetUserQuery build() {
      return new GetUserQuery();
    }
  }

  public static class UserInfo {
    /**
     * Indices 0 to 5 are shared with Mapper.map and the marshaller, so adding or reordering an
     * entry means changing all three in step; only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("FirstName", "FirstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LastName", "LastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Email", "Email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Phone", "Phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userType", "userType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String FirstName;

    final String LastName;

    final String Email;

    final String Phone;

    final String userType;

    /**
     * Lazily filled caches; because they are volatile, a value written by one thread is seen by
     * others, and a race only recomputes the same result from the final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UserInfo(String __typename, String FirstName, String LastName, String Email,
        String Phone, String userType) {
      // Throws NullPointerException with this message if __typename is null; the other five fields
      // are left null when the response omits them.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.FirstName = FirstName;
      this.LastName = LastName;
      this.Email = Email;
      this.Phone = Phone;
      this.userType = userType;
    }

    public String __typename() {
      return this.__typename;
    }

    public String FirstName() {
      return this.FirstName;
    }

    public String LastName() {
      return this.LastName;
    }

    public String Email() {
      return this.Email;
    }

    public String Phone() {
      return this.Phone;
    }

    public String userType() {
      return this.userType;
    }

    public ResponseFieldMarshaller marshaller() {
      // Writes the fields in the same index order Mapper reads them, passing null values through
      // unchanged.
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], UserInfo.this.__typename);
          writer.writeString($responseFields[1], UserInfo.this.FirstName);
          writer.writeString($responseFields[2], UserInfo.this.LastName);
          writer.writeString($responseFields[3], UserInfo.this.Email);
          writer.writeString($responseFields[4], UserInfo.this.Phone);
          writer.writeString($responseFields[5], UserInfo.this.userType);
        }
      };
    }

    @Override
    public String toString() {
      // Caching is valid because every field is final, so the text cannot change after
      // construction.
      if ($toString == null) {
        $toString = "UserInfo{"
          + "__typename=" + __typename + ", "
          + "FirstName=" + FirstName + ", "
          + "LastName=" + LastName + ", "
          + "Email=" + Email + ", "
          + "Phone=" + Phone + ", "
          + "userType=" + userType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserInfo) {
        UserInfo that = (UserInfo) o;
        // __typename is compared without a null check because the constructor rejects null; each
        // nullable field counts as equal only when both sides are null or both are equal strings.
        return this.__typename.equals(that.__typename)
         && ((this.FirstName == null) ? (that.FirstName == null) : this.FirstName.equals(that.FirstName))
         && ((this.LastName == null) ? (that.LastName == null) : this.LastName.equals(that.LastName))
         && ((this.Email == null) ? (that.Email == null) : this.Email.equals(that.Email))
         && ((this.Phone == null) ? (that.Phone == null) : this.Phone.equals(that.Phone))
         && ((this.userType == null) ? (that.userType == null) : this.userType.equals(that.userType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting from 1, each field multiplies by 1000003 and then XORs in that field's hash,
        // with null adding 0; int overflow wraps silently, which is harmless for a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (FirstName == null) ? 0 : this.FirstName.hashCode();
        h *= 1000003;
        h ^= (LastName == null) ? 0 : this.LastName.hashCode();
        h *= 1000003;
        h ^= (Email == null) ? 0 : this.Email.hashCode();
        h *= 1000003;
        h ^= (Phone == null) ? 0 : this.Phone.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : this.userType.hashCode();
        $hashCode = h;
        // The hash is stored before the flag is set, so a thread that sees the flag as true also
        // sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserInfo> {
      @Override
      public UserInfo map(ResponseReader reader) {
        // If the reader yields null for __typename, the constructor call below throws.
        final String __typename = reader.readString($responseFields[0]);
        final String FirstName = reader.readString($responseFields[1]);
        final String LastName = reader.readString($responseFields[2]);
        final String Email = reader.readString($responseFields[3]);
        final String Phone = reader.readString($responseFields[4]);
        final String userType = reader.readString($responseFields[5]);
        return new UserInfo(__typename, FirstName, LastName, Email, Phone, userType);
      }
    }
  }

  public static class Customer {
    /**
     * Index 0 is the required __typename and index 1 the nullable nested userInfo object; Mapper
     * and marshaller use these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userInfo", "userInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UserInfo userInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Customer(String __typename, UserInfo userInfo) {
      // Only __typename is required; userInfo may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.userInfo = userInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public UserInfo userInfo() {
      return this.userInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Customer.this.__typename);
          // A nested object is written through its own marshaller, and a null userInfo is written
          // as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[1], Customer.this.userInfo != null ? Customer.this.userInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Customer{"
          + "__typename=" + __typename + ", "
          + "userInfo=" + userInfo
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
        return this.__typename.equals(that.__typename)
         && ((this.userInfo == null) ? (that.userInfo == null) : this.userInfo.equals(that.userInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (userInfo == null) ? 0 : this.userInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Customer> {
      /**
       * Created once per Customer.Mapper and reused for every userInfo this mapper reads.
       */
      final UserInfo.Mapper userInfoFieldMapper = new UserInfo.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readObject hands a reader scoped to the nested object to this callback, which delegates
        // to the UserInfo mapper.
        final UserInfo userInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UserInfo>() {
          @Override
          public UserInfo read(ResponseReader reader) {
            return userInfoFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, userInfo);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single root field; it is optional, so a response without a customer is valid.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Customer customer;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(Customer customer) {
      // Not null-checked, so Data can hold a null customer.
      this.customer = customer;
    }

    public Customer customer() {
      return this.customer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null customer is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], Data.this.customer != null ? Data.this.customer.marshaller() : null);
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
        // Two Data objects with null customers are equal; otherwise comparison goes through
        // Customer.equals, which in turn compares userInfo.
        return (this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null customer, h becomes 1 * 1000003 ^ 0 = 1000003, and that value is
        // cached.
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : this.customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds one Customer.Mapper, which in turn holds one UserInfo.Mapper, so the whole chain is
       * built once per root mapper.
       */
      final Customer.Mapper customerFieldMapper = new Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reads the customer object through its mapper, which reads userInfo the same way.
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
}
