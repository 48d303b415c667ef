package com.amazonaws.myCoke;

import com.apollographql.apollo.api.g_2;
import com.apollographql.apollo.api.h_2;
import com.apollographql.apollo.api.i_2;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.o_2;
import com.apollographql.apollo.api.p_2;

import java.util.Collections;

/**
 * Operation wrapper for the getJwt query. It has no variables, and Data serves as both the raw and
 * the wrapped result.
 */
public final class GetJwtQuery implements i_2<GetJwtQuery.Data, GetJwtQuery.Data, g_2.b_2> {
  public static final String OPERATION_DEFINITION = "query getJwt {\n"
      + "  jwt\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      return "getJwt";
    }
  };

  /**
   * There are no variables, so this shared empty value from g_2 is used instead of a Variables
   * class.
   */
  private final g_2.b_2 variables = g_2.a;

  @Override
  public String operationId() {
    // This is a fixed literal that does not follow changes to OPERATION_DEFINITION.
    return "dc1c790468e0429a4ca5d7acb3c30a7b918a4e0cc466e55ec222058271264118";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public g_2.b_2 variables() {
    return variables;
  }

  @Override
  public m_2<GetJwtQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public GetJwtQuery.Data wrapData(GetJwtQuery.Data data) {
    return data;
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public GetJwtQuery build() {
      return new GetJwtQuery();
    }
  }

  public static class Data implements com.apollographql.apollo.api.g_2.a_2 {
    static final l_2[] $responseFields = {
      l_2.j("jwt", "jwt", null, false, Collections.emptyList())
    };

    final String jwt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(String jwt) {
      // jwt is treated as required. equals and hashCode call jwt's methods without checking for
      // null.
      this.jwt = h6.g_2.b(jwt, "jwt == null");
    }

    public String jwt() {
      return this.jwt;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          // jwt is written under the single "jwt" entry, which is index 0 of $responseFields.
          writer.e($responseFields[0], jwt);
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
        return this.jwt.equals(that.jwt);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field, the result is 1000003 ^ jwt.hashCode(), computed once and cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= jwt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      @Override
      public Data map(o_2 reader) {
        // The value read here goes straight into the constructor, so a null jwt from the reader is
        // rejected there.
        final String jwt = reader.g($responseFields[0]);
        return new Data(jwt);
      }
    }
  }
}
