package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Both fields are optional. Each is written only when its b flag is set, so an unset field never
 * reaches the payload.
 */
public final class CEP_CategoriesInput implements e_2 {
  private final b_2<String> locale;

  private final b_2<String> externalOutletNumber;

  CEP_CategoriesInput(b_2<String> locale, b_2<String> externalOutletNumber) {
    this.locale = locale;
    this.externalOutletNumber = externalOutletNumber;
  }

  public String locale() {
    return this.locale.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_CategoriesInput.this.locale.b)
          writer.e("locale", (String)CEP_CategoriesInput.this.locale.a);
        if (CEP_CategoriesInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_CategoriesInput.this.externalOutletNumber.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Fields start as b_2.a(). A setter is the only thing that replaces them with b_2.b(value).
     */
    private b_2<String> locale = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    public Builder locale(String locale) {
      this.locale = b_2.b(locale);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    Builder() {}

    /**
     * build() performs no validation, so an input with no fields set is accepted.
     */
    public CEP_CategoriesInput build() {
      return new CEP_CategoriesInput(this.locale, this.externalOutletNumber);
    }
  }
}
