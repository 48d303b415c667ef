/*
 * Carries an order ID, a locale and a Boolean invoice flag as a GraphQL input object in which
 * every field is optional. The Builder wraps each value in an Input, build() passes the wrappers
 * to the package-private constructor, and marshaller() writes the defined fields in declaration
 * order.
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
public final class CEP_OrderStatusInput implements InputType {
  private final Input<String> salesforceOrderID;

  private final Input<String> locale;

  private final Input<Boolean> getInvoicePDF;

  CEP_OrderStatusInput(Input<String> salesforceOrderID, Input<String> locale, Input<Boolean> getInvoicePDF) {
    this.salesforceOrderID = salesforceOrderID;
    this.locale = locale;
    this.getInvoicePDF = getInvoicePDF;
  }

  /**
   * Returns null both when salesforceOrderID was never set and when it was set to null. Only the
   * marshaller reads the defined flag that tells those apart.
   */
  public String salesforceOrderID() {
    return this.salesforceOrderID.value;
  }

  public String locale() {
    return this.locale.value;
  }

  /**
   * Returns a boxed Boolean, null when the flag was never set or was set to null. Unboxing it in
   * either case throws NullPointerException.
   */
  public Boolean getInvoicePDF() {
    return this.getInvoicePDF.value;
  }

  /**
   * Fields are written in the order salesforceOrderID, locale, getInvoicePDF. For example, a
   * builder with only salesforceOrderID set and getInvoicePDF(false) writes those two fields,
   * since false still counts as defined.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_OrderStatusInput.this.salesforceOrderID.defined)
          writer.writeString("salesforceOrderID", CEP_OrderStatusInput.this.salesforceOrderID.value);
        if (CEP_OrderStatusInput.this.locale.defined)
          writer.writeString("locale", CEP_OrderStatusInput.this.locale.value);
        // The flag is a Boolean, so it goes through writer.writeBoolean rather than the writer.writeString used for the
        // string fields.
        if (CEP_OrderStatusInput.this.getInvoicePDF.defined)
          writer.writeBoolean("getInvoicePDF", CEP_OrderStatusInput.this.getInvoicePDF.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as Input.absent(). Setters swap in Input.fromNullable(value).
     */
    private Input<String> salesforceOrderID = Input.absent();

    private Input<String> locale = Input.absent();

    private Input<Boolean> getInvoicePDF = Input.absent();

    public Builder salesforceOrderID(String salesforceOrderID) {
      this.salesforceOrderID = Input.fromNullable(salesforceOrderID);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    /**
     * Passing null still marks the flag as defined, so the marshaller calls writeBoolean with a
     * null value instead of omitting the field.
     */
    public Builder getInvoicePDF(Boolean getInvoicePDF) {
      this.getInvoicePDF = Input.fromNullable(getInvoicePDF);
      return this;
    }

    Builder() {}

    /**
     * No field is checked, so an order ID is not required for build() to succeed.
     */
    public CEP_OrderStatusInput build() {
      return new CEP_OrderStatusInput(this.salesforceOrderID, this.locale, this.getInvoicePDF);
    }
  }
}
