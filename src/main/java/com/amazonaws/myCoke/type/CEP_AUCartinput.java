package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.b_2;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.e_2;

import java.util.List;

/**
 * Each field is wrapped in b_2. The marshaller writes a field only when its b flag is set, so a
 * field never passed to the builder is left out of the payload.
 */
public final class CEP_AUCartinput implements e_2 {
  private final b_2<String> outletID;

  private final b_2<String> externalOutletNumber;

  private final b_2<List<CEP_AUCartInputList>> items;

  CEP_AUCartinput(b_2<String> outletID, b_2<String> externalOutletNumber, b_2<List<CEP_AUCartInputList>> items) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.items = items;
  }

  public String outletID() {
    return this.outletID.a;
  }

  public String externalOutletNumber() {
    return this.externalOutletNumber.a;
  }

  public List<CEP_AUCartInputList> items() {
    return (List<CEP_AUCartInputList>)this.items.a;
  }

  public c_2 marshaller() {
    return new c_2() {
      public void marshal(d_2 writer) {
        if (CEP_AUCartinput.this.outletID.b)
          writer.e("outletID", (String)CEP_AUCartinput.this.outletID.a);
        if (CEP_AUCartinput.this.externalOutletNumber.b)
          writer.e("externalOutletNumber", (String)CEP_AUCartinput.this.externalOutletNumber.a);
        // If the list was set to null, null is written in place of the list writer. Otherwise each
        // item is written through its own marshaller, in list order.
        if (CEP_AUCartinput.this.items.b)
          writer.b("items", (CEP_AUCartinput.this.items.a != null) ? new d_2.b_2() {
                public void write(d_2.a_2 listItemWriter) {
                  for (CEP_AUCartInputList $item : (List<CEP_AUCartInputList>)CEP_AUCartinput.this.items.a)
                    listItemWriter.a($item.marshaller());
                }
              } : null);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every field starts as b_2.a(). Only calling the matching setter replaces it with
     * b_2.b(value), which the marshaller's b check then sees.
     */
    private b_2<String> outletID = b_2.a();

    private b_2<String> externalOutletNumber = b_2.a();

    private b_2<List<CEP_AUCartInputList>> items = b_2.a();

    public Builder outletID(String outletID) {
      this.outletID = b_2.b(outletID);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = b_2.b(externalOutletNumber);
      return this;
    }

    public Builder items(List<CEP_AUCartInputList> items) {
      this.items = b_2.b(items);
      return this;
    }

    Builder() {}

    /**
     * No field is required, and build() performs no checks.
     */
    public CEP_AUCartinput build() {
      return new CEP_AUCartinput(this.outletID, this.externalOutletNumber, this.items);
    }
  }
}
