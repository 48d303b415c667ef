/*
 * Carries an outlet ID, an external outlet number and an optional count of dates as a GraphQL
 * input object. The Builder wraps each value in an Input, build() passes the wrappers unchanged to
 * the package-private constructor, and marshaller() writes the defined fields in declaration
 * order. No field is required, and build() performs no checks.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Each field is written only when its defined flag is set, so fields never given to the builder are left
 * out rather than sent.
 */
public final class CEP_DeliveryDatesInput implements InputType {
  private final Input<String> outletID;

  private final Input<String> externalOutletNumber;

  private final Input<Integer> numberOfDates;

  CEP_DeliveryDatesInput(Input<String> outletID, Input<String> externalOutletNumber, Input<Integer> numberOfDates) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.numberOfDates = numberOfDates;
  }

  /**
   * Returns null both for an unset outletID and for one explicitly set to null. Only the
   * marshaller reads the defined flag that separates them.
   */
  public String outletID() {
    return this.outletID.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  /**
   * Returns a boxed Integer, so the result is null when numberOfDates was never set or was set to
   * null. Unboxing it into an int in either case throws NullPointerException.
   */
  public Integer numberOfDates() {
    return this.numberOfDates.value;
  }

  /**
   * Fields go to the writer in this order: outletID, externalOutletNumber, numberOfDates. For
   * example, numberOfDates(5) alone writes only numberOfDates with the value 5.
   */
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_DeliveryDatesInput.this.outletID.defined)
          writer.writeString("outletID", CEP_DeliveryDatesInput.this.outletID.value);
        if (CEP_DeliveryDatesInput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_DeliveryDatesInput.this.externalOutletNumber.value);
        // numberOfDates goes through writer.writeInt, the same call CEP_AUCartInputList uses for its int
        // quantity.
        if (CEP_DeliveryDatesInput.this.numberOfDates.defined)
          writer.writeInt("numberOfDates", CEP_DeliveryDatesInput.this.numberOfDates.value);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> outletID = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    /**
     * Defaults are Input.absent(). The setters replace them with Input.fromNullable(value).
     */
    private Input<Integer> numberOfDates = Input.absent();

    public Builder outletID(String outletID) {
      this.outletID = Input.fromNullable(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    /**
     * Taking an Integer lets callers pass null. That still marks the field defined, and the
     * marshaller then calls writeInt with a null value.
     */
    public Builder numberOfDates(Integer numberOfDates) {
      this.numberOfDates = Input.fromNullable(numberOfDates);
      return this;
    }

    Builder() {}

    /**
     * With no setters called, every wrapper stays absent and the built object marshals to no
     * fields.
     */
    public CEP_DeliveryDatesInput build() {
      return new CEP_DeliveryDatesInput(this.outletID, this.externalOutletNumber, this.numberOfDates);
    }
  }
}
