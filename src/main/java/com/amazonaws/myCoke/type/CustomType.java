/*
 * Maps each custom GraphQL scalar name to the Java class that holds its values, for use wherever
 * the Apollo client needs a ScalarType. Every constant overrides the two abstract methods declared
 * at the end of the enum, so a new constant that lacks either one fails to compile.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * typeName() differs from name(): AWSDATE reports "AWSDate", so matching against schema scalar
 * names must use typeName().
 */
public enum CustomType implements ScalarType {
  AWSURL {
    @Override
    public String typeName() {
      return "AWSURL";
    }

    @Override
    public Class javaType() {
      // Every constant except AWSTIMESTAMP, including ID and AWSJSON, is carried as a plain
      // String.
      return String.class;
    }
  },
  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSDATE {
    @Override
    public String typeName() {
      return "AWSDate";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSTIME {
    @Override
    public String typeName() {
      return "AWSTime";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSDATETIME {
    @Override
    public String typeName() {
      return "AWSDateTime";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSTIMESTAMP {
    @Override
    public String typeName() {
      return "AWSTimestamp";
    }

    // The only constant mapped to Long rather than String, so its values are handled as numbers.
    @Override
    public Class javaType() {
      return Long.class;
    }
  },
  AWSEMAIL {
    @Override
    public String typeName() {
      return "AWSEmail";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSJSON {
    @Override
    public String typeName() {
      return "AWSJSON";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSPHONE {
    @Override
    public String typeName() {
      return "AWSPhone";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  },
  AWSIPADDRESS {
    @Override
    public String typeName() {
      return "AWSIPAddress";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  };

  public abstract Class javaType();

  public abstract String typeName();
}
