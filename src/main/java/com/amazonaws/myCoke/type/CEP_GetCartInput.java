package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so an unset field is left out rather than
 * written.
 */
public final class CEP_GetCartInput implements e_2 {
  private final b_2<String> outletID;

  private final b_2<String> externalOutletNumber;

  private final b_2<String> locale;

  CEP_GetCartInput(b_2<String> outletID, b_2<String> externalOutletNumber, b_2<String> locale) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
  }

  public String outletID() {
    return this.outletID.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  public String locale() {
    return this.locale.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        // The keys are the names sent on the wire. Renaming the Java fields does not change them,
        // so keep the two in step by hand.
        if (CEP_GetCartInput.this.outletID.b)
          writer.e("outletID", (String)CEP_GetCartInput.this.outletID.a);
        if (CEP_GetCartInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_GetCartInput.this.externalOutletNumber.a);
        if (CEP_GetCartInput.this.locale.b)
          writer.e("locale", (String)CEP_GetCartInput.this.locale.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as b_2.a(). Only a setter replaces them with b_2.b(value).
     */
    private b_2<String> outletID = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<String> locale = b_2.a();

    public Builder outletID(String outletID) {
      this.outletID = b_2.b(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = b_2.b(locale);
      return this;
    }

    Builder() {}

    /**
     * No field is required, and build() rejects nothing.
     */
    public CEP_GetCartInput build() {
      return new CEP_GetCartInput(this.outletID, this.externalOutletNumber, this.locale);
    }
  }
}
