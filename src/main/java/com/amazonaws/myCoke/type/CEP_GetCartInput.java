/*
 * Carries an outlet ID, an external outlet number and a locale for a cart lookup as a GraphQL
 * input object. The Builder wraps each value in an Input, build() passes the wrappers unchanged to
 * the package-private constructor, and marshaller() writes the defined fields in declaration
 * order. None of the fields is required.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Each field is written only when its defined flag is set, so an unset field is left out rather than
 * written.
 */
public final class CEP_GetCartInput implements InputType {
  private final Input<String> outletID;

  private final Input<String> externalOutletNumber;

  private final Input<String> locale;

  CEP_GetCartInput(Input<String> outletID, Input<String> externalOutletNumber, Input<String> locale) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
  }

  /**
   * Returns null both when outletID was never set and when it was set to null. Only the marshaller
   * looks at the defined flag that separates those cases.
   */
  public String outletID() {
    return this.outletID.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String locale() {
    return this.locale.value;
  }

  /**
   * Writes outletID, then externalOutletNumber, then locale. For example, a builder with only
   * outletID and locale set writes those two fields.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_GetCartInput.this.outletID.defined)
          writer.writeString("outletID", CEP_GetCartInput.this.outletID.value);
        if (CEP_GetCartInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_GetCartInput.this.externalOutletNumber.value);
        if (CEP_GetCartInput.this.locale.defined)
          writer.writeString("locale", CEP_GetCartInput.this.locale.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as Input.absent(). Only a setter replaces them with Input.fromNullable(value).
     */
    private Input<String> outletID = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> locale = Input.absent();

    /**
     * Passing null still marks outletID as defined, so writeString is called for it with a null
     * value.
     */
    public Builder outletID(String outletID) {
      this.outletID = Input.fromNullable(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    Builder() {}

    /**
     * build() performs no validation, so any combination of set and unset fields is accepted,
     * including none at all.
     */
    public CEP_GetCartInput build() {
      return new CEP_GetCartInput(this.outletID, this.externalOutletNumber, this.locale);
    }
  }
}
