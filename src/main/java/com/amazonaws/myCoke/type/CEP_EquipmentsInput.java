package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Both fields are optional. Each is written only when its b flag is set, so unset fields are
 * omitted from the payload.
 */
public final class CEP_EquipmentsInput implements e_2 {
  private final b_2<String> externalOutletNumber;

  private final b_2<String> locale;

  CEP_EquipmentsInput(b_2<String> externalOutletNumber, b_2<String> locale) {
    this.externalOutletNumber = externalOutletNumber;
    this.locale = locale;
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
        if (CEP_EquipmentsInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_EquipmentsInput.this.externalOutletNumber.a);
        if (CEP_EquipmentsInput.this.locale.b)
          writer.e("locale", (String)CEP_EquipmentsInput.this.locale.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as b_2.a(). Calling a setter replaces the field with b_2.b(value).
     */
    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<String> locale = b_2.a();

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
     * build() does no validation, so an input with no fields set is accepted.
     */
    public CEP_EquipmentsInput build() {
      return new CEP_EquipmentsInput(this.externalOutletNumber, this.locale);
    }
  }
}
