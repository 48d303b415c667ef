/*
 * Carries an outlet number, an external outlet number and a language as a GraphQL input object in
 * which every field is optional. The Builder wraps each value in an Input, build() passes the
 * three wrappers to the package-private constructor, and marshaller() later writes the defined
 * ones, in declaration order.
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
public final class CEP_FiltersInput implements InputType {
  private final Input<String> outletNumber;

  private final Input<String> externalOutletNumber;

  private final Input<String> language;

  CEP_FiltersInput(Input<String> outletNumber, Input<String> externalOutletNumber, Input<String> language) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.language = language;
  }

  /**
   * Returns null for an unset outletNumber and for one set to null alike. Only the marshaller
   * reads the defined flag that tells them apart.
   */
  public String outletNumber() {
    return this.outletNumber.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String language() {
    return this.language.value;
  }

  /**
   * Fields are written in the order outletNumber, externalOutletNumber, language. For example, a
   * builder with outletNumber and language set writes those two fields and skips the other.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_FiltersInput.this.outletNumber.defined)
          writer.writeString("outletNumber", CEP_FiltersInput.this.outletNumber.value);
        if (CEP_FiltersInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_FiltersInput.this.externalOutletNumber.value);
        if (CEP_FiltersInput.this.language.defined)
          writer.writeString("language", CEP_FiltersInput.this.language.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are Input.absent(). Setters swap in Input.fromNullable(value).
     */
    private Input<String> outletNumber = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> language = Input.absent();

    /**
     * A null argument still makes the field defined, so the marshaller writes outletNumber with a
     * null value rather than omitting it.
     */
    public Builder outletNumber(String outletNumber) {
      this.outletNumber = Input.fromNullable(outletNumber);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder language(String language) {
      this.language = Input.fromNullable(language);
      return this;
    }

    Builder() {}

    /**
     * No field is checked here, so building with no setters called yields an object that marshals
     * to no fields.
     */
    public CEP_FiltersInput build() {
      return new CEP_FiltersInput(this.outletNumber, this.externalOutletNumber, this.language);
    }
  }
}
