package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so fields never passed to the builder are
 * omitted.
 */
public final class CEP_AuthorizedMaterialListInput implements e_2 {
  private final b_2<String> outletNumber;

  private final b_2<String> externalOutletNumber;

  private final b_2<String> locale;

  CEP_AuthorizedMaterialListInput(b_2<String> outletNumber, b_2<String> externalOutletNumber, b_2<String> locale) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
  }

  /**
   * Returns the wrapped value whether or not the field was ever set.
   */
  public String outletNumber() {
    return this.outletNumber.a;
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
        // The string keys are the names sent on the wire. Keep them as written even if the Java
        // fields are renamed.
        if (CEP_AuthorizedMaterialListInput.this.outletNumber.b)
          writer.e("outletNumber", (String)CEP_AuthorizedMaterialListInput.this.outletNumber.a);
        if (CEP_AuthorizedMaterialListInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_AuthorizedMaterialListInput.this.externalOutletNumber.a);
        if (CEP_AuthorizedMaterialListInput.this.locale.b)
          writer.e("locale", (String)CEP_AuthorizedMaterialListInput.this.locale.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are b_2.a(). A setter swaps in b_2.b(value), and the marshaller reads that through
     * the b flag.
     */
    private b_2<String> outletNumber = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<String> locale = b_2.a();

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = b_2.b(outletNumber);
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
     * All three fields are optional, and build() rejects nothing.
     */
    public CEP_AuthorizedMaterialListInput build() {
      return new CEP_AuthorizedMaterialListInput(this.outletNumber, this.externalOutletNumber, this.locale);
    }
  }
}
