/*
 * Carries an optional external outlet number and an optional locale as a GraphQL input object. The
 * Builder wraps each value in an Input, build() passes both wrappers to the package-private
 * constructor, and marshaller() writes only the defined ones, in declaration order.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Both fields are optional. Each is written only when its defined flag is set, so unset fields are
 * omitted from the payload.
 */
public final class CEP_EquipmentsInput implements InputType {
  private final Input<String> externalOutletNumber;

  private final Input<String> locale;

  CEP_EquipmentsInput(Input<String> externalOutletNumber, Input<String> locale) {
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
  }

  /**
   * Returns null both when the field was never set and when it was set to null. The defined flag
   * that separates those cases is read only by the marshaller.
   */
  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String locale() {
    return this.locale.value;
  }

  /**
   * externalOutletNumber is written before locale. For example, a builder that only had locale set
   * writes just the locale field.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_EquipmentsInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_EquipmentsInput.this.externalOutletNumber.value);
        if (CEP_EquipmentsInput.this.locale.defined)
          writer.writeString("locale", CEP_EquipmentsInput.this.locale.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as Input.absent(). Calling a setter replaces the field with Input.fromNullable(value).
     */
    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> locale = Input.absent();

    /**
     * Passing null still marks the field defined, so the marshaller writes externalOutletNumber
     * with a null value.
     */
    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    Builder() {}

    public CEP_EquipmentsInput build() {
      return new CEP_EquipmentsInput(this.externalOutletNumber, this.locale);
    }
  }
}
