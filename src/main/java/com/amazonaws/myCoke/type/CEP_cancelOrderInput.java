/*
 * Builds and serializes a GraphQL input object with two required fields: an order id string and an
 * isCancelOrder flag. Neither field is wrapped in Input, so the marshaller writes both keys every
 * time. build() rejects a missing order id, while the flag is a primitive and defaults to false
 * when it is never set.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CEP_cancelOrderInput implements InputType {
  private final String salesforceOrderId;

  /**
   * Primitive boolean, so it can never be null and needs no check in build().
   */
  private final boolean isCancelOrder;

  CEP_cancelOrderInput(String salesforceOrderId, boolean isCancelOrder) {
    this.salesforceOrderId = salesforceOrderId;
    this.isCancelOrder = isCancelOrder;
  }

  public String salesforceOrderId() {
    return this.salesforceOrderId;
  }

  public boolean isCancelOrder() {
    return this.isCancelOrder;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("salesforceOrderId", CEP_cancelOrderInput.this.salesforceOrderId);
        // Always written; an object built without calling isCancelOrder sends false here.
        writer.writeBoolean("isCancelOrder", CEP_cancelOrderInput.this.isCancelOrder);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String salesforceOrderId;

    private boolean isCancelOrder;

    Builder() {
    }

    public Builder salesforceOrderId(String salesforceOrderId) {
      this.salesforceOrderId = salesforceOrderId;
      return this;
    }

    public Builder isCancelOrder(boolean isCancelOrder) {
      this.isCancelOrder = isCancelOrder;
      return this;
    }

    public CEP_cancelOrderInput build() {
      // Throws NullPointerException when the order id was never set or was set to null, so every
      // built object carries a non-null id.
      Utils.checkNotNull(salesforceOrderId, "salesforceOrderId == null");
      return new CEP_cancelOrderInput(salesforceOrderId, isCancelOrder);
    }
  }
}
