/*
 * Carries three optional fields (sku, quantity and parentItem) and serializes them for a GraphQL
 * request. The Builder wraps each value as an Input, and build() hands the wrappers to the
 * package-private constructor. marshaller() writes only the fields whose defined flag is set, in
 * that fixed order.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class CEP_lineItemsInput implements InputType {
  private final Input<String> sku;

  /**
   * Boxed Integer so quantity can be absent or an explicit null; it is written with writeInt
   * rather than writeString.
   */
  private final Input<Integer> quantity;

  private final Input<String> parentItem;

  CEP_lineItemsInput(Input<String> sku, Input<Integer> quantity, Input<String> parentItem) {
    this.sku = sku;
    this.quantity = quantity;
    this.parentItem = parentItem;
  }

  public String sku() {
    return this.sku.value;
  }

  /**
   * Unboxing the result into an int throws NullPointerException when quantity is absent or null.
   */
  public Integer quantity() {
    return this.quantity.value;
  }

  public String parentItem() {
    return this.parentItem.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Fields that were never set are skipped. For example, sku("A1") with quantity(2) writes
        // sku and then quantity, with no parentItem key.
        if (CEP_lineItemsInput.this.sku.defined) {
          writer.writeString("sku", CEP_lineItemsInput.this.sku.value);
        }
        if (CEP_lineItemsInput.this.quantity.defined) {
          writer.writeInt("quantity", CEP_lineItemsInput.this.quantity.value);
        }
        if (CEP_lineItemsInput.this.parentItem.defined) {
          writer.writeString("parentItem", CEP_lineItemsInput.this.parentItem.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> sku = Input.absent();

    private Input<Integer> quantity = Input.absent();

    private Input<String> parentItem = Input.absent();

    Builder() {
    }

    public Builder sku(String sku) {
      this.sku = Input.fromNullable(sku);
      return this;
    }

    /**
     * Passing null marks quantity as defined with a null value, so it is sent as an explicit null
     * rather than omitted.
     */
    public Builder quantity(Integer quantity) {
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public Builder parentItem(String parentItem) {
      this.parentItem = Input.fromNullable(parentItem);
      return this;
    }

    public CEP_lineItemsInput build() {
      return new CEP_lineItemsInput(sku, quantity, parentItem);
    }
  }
}
