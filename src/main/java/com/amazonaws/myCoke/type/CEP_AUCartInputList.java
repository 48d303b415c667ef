package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

import h6.g_2;

/**
 * Cart line item. Its marshaller always writes all three fields, unlike the other inputs here,
 * which skip fields that were never set.
 */
public final class CEP_AUCartInputList implements e_2 {
  private final String action;

  private final String sku;

  private final int quantity;

  /**
   * Package-private, so code outside this package must go through builder().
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

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        writer.e("action", CEP_AUCartInputList.this.action);
        writer.e("sku", CEP_AUCartInputList.this.sku);
        // The int is boxed because writer.a takes an Integer.
        writer.a("quantity", Integer.valueOf(CEP_AUCartInputList.this.quantity));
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
     * Only action and sku are checked. Quantity is a primitive int, so a builder whose quantity()
     * was never called sends 0.
     */
    public CEP_AUCartInputList build() {
      g_2.b(this.action, "action == null");
      g_2.b(this.sku, "sku == null");
      return new CEP_AUCartInputList(this.action, this.sku, this.quantity);
    }
  }
}
