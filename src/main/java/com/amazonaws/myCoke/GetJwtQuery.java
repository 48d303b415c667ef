/*
 * Defines a GraphQL query with no variables that requests the single non-null string field jwt and
 * returns it wrapped in Data. Apollo takes the text from queryDocument and sends no variables. It
 * then reads the response with Data.Mapper, whose call to the Data constructor rejects a null jwt,
 * so a response with a null jwt fails during mapping.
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

public final class GetJwtQuery implements Query<GetJwtQuery.Data, GetJwtQuery.Data, Operation.Variables> {
  public static final String OPERATION_DEFINITION = "query getJwt {\n"
      + "  jwt\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getJwt";
    }
  };

  /**
   * There are no variables, so this shared empty value from Operation is used instead of a Variables
   * class.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return "dc1c790468e0429a4ca5d7acb3c30a7b918a4e0cc466e55ec222058271264118";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetJwtQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public GetJwtQuery.Data wrapData(GetJwtQuery.Data data) {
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
   * Builder has nothing to set; each build call returns a new, identical query.
   */
  public static final class Builder {
    Builder() {
    }

    public GetJwtQuery build() {
      return new GetJwtQuery();
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("jwt", "jwt", null, false, Collections.emptyList())
    };

    /**
     * Never null once the object is constructed.
     */
    final String jwt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(String jwt) {
      // A null jwt throws here with the message "jwt == null".
      this.jwt = Utils.checkNotNull(jwt, "jwt == null");
    }

    public String jwt() {
      return this.jwt;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], jwt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "jwt=" + jwt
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
        // No null check is needed because the constructor rejects a null jwt.
        return this.jwt.equals(that.jwt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // The result is 1000003 XOR jwt.hashCode(), computed once and then cached.
        h ^= jwt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        // jwt is at index 0, the only descriptor; its false flag marks it as not nullable.
        final String jwt = reader.readString($responseFields[0]);
        return new Data(jwt);
      }
    }
  }
}
