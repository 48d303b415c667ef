/*
 * Holds one cart line, made of an action, a SKU and a quantity, as a GraphQL input object. Callers
 * get a Builder from builder(), set the fields and call build(), which checks for a missing action
 * or SKU before the package-private constructor stores the values. marshaller() then writes all
 * three fields unconditionally. CEP_AUCartinput writes a list of these lines as its items field.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CEP_AUCartInputList implements InputType {
  private final String action;

  private final String sku;

  private final int quantity;

  /**
   * Package-private, so outside the package instances come only from Builder.build(), after action
   * and sku have passed the null checks there.
   */
  CEP_AUCartInputList(String action, String sku, int quantity) {
    this.action = action;
    this.sku = sku;
    this.quantity = quantity;
  }

  public String action() {
    return this.action;
  }

  public String sku() {
    return this.sku;
  }

  public int quantity() {
    return this.quantity;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeString("action", CEP_AUCartInputList.this.action);
        writer.writeString("sku", CEP_AUCartInputList.this.sku);
        // The int is boxed because writer.writeInt takes an Integer.
        writer.writeInt("quantity", Integer.valueOf(CEP_AUCartInputList.this.quantity));
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String action;

    private String sku;

    private int quantity;

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    public Builder sku(String sku) {
      this.sku = sku;
      return this;
    }

    public Builder quantity(int quantity) {
      this.quantity = quantity;
      return this;
    }

    Builder() {}

    /**
     * Utils.checkNotNull throws NullPointerException with the given message, for example "sku ==
     * null" when sku() was never called. quantity is not checked, so a builder that never had
     * quantity() called yields 0.
     */
    public CEP_AUCartInputList build() {
      Utils.checkNotNull(this.action, "action == null");
      Utils.checkNotNull(this.sku, "sku == null");
      return new CEP_AUCartInputList(this.action, this.sku, this.quantity);
    }
  }
}
