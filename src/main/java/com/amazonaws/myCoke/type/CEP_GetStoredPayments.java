package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so fields never given to the builder are
 * omitted.
 */
public final class CEP_GetStoredPayments implements e_2 {
  private final b_2<String> outletNumber;

  private final b_2<String> externalOutletNumber;

  private final b_2<Boolean> type;

  CEP_GetStoredPayments(b_2<String> outletNumber, b_2<String> externalOutletNumber, b_2<Boolean> type) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.type = type;
  }

  public String outletNumber() {
    return this.outletNumber.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  /**
   * The value is returned boxed, and the setter accepts null, so unbox it with care.
   */
  public Boolean type() {
    return this.type.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_GetStoredPayments.this.outletNumber.b)
          writer.e("outletNumber", (String)CEP_GetStoredPayments.this.outletNumber.a);
        if (CEP_GetStoredPayments.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_GetStoredPayments.this.externalOutletNumber.a);
        // type is a Boolean, so it goes through writer.f rather than the writer.e used for the
        // string fields.
        if (CEP_GetStoredPayments.this.type.b)
          writer.f("type", (Boolean)CEP_GetStoredPayments.this.type.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are b_2.a(). Setters replace them with b_2.b(value).
     */
    private b_2<String> outletNumber = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<Boolean> type = b_2.a();

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = b_2.b(outletNumber);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    public Builder type(Boolean type) {
      this.type = b_2.b(type);
      return this;
    }

    Builder() {}

    /**
     * All fields are optional, and build() checks nothing.
     */
    public CEP_GetStoredPayments build() {
      return new CEP_GetStoredPayments(this.outletNumber, this.externalOutletNumber, this.type);
    }
  }
}
