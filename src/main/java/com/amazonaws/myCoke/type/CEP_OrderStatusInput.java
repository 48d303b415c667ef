package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so fields never passed to the builder are
 * omitted.
 */
public final class CEP_OrderStatusInput implements e_2 {
  private final b_2<String> salesforceOrderID;

  private final b_2<String> locale;

  private final b_2<Boolean> getInvoicePDF;

  CEP_OrderStatusInput(b_2<String> salesforceOrderID, b_2<String> locale, b_2<Boolean> getInvoicePDF) {
    this.salesforceOrderID = salesforceOrderID;
    this.locale = locale;
    this.getInvoicePDF = getInvoicePDF;
  }

  public String salesforceOrderID() {
    return this.salesforceOrderID.a;
  }

  public String locale() {
    return this.locale.a;
  }

  /**
   * This accessor shares the field's name, so it returns the Boolean flag itself, not an invoice.
   */
  public Boolean getInvoicePDF() {
    return this.getInvoicePDF.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_OrderStatusInput.this.salesforceOrderID.b)
          writer.e("salesforceOrderID", (String)CEP_OrderStatusInput.this.salesforceOrderID.a);
        if (CEP_OrderStatusInput.this.locale.b)
          writer.e("locale", (String)CEP_OrderStatusInput.this.locale.a);
        // The flag is a Boolean, so it goes through writer.f rather than the writer.e used for the
        // string fields.
        if (CEP_OrderStatusInput.this.getInvoicePDF.b)
          writer.f("getInvoicePDF", (Boolean)CEP_OrderStatusInput.this.getInvoicePDF.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as b_2.a(). Setters swap in b_2.b(value).
     */
    private b_2<String> salesforceOrderID = b_2.a();

    private b_2<String> locale = b_2.a();

    private b_2<Boolean> getInvoicePDF = b_2.a();

    public Builder salesforceOrderID(String salesforceOrderID) {
      this.salesforceOrderID = b_2.b(salesforceOrderID);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = b_2.b(locale);
      return this;
    }

    public Builder getInvoicePDF(Boolean getInvoicePDF) {
      this.getInvoicePDF = b_2.b(getInvoicePDF);
      return this;
    }

    Builder() {}

    /**
     * No field is required, and build() does no validation.
     */
    public CEP_OrderStatusInput build() {
      return new CEP_OrderStatusInput(this.salesforceOrderID, this.locale, this.getInvoicePDF);
    }
  }
}
