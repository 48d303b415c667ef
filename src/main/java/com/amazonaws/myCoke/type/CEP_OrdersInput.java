/*
 * Holds the variables for a GraphQL order request and writes them into the field writer that the
 * Apollo runtime supplies. A caller gets a Builder, sets fields and calls build. build rejects a
 * missing deliveryDate, deliveryInstructions or pONumber. The result is then only read, through
 * its accessors or its marshaller. Optional fields are kept in Input wrappers so that marshal can
 * tell a field that was never set, which it leaves out, from one set to null, which it writes.
 * Line items are nested input objects that write themselves into the same writer.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldMarshaller;

import java.io.IOException;

import com.apollographql.apollo.api.internal.Utils;

import java.util.List;

public final class CEP_OrdersInput implements InputType {
  /**
   * Optional fields use Input so that "never set" (defined false) differs from "set, possibly to
   * null"; the marshaller decides on that flag alone.
   */
  private final Input<String> outletID;

  private final Input<String> externalOutletNumber;

  /**
   * deliveryDate, deliveryInstructions and pONumber are plain values: build checks them for null
   * and marshal writes them every time.
   */
  private final String deliveryDate;

  private final Input<String> source;

  private final Input<String> cartId;

  private final Input<Boolean> pickupCo2Canisters;

  private final Input<Boolean> returnableGlassBottles;

  private final String deliveryInstructions;

  /**
   * Primitive, so it stays false when the builder never sets it, and it is written every time.
   */
  private final boolean isCreateOrder;

  private final String pONumber;

  private final Input<String> paymentMethod;

  private final Input<String> storedPaymentId;

  private final Input<List<CEP_lineItemsInput>> lineItems;

  private final Input<String> locale;

  /**
   * Package-private. Instances come from Builder.build, which passes Input.absent() wrappers for
   * unset optional fields, so no wrapper field is a null reference.
   */
  CEP_OrdersInput(Input<String> outletID, Input<String> externalOutletNumber,
      String deliveryDate, Input<String> source, Input<String> cartId,
      Input<Boolean> pickupCo2Canisters, Input<Boolean> returnableGlassBottles,
      String deliveryInstructions, boolean isCreateOrder, String pONumber,
      Input<String> paymentMethod, Input<String> storedPaymentId,
      Input<List<CEP_lineItemsInput>> lineItems, Input<String> locale) {
    this.outletID = outletID;
    this.externalOutletNumber = externalOutletNumber;
    this.deliveryDate = deliveryDate;
    this.source = source;
    this.cartId = cartId;
    this.pickupCo2Canisters = pickupCo2Canisters;
    this.returnableGlassBottles = returnableGlassBottles;
    this.deliveryInstructions = deliveryInstructions;
    this.isCreateOrder = isCreateOrder;
    this.pONumber = pONumber;
    this.paymentMethod = paymentMethod;
    this.storedPaymentId = storedPaymentId;
    this.lineItems = lineItems;
    this.locale = locale;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the wrapped value, so an unset cartId and one set to null both read as null here; only
   * marshal tells them apart.
   */
  public String cartId() {
    return cartId.value;
  }

  public String deliveryDate() {
    return deliveryDate;
  }

  public String deliveryInstructions() {
    return deliveryInstructions;
  }

  public String externalOutletNumber() {
    return externalOutletNumber.value;
  }

  public boolean isCreateOrder() {
    return isCreateOrder;
  }

  public List<CEP_lineItemsInput> lineItems() {
    return lineItems.value;
  }

  public String locale() {
    return locale.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a new marshaller that reads this object's final fields at the moment
    // marshal runs.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Absent optional fields are skipped entirely. For example, if the builder set only the
        // required fields, marshal writes just deliveryDate, deliveryInstructions, isCreateOrder
        // and PONumber.
        if (outletID.defined) {
          writer.writeString("outletID", outletID.value);
        }
        if (externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", externalOutletNumber.value);
        }
        writer.writeString("deliveryDate", deliveryDate);
        if (source.defined) {
          writer.writeString("source", source.value);
        }
        if (cartId.defined) {
          writer.writeString("cartId", cartId.value);
        }
        if (pickupCo2Canisters.defined) {
          writer.writeBoolean("pickupCo2Canisters", pickupCo2Canisters.value);
        }
        if (returnableGlassBottles.defined) {
          writer.writeBoolean("returnableGlassBottles", returnableGlassBottles.value);
        }
        writer.writeString("deliveryInstructions", deliveryInstructions);
        writer.writeBoolean("isCreateOrder", isCreateOrder);
        // The key written is "PONumber" with a capital P, unlike the Java field name.
        writer.writeString("PONumber", pONumber);
        if (paymentMethod.defined) {
          writer.writeString("paymentMethod", paymentMethod.value);
        }
        if (storedPaymentId.defined) {
          writer.writeString("storedPaymentId", storedPaymentId.value);
        }
        if (lineItems.defined) {
          // A list that is defined but null is written as a null value. Otherwise each item is
          // written in list order as a nested object by its own marshaller. An empty list gives an
          // empty list value, not an omitted key.
          writer.writeList("lineItems", lineItems.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (CEP_lineItemsInput $item : lineItems.value) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          } : null);
        }
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
      }
    };
  }

  public String outletID() {
    return outletID.value;
  }

  public String pONumber() {
    return pONumber;
  }

  public String paymentMethod() {
    return paymentMethod.value;
  }

  public Boolean pickupCo2Canisters() {
    return pickupCo2Canisters.value;
  }

  public Boolean returnableGlassBottles() {
    return returnableGlassBottles.value;
  }

  public String source() {
    return source.value;
  }

  public String storedPaymentId() {
    return storedPaymentId.value;
  }

  /**
   * Collects values across chained setter calls. Each setter returns this and replaces any earlier
   * value for its field, so the last call wins.
   */
  public static final class Builder {
    /**
     * Starts absent, so a field that is never touched is left out of the request rather than sent
     * as null.
     */
    private Input<String> outletID = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private String deliveryDate;

    private Input<String> source = Input.absent();

    private Input<String> cartId = Input.absent();

    private Input<Boolean> pickupCo2Canisters = Input.absent();

    private Input<Boolean> returnableGlassBottles = Input.absent();

    private String deliveryInstructions;

    private boolean isCreateOrder;

    private String pONumber;

    private Input<String> paymentMethod = Input.absent();

    private Input<String> storedPaymentId = Input.absent();

    private Input<List<CEP_lineItemsInput>> lineItems = Input.absent();

    private Input<String> locale = Input.absent();

    Builder() {
    }

    /**
     * Throws with the message of the first missing required field, checked in the order
     * deliveryDate, deliveryInstructions, pONumber.
     */
    public CEP_OrdersInput build() {
      Utils.checkNotNull(deliveryDate, "deliveryDate == null");
      Utils.checkNotNull(deliveryInstructions, "deliveryInstructions == null");
      Utils.checkNotNull(pONumber, "pONumber == null");
      return new CEP_OrdersInput(outletID, externalOutletNumber, deliveryDate, source, cartId, pickupCo2Canisters, returnableGlassBottles, deliveryInstructions, isCreateOrder, pONumber, paymentMethod, storedPaymentId, lineItems, locale);
    }

    public Builder cartId(String cartId) {
      // fromNullable marks the field defined even when cartId is null, so passing null sends an
      // explicit null instead of omitting the key.
      this.cartId = Input.fromNullable(cartId);
      return this;
    }

    public Builder deliveryDate(String deliveryDate) {
      // Stored as given; a null here is caught only when build runs.
      this.deliveryDate = deliveryDate;
      return this;
    }

    public Builder deliveryInstructions(String deliveryInstructions) {
      this.deliveryInstructions = deliveryInstructions;
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    /**
     * Needed only to send true, since the field defaults to false and is written either way.
     */
    public Builder isCreateOrder(boolean isCreateOrder) {
      this.isCreateOrder = isCreateOrder;
      return this;
    }

    public Builder lineItems(List<CEP_lineItemsInput> lineItems) {
      this.lineItems = Input.fromNullable(lineItems);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder outletID(String outletID) {
      this.outletID = Input.fromNullable(outletID);
      return this;
    }

    public Builder pONumber(String pONumber) {
      this.pONumber = pONumber;
      return this;
    }

    public Builder paymentMethod(String paymentMethod) {
      this.paymentMethod = Input.fromNullable(paymentMethod);
      return this;
    }

    public Builder pickupCo2Canisters(Boolean pickupCo2Canisters) {
      this.pickupCo2Canisters = Input.fromNullable(pickupCo2Canisters);
      return this;
    }

    public Builder returnableGlassBottles(Boolean returnableGlassBottles) {
      this.returnableGlassBottles = Input.fromNullable(returnableGlassBottles);
      return this;
    }

    public Builder source(String source) {
      this.source = Input.fromNullable(source);
      return this;
    }

    public Builder storedPaymentId(String storedPaymentId) {
      this.storedPaymentId = Input.fromNullable(storedPaymentId);
      return this;
    }
  }
}
