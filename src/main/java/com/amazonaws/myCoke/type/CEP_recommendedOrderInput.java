/*
 * Carries two optional outlet identifiers, outletNumber and externalOutletNumber, for a GraphQL
 * input object. The Builder starts both as absent and its setters mark a field defined.
 * marshaller() then writes only the defined ones, so a caller may send either identifier, both or
 * neither.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class CEP_recommendedOrderInput implements InputType {
  private final Input<String> outletNumber;

  private final Input<String> externalOutletNumber;

  /**
   * Package-private and unchecked; build() passes the Builder's wrappers straight through.
   */
  CEP_recommendedOrderInput(Input<String> outletNumber, Input<String> externalOutletNumber) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
  }

  public String outletNumber() {
    return this.outletNumber.value;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each key is handled independently. Setting only externalOutletNumber writes one key and
        // leaves outletNumber out entirely.
        if (CEP_recommendedOrderInput.this.outletNumber.defined) {
          writer.writeString("outletNumber", CEP_recommendedOrderInput.this.outletNumber.value);
        }
        if (CEP_recommendedOrderInput.this.externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", CEP_recommendedOrderInput.this.externalOutletNumber.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> outletNumber = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    Builder() {
    }

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = Input.fromNullable(outletNumber);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    /**
     * Nothing checks that at least one identifier is set, so an empty object can be built, and it
     * marshals to no fields.
     */
    public CEP_recommendedOrderInput build() {
      return new CEP_recommendedOrderInput(outletNumber, externalOutletNumber);
    }
  }
}
