/*
 * Carries an optional locale and an optional external outlet number as a GraphQL input object. The
 * Builder wraps each value in an Input, build() passes both wrappers to the package-private
 * constructor, and marshaller() writes only the defined ones.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Both fields are optional. Each is written only when its defined flag is set, so an unset field never
 * reaches the payload.
 */
public final class CEP_CategoriesInput implements InputType {
  private final Input<String> locale;

  private final Input<String> externalOutletNumber;

  CEP_CategoriesInput(Input<String> locale, Input<String> externalOutletNumber) {
    this.locale = locale;
    this.externalOutletNumber = externalOutletNumber;
  }

  /**
   * Returns null whether locale was never set or was set to null. Only the marshaller sees the
   * defined flag that separates those cases.
   */
  public String locale() {
    return this.locale.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  /**
   * The writer gets locale first, then externalOutletNumber. For example, a builder with only
   * externalOutletNumber set writes that single field.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_CategoriesInput.this.locale.defined)
          writer.writeString("locale", CEP_CategoriesInput.this.locale.value);
        if (CEP_CategoriesInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_CategoriesInput.this.externalOutletNumber.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as Input.absent(). A setter is the only thing that replaces them with Input.fromNullable(value).
     */
    private Input<String> locale = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    /**
     * Calling this with null still marks locale as defined, so it is written with a null value
     * instead of being omitted.
     */
    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    Builder() {}

    public CEP_CategoriesInput build() {
      return new CEP_CategoriesInput(this.locale, this.externalOutletNumber);
    }
  }
}
