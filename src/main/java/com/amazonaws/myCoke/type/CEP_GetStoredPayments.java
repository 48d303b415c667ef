/*
 * Carries an outlet number, an external outlet number and a Boolean type flag as a GraphQL input
 * object. The Builder wraps each value in an Input, build() passes the three wrappers to the
 * package-private constructor, and marshaller() writes only the defined fields, in declaration
 * order. No field is required.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Each field is written only when its defined flag is set, so fields never given to the builder are
 * omitted.
 */
public final class CEP_GetStoredPayments implements InputType {
  private final Input<String> outletNumber;

  private final Input<String> externalOutletNumber;

  private final Input<Boolean> type;

  CEP_GetStoredPayments(Input<String> outletNumber, Input<String> externalOutletNumber, Input<Boolean> type) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.type = type;
  }

  public String outletNumber() {
    return this.outletNumber.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  /**
   * Returns a boxed Boolean, which is null when type was never set or was set to null. Using it
   * directly in a condition in either case throws NullPointerException on unboxing.
   */
  public Boolean type() {
    return this.type.value;
  }

  /**
   * Fields are written in the order outletNumber, externalOutletNumber, type. For example,
   * type(false) alone writes only type with the value false, because a false value still counts as
   * defined.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_GetStoredPayments.this.outletNumber.defined)
          writer.writeString("outletNumber", CEP_GetStoredPayments.this.outletNumber.value);
        if (CEP_GetStoredPayments.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_GetStoredPayments.this.externalOutletNumber.value);
        // type is a Boolean, so it goes through writer.writeBoolean rather than the writer.writeString used for the
        // string fields.
        if (CEP_GetStoredPayments.this.type.defined)
          writer.writeBoolean("type", CEP_GetStoredPayments.this.type.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are Input.absent(). Setters replace them with Input.fromNullable(value).
     */
    private Input<String> outletNumber = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<Boolean> type = Input.absent();

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = Input.fromNullable(outletNumber);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    /**
     * Taking a Boolean lets callers pass null. That still marks type as defined, and writeBoolean
     * is then called with a null value.
     */
    public Builder type(Boolean type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    Builder() {}

    /**
     * With no setters called, all three wrappers stay absent and the built object marshals to no
     * fields.
     */
    public CEP_GetStoredPayments build() {
      return new CEP_GetStoredPayments(this.outletNumber, this.externalOutletNumber, this.type);
    }
  }
}
