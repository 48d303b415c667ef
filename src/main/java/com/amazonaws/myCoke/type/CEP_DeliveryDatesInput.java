package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

/**
 * Each field is written only when its b flag is set, so fields never given to the builder are left
 * out rather than sent.
 */
public final class CEP_DeliveryDatesInput implements e_2 {
  private final b_2<String> outletID;

  private final b_2<String> externalOutletNumber;

  private final b_2<Integer> numberOfDates;

  CEP_DeliveryDatesInput(b_2<String> outletID, b_2<String> externalOutletNumber, b_2<Integer> numberOfDates) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.numberOfDates = numberOfDates;
  }

  public String outletID() {
    return this.outletID.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  /**
   * The value is returned boxed, and the setter accepts null, so unbox it with care.
   */
  public Integer numberOfDates() {
    return this.numberOfDates.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_DeliveryDatesInput.this.outletID.b)
          writer.e("outletID", (String)CEP_DeliveryDatesInput.this.outletID.a);
        if (CEP_DeliveryDatesInput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_DeliveryDatesInput.this.externalOutletNumber.a);
        // numberOfDates goes through writer.a, the same call CEP_AUCartInputList uses for its int
        // quantity.
        if (CEP_DeliveryDatesInput.this.numberOfDates.b)
          writer.a("numberOfDates", (Integer)CEP_DeliveryDatesInput.this.numberOfDates.a);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private b_2<String> outletID = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    /**
     * Defaults are b_2.a(). The setters replace them with b_2.b(value).
     */
    private b_2<Integer> numberOfDates = b_2.a();

    public Builder outletID(String outletID) {
      this.outletID = b_2.b(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    public Builder numberOfDates(Integer numberOfDates) {
      this.numberOfDates = b_2.b(numberOfDates);
      return this;
    }

    Builder() {}

    /**
     * No field is required, and build() checks nothing.
     */
    public CEP_DeliveryDatesInput build() {
      return new CEP_DeliveryDatesInput(this.outletID, this.externalOutletNumber, this.numberOfDates);
    }
  }
}
