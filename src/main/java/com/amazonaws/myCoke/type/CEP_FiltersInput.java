package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so fields never passed to the builder are
 * omitted.
 */
public final class CEP_FiltersInput implements e_2 {
  private final b_2<String> outletNumber;

  private final b_2<String> externalOutletNumber;

  private final b_2<String> language;

  CEP_FiltersInput(b_2<String> outletNumber, b_2<String> externalOutletNumber, b_2<String> language) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.language = language;
  }

  public String outletNumber() {
    return this.outletNumber.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  public String language() {
    return this.language.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_FiltersInput.this.outletNumber.b)
          writer.e("outletNumber", (String)CEP_FiltersInput.this.outletNumber.a);
        if (CEP_FiltersInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_FiltersInput.this.externalOutletNumber.a);
        // This input sends the key "language", where most inputs here send "locale". The key
        // string, not the Java name, is what goes on the wire.
        if (CEP_FiltersInput.this.language.b)
          writer.e("language", (String)CEP_FiltersInput.this.language.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Defaults are b_2.a(). Setters swap in b_2.b(value).
     */
    private b_2<String> outletNumber = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<String> language = b_2.a();

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = b_2.b(outletNumber);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    public Builder language(String language) {
      this.language = b_2.b(language);
      return this;
    }

    Builder() {}

    /**
     * All fields are optional, and build() checks nothing.
     */
    public CEP_FiltersInput build() {
      return new CEP_FiltersInput(this.outletNumber, this.externalOutletNumber, this.language);
    }
  }
}
