/*
 * Defines a GraphQL mutation named updateUser for the Apollo client. It holds the operation text,
 * carries one CEP_UserInput value as the $input variable, and turns a response into a tree of
 * immutable objects. Callers create the operation through the constructor or Builder. Variables
 * exposes the input both as a map and through a marshaller that writes it under the name input. On
 * the way back, Data.Mapper reads the customer object and passes each nested object to the next
 * mapper, Customer to UserInfo to UserInfo1, following the nesting of OPERATION_DEFINITION; each
 * of these classes can also write itself back out through its marshaller.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_UserInput;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.InputFieldMarshaller;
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

public final class UpdateUserMutation implements Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, UpdateUserMutation.Variables> {
  /**
   * The selection set here must stay in step with the $responseFields arrays below. Each mapper
   * reads only the fields listed in its own array, so a field added to this text but not to an
   * array never reaches the result objects.
   */
  public static final String OPERATION_DEFINITION = "mutation updateUser($input: CEP_UserInput) {\n"
      + "  customer {\n"
      + "    __typename\n"
      + "    userInfo(input: $input) {\n"
      + "      __typename\n"
      + "      success\n"
      + "      messages\n"
      + "      userInfo {\n"
      + "        __typename\n"
      + "        firstName\n"
      + "        lastName\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same string as OPERATION_DEFINITION under a second name; queryDocument() returns this alias.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * One shared instance for every operation object; the name it returns matches the one declared
   * in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateUser";
    }
  };

  private final UpdateUserMutation.Variables variables;

  /**
   * Wraps input in Variables at once, so the variables stay fixed for the life of this operation;
   * a null input is stored as is.
   */
  public UpdateUserMutation(CEP_UserInput input) {
    variables = new UpdateUserMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // A fixed constant, not computed from QUERY_DOCUMENT at runtime, so editing the document text
    // leaves this value unchanged.
    return "b914779dfd46866e1792b32b9934446be3f2990a6a45cceeadb14292b581cfc9";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateUserMutation.Data wrapData(UpdateUserMutation.Data data) {
    return data;
  }

  @Override
  public UpdateUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateUserMutation.Data> responseFieldMapper() {
    // Returns a fresh mapper on each call; building it also builds the Customer mapper, which
    // builds the UserInfo and UserInfo1 mappers, so one call sets up the whole chain.
    return new UpdateUserMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper with a package-private constructor, so outside code reaches it through
   * builder(). build() may be called without input ever being set, which gives an operation with a
   * null input.
   */
  public static final class Builder {
    private CEP_UserInput input;

    Builder() {
    }

    public Builder input(CEP_UserInput input) {
      this.input = input;
      return this;
    }

    public UpdateUserMutation build() {
      return new UpdateUserMutation(input);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final CEP_UserInput input;

    /**
     * Holds the variable under the key input, in insertion order; the entry is added even when
     * input is null. Being transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(CEP_UserInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public CEP_UserInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Delegates to the input's own marshaller; when input is null, null is passed to the
          // writer instead of calling a method on a null reference.
          writer.writeObject("input", input != null ? input.marshaller() : null);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single root field; the fourth argument true marks customer as optional, which matches the
     * null checks in the marshaller, equals and hashCode.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("customer", "customer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateUserMutation.Customer customer;

    /**
     * Built on first use; all data fields are final, so two threads racing here compute the same
     * string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so under the Java memory model a thread that reads true
     * also sees the stored hash.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(UpdateUserMutation.Customer customer) {
      this.customer = customer;
    }

    public UpdateUserMutation.Customer customer() {
      return this.customer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // The customer's marshaller writes its own fields nested under this one; a null customer
          // is written as a null object.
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
        // Two Data objects are equal when both customers are null or the customers are equal by
        // value.
        return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplies by 1000003 and XORs in the customer hash; with a null customer the result is
        // 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (customer == null) ? 0 : customer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final UpdateUserMutation.Customer.Mapper customerFieldMapper = new UpdateUserMutation.Customer.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes the nested customer object to this callback, which delegates the whole
        // subtree to the Customer mapper.
        final UpdateUserMutation.Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateUserMutation.Customer>() {
          @Override
          public UpdateUserMutation.Customer read(ResponseReader reader) {
            return customerFieldMapper.map(reader);
          }
        });
        return new Data(customer);
      }
    }
  }

  public static class Customer {
    // userInfo takes its "input" argument from the operation's $input variable
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userInfo", "userInfo",
        new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
          .build()).build()
      , true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UserInfo userInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * userInfo may be null when the response omits it. __typename is passed through Utils.checkNotNull with a
     * "__typename == null" message.
     */
    public Customer(String __typename, UserInfo userInfo) {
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
        public void marshal(final ResponseWriter writer) {
          // Writes in the same order as $responseFields: index 0 is __typename and index 1 is
          // userInfo, so reordering the array changes which field each index names here and in the
          // mapper.
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], userInfo != null ? userInfo.marshaller() : null);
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
        // __typename is compared without a null check because the constructor runs it through
        // Utils.checkNotNull; the optional userInfo gets a null-safe comparison.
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
        // Each field adds one multiply-then-XOR round: for __typename t and null userInfo, h =
        // (1000003 ^ t.hashCode()) * 1000003 ^ 0. Int overflow simply wraps.
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (userInfo == null) ? 0 : userInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.Customer> {
      final UpdateUserMutation.UserInfo.Mapper userInfoFieldMapper = new UpdateUserMutation.UserInfo.Mapper();

      @Override
      public Customer map(ResponseReader reader) {
        // Fields are read by array index, __typename before userInfo; a null __typename from the
        // response reaches the Customer constructor and is rejected there.
        final String __typename = reader.readString($responseFields[0]);
        final UpdateUserMutation.UserInfo userInfo = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<UpdateUserMutation.UserInfo>() {
          @Override
          public UpdateUserMutation.UserInfo read(ResponseReader reader) {
            return userInfoFieldMapper.map(reader);
          }
        });
        return new Customer(__typename, userInfo);
      }
    }
  }

  public static class UserInfo {
    /**
     * success and messages are plain strings and the nested userInfo object maps to UserInfo1;
     * only __typename has the optional flag set to false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("success", "success", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("messages", "messages", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userInfo", "userInfo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Kept as the raw string from the response; no conversion to a boolean happens here.
     */
    final String success;

    final String messages;

    final UserInfo1 userInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UserInfo(String __typename, String success, String messages, UserInfo1 userInfo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
      this.messages = messages;
      this.userInfo = userInfo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String success() {
      return this.success;
    }

    public String messages() {
      return this.messages;
    }

    public UserInfo1 userInfo() {
      return this.userInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          // Order follows $responseFields indices 0 to 3; the nested UserInfo1 is written through
          // its own marshaller.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], success);
          writer.writeString($responseFields[2], messages);
          writer.writeObject($responseFields[3], userInfo != null ? userInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserInfo{"
          + "__typename=" + __typename + ", "
          + "success=" + success + ", "
          + "messages=" + messages + ", "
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
      if (o instanceof UserInfo) {
        UserInfo that = (UserInfo) o;
        // __typename is compared directly while the three optional fields use null-safe checks, so
        // two objects that both lack messages still count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success))
         && ((this.messages == null) ? (that.messages == null) : this.messages.equals(that.messages))
         && ((this.userInfo == null) ? (that.userInfo == null) : this.userInfo.equals(that.userInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // For __typename t and every other field null, h starts as 1 * 1000003 ^ t.hashCode() and
        // then takes three more rounds of * 1000003 ^ 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        h *= 1000003;
        h ^= (messages == null) ? 0 : messages.hashCode();
        h *= 1000003;
        h ^= (userInfo == null) ? 0 : userInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.UserInfo> {
      /**
       * Reused for each map call, the same way the outer mappers keep their child mappers.
       */
      final UpdateUserMutation.UserInfo1.Mapper userInfo1FieldMapper = new UpdateUserMutation.UserInfo1.Mapper();

      @Override
      public UserInfo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String success = reader.readString($responseFields[1]);
        final String messages = reader.readString($responseFields[2]);
        // The response key userInfo at this level is read into UserInfo1, the innermost object,
        // which carries firstName and lastName.
        final UpdateUserMutation.UserInfo1 userInfo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<UpdateUserMutation.UserInfo1>() {
          @Override
          public UpdateUserMutation.UserInfo1 read(ResponseReader reader) {
            return userInfo1FieldMapper.map(reader);
          }
        });
        return new UserInfo(__typename, success, messages, userInfo);
      }
    }
  }

  public static class UserInfo1 {
    /**
     * Innermost selection: firstName and lastName are optional, while __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String firstName;

    final String lastName;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; names missing from the response stay null.
     */
    public UserInfo1(String __typename, String firstName, String lastName) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstName = firstName;
      this.lastName = lastName;
    }

    public String __typename() {
      return this.__typename;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], firstName);
          // Writes lastName last, matching index 2 in $responseFields.
          writer.writeString($responseFields[2], lastName);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserInfo1{"
          + "__typename=" + __typename + ", "
          + "firstName=" + firstName + ", "
          + "lastName=" + lastName
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserInfo1) {
        UserInfo1 that = (UserInfo1) o;
        return this.__typename.equals(that.__typename)
         && ((this.firstName == null) ? (that.firstName == null) : this.firstName.equals(that.firstName))
         && ((this.lastName == null) ? (that.lastName == null) : this.lastName.equals(that.lastName));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as the outer classes, one multiply-then-XOR round per field; null names
        // contribute 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (firstName == null) ? 0 : firstName.hashCode();
        h *= 1000003;
        h ^= (lastName == null) ? 0 : lastName.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateUserMutation.UserInfo1> {
      @Override
      public UserInfo1 map(ResponseReader reader) {
        // Reads the three strings by array index; this level has no nested objects, so the mapper
        // keeps no child mapper.
        final String __typename = reader.readString($responseFields[0]);
        final String firstName = reader.readString($responseFields[1]);
        final String lastName = reader.readString($responseFields[2]);
        return new UserInfo1(__typename, firstName, lastName);
      }
    }
  }
}
