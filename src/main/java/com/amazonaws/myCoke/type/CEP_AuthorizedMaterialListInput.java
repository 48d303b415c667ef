/*
 * Carries an outlet number, an external outlet number and a locale as a GraphQL input object in
 * which every field is optional. The Builder wraps each value it is given in an Input, and build()
 * passes the three wrappers unchanged to the package-private constructor. marshaller() reads the
 * wrappers' defined flags to decide which fields to write, while the accessors return only the
 * wrapped values.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Each field is written only when its defined flag is set, so fields never passed to the builder are
 * omitted.
 */
public final class CEP_AuthorizedMaterialListInput implements InputType {
  private final Input<String> outletNumber;

  private final Input<String> externalOutletNumber;

  private final Input<String> locale;

  CEP_AuthorizedMaterialListInput(Input<String> outletNumber, Input<String> externalOutletNumber, Input<String> locale) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
  }

  /**
   * Returns null both when outletNumber was never set and when it was set to null. The two cases
   * differ only in the defined flag, which the marshaller reads.
   */
  public String outletNumber() {
    return this.outletNumber.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String locale() {
    return this.locale.value;
  }

  /**
   * Fields go to the writer in a fixed order: outletNumber, externalOutletNumber, then locale. For
   * example, a builder that only had locale("en") called writes just the locale field.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_AuthorizedMaterialListInput.this.outletNumber.defined)
          writer.writeString("outletNumber", CEP_AuthorizedMaterialListInput.this.outletNumber.value);
        if (CEP_AuthorizedMaterialListInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_AuthorizedMaterialListInput.this.externalOutletNumber.value);
        if (CEP_AuthorizedMaterialListInput.this.locale.defined)
          writer.writeString("locale", CEP_AuthorizedMaterialListInput.this.locale.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are Input.absent(). A setter swaps in Input.fromNullable(value), and the marshaller reads that through
     * the defined flag.
     */
    private Input<String> outletNumber = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> locale = Input.absent();

    /**
     * A null argument still makes the field defined, so the marshaller calls writeString for
     * outletNumber with a null value rather than skipping it.
     */
    public Builder outletNumber(String outletNumber) {
      this.outletNumber = Input.fromNullable(outletNumber);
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
     * No field is required here, so build() succeeds even when no setter was called, and the
     * marshaller then writes no fields at all.
     */
    public CEP_AuthorizedMaterialListInput build() {
      return new CEP_AuthorizedMaterialListInput(this.outletNumber, this.externalOutletNumber, this.locale);
    }
  }
}
