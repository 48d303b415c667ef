/*
 * Carries the input for a cart request: an outlet ID, an external outlet number and a list of
 * CEP_AUCartInputList lines. The Builder collects each value as an Input wrapper, and build()
 * hands them unchanged to the package-private constructor without requiring any of them.
 * marshaller() later turns the wrappers into GraphQL input fields and writes each cart line
 * through that line's own marshaller.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;
import java.util.List;

/**
 * Each field is wrapped in Input. The marshaller writes a field only when its defined flag is set, so a
 * field never passed to the builder is left out of the payload.
 */
public final class CEP_AUCartinput implements InputType {
  private final Input<String> outletID;

  private final Input<String> externalOutletNumber;

  private final Input<List<CEP_AUCartInputList>> items;

  CEP_AUCartinput(Input<String> outletID, Input<String> externalOutletNumber, Input<List<CEP_AUCartInputList>> items) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.items = items;
  }

  /**
   * Returns the wrapped value, which is null both when the field was never set and when it was set
   * to null. Only the marshaller reads the defined flag that tells those two cases apart.
   */
  public String outletID() {
    return this.outletID.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public List<CEP_AUCartInputList> items() {
    return this.items.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        if (CEP_AUCartinput.this.outletID.defined)
          writer.writeString("outletID", CEP_AUCartinput.this.outletID.value);
        if (CEP_AUCartinput.this.externalOutletNumber.defined)
          writer.writeString("externalOutletNumber", CEP_AUCartinput.this.externalOutletNumber.value);
        if (CEP_AUCartinput.this.items.defined)
          writer.writeList("items", (CEP_AUCartinput.this.items.value != null) ? new InputFieldWriter.ListWriter() {
                public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                  // Elements are written in list order, each as a nested object from its own
                  // marshaller(). Every element therefore has to be non-null for the call to
                  // succeed.
                  for (CEP_AUCartInputList $item : CEP_AUCartinput.this.items.value)
                    listItemWriter.writeObject($item.marshaller());
                }
              } : null);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every field starts as Input.absent(). Only calling the matching setter replaces it with
     * Input.fromNullable(value), which the marshaller's defined check then sees.
     */
    private Input<String> outletID = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<List<CEP_AUCartInputList>> items = Input.absent();

    public Builder outletID(String outletID) {
      this.outletID = Input.fromNullable(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    /**
     * Passing null still marks items as defined, so the marshaller writes items with a null value
     * instead of leaving it out.
     */
    public Builder items(List<CEP_AUCartInputList> items) {
      this.items = Input.fromNullable(items);
      return this;
    }

    Builder() {}

    public CEP_AUCartinput build() {
      return new CEP_AUCartinput(this.outletID, this.externalOutletNumber, this.items);
    }
  }
}
