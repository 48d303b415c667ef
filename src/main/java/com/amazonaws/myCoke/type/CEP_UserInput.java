/*
 * Wraps a first and last name for a GraphQL input object in which lastName is required and
 * firstName is optional. The Builder holds lastName as a plain String and firstName as an Input.
 * build() rejects a missing lastName, and the marshaller always writes lastName but writes
 * firstName only when it was set.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CEP_UserInput implements InputType {
  private final Input<String> firstName;

  /**
   * Plain String rather than Input because the field is required; build() ensures it is non-null.
   */
  private final String lastName;

  CEP_UserInput(Input<String> firstName, String lastName) {
    this.firstName = firstName;
    this.lastName = lastName;
  }

  public String firstName() {
    return this.firstName.value;
  }

  public String lastName() {
    return this.lastName;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_UserInput.this.firstName.defined) {
          writer.writeString("firstName", CEP_UserInput.this.firstName.value);
        }
        // Written unconditionally, after firstName when firstName is present.
        writer.writeString("lastName", CEP_UserInput.this.lastName);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> firstName = Input.absent();

    private String lastName;

    Builder() {
    }

    public Builder firstName(String firstName) {
      this.firstName = Input.fromNullable(firstName);
      return this;
    }

    public Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public CEP_UserInput build() {
      // Throws NullPointerException with this message if lastName was never set or was set to
      // null, before any object is created.
      Utils.checkNotNull(lastName, "lastName == null");
      return new CEP_UserInput(firstName, lastName);
    }
  }
}
