/*
 * Holds the filter and paging variables for a GraphQL past-order list query and writes them
 * through the Apollo input field writer. Every field is optional. The Builder starts each one as
 * absent, its setters wrap values with fromNullable, and build does no checks. When the object is
 * marshalled, a field is written only if its setter was called, so an untouched Builder produces
 * an object that writes no keys.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldMarshaller;

import java.io.IOException;

import java.util.List;

public final class CEP_PastOrderListInput implements InputType {
  /**
   * Each field is an Input wrapper: defined records whether a setter was called, and value may
   * still be null.
   */
  private final Input<String> outletNumber;

  private final Input<String> externalOutletNumber;

  private final Input<Integer> lastOrderCount;

  private final Input<Boolean> headerAlone;

  private final Input<Boolean> openOrders;

  private final Input<Boolean> isPastOrders;

  private final Input<String> deliveryStartDate;

  private final Input<String> deliveryEndDate;

  private final Input<List<String>> orderStatus;

  private final Input<Integer> offset;

  private final Input<String> locale;

  /**
   * Package-private and reached through Builder.build, which passes non-null wrappers for every
   * field.
   */
  CEP_PastOrderListInput(Input<String> outletNumber,
      Input<String> externalOutletNumber, Input<Integer> lastOrderCount,
      Input<Boolean> headerAlone, Input<Boolean> openOrders,
      Input<Boolean> isPastOrders, Input<String> deliveryStartDate,
      Input<String> deliveryEndDate, Input<List<String>> orderStatus,
      Input<Integer> offset, Input<String> locale) {
    this.outletNumber = outletNumber;
    this.externalOutletNumber = externalOutletNumber;
    this.lastOrderCount = lastOrderCount;
    this.headerAlone = headerAlone;
    this.openOrders = openOrders;
    this.isPastOrders = isPastOrders;
    this.deliveryStartDate = deliveryStartDate;
    this.deliveryEndDate = deliveryEndDate;
    this.orderStatus = orderStatus;
    this.offset = offset;
    this.locale = locale;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns null both when the end date was never set and when it was set to null.
   */
  public String deliveryEndDate() {
    return deliveryEndDate.value;
  }

  public String deliveryStartDate() {
    return deliveryStartDate.value;
  }

  public String externalOutletNumber() {
    return externalOutletNumber.value;
  }

  public Boolean headerAlone() {
    return headerAlone.value;
  }

  public Boolean isPastOrders() {
    return isPastOrders.value;
  }

  public Integer lastOrderCount() {
    return lastOrderCount.value;
  }

  public String locale() {
    return locale.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (outletNumber.defined) {
          writer.writeString("outletNumber", outletNumber.value);
        }
        if (externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", externalOutletNumber.value);
        }
        if (lastOrderCount.defined) {
          // A defined field whose value is null is still written here, carrying a null.
          writer.writeInt("lastOrderCount", lastOrderCount.value);
        }
        if (headerAlone.defined) {
          writer.writeBoolean("headerAlone", headerAlone.value);
        }
        if (openOrders.defined) {
          writer.writeBoolean("openOrders", openOrders.value);
        }
        if (isPastOrders.defined) {
          writer.writeBoolean("isPastOrders", isPastOrders.value);
        }
        if (deliveryStartDate.defined) {
          writer.writeString("deliveryStartDate", deliveryStartDate.value);
        }
        if (deliveryEndDate.defined) {
          writer.writeString("deliveryEndDate", deliveryEndDate.value);
        }
        if (orderStatus.defined) {
          // A defined null list is written as null. A non-null list is written item by item as
          // strings, so an empty list gives an empty list value rather than being left out.
          writer.writeList("orderStatus", orderStatus.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : orderStatus.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (offset.defined) {
          writer.writeInt("offset", offset.value);
        }
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
      }
    };
  }

  public Integer offset() {
    return offset.value;
  }

  public Boolean openOrders() {
    return openOrders.value;
  }

  public List<String> orderStatus() {
    return orderStatus.value;
  }

  public String outletNumber() {
    return outletNumber.value;
  }

  /**
   * Mutable collector. Each setter replaces the earlier value for its field and returns this for
   * chaining.
   */
  public static final class Builder {
    private Input<String> outletNumber = Input.absent();

    private Input<String> externalOutletNumber = Input.absent();

    private Input<Integer> lastOrderCount = Input.absent();

    private Input<Boolean> headerAlone = Input.absent();

    private Input<Boolean> openOrders = Input.absent();

    private Input<Boolean> isPastOrders = Input.absent();

    private Input<String> deliveryStartDate = Input.absent();

    private Input<String> deliveryEndDate = Input.absent();

    private Input<List<String>> orderStatus = Input.absent();

    private Input<Integer> offset = Input.absent();

    private Input<String> locale = Input.absent();

    Builder() {
    }

    /**
     * No field is required, so build never rejects input; called with no setters, it gives an
     * object that marshals no keys.
     */
    public CEP_PastOrderListInput build() {
      return new CEP_PastOrderListInput(outletNumber, externalOutletNumber, lastOrderCount, headerAlone, openOrders, isPastOrders, deliveryStartDate, deliveryEndDate, orderStatus, offset, locale);
    }

    public Builder deliveryEndDate(String deliveryEndDate) {
      this.deliveryEndDate = Input.fromNullable(deliveryEndDate);
      return this;
    }

    public Builder deliveryStartDate(String deliveryStartDate) {
      this.deliveryStartDate = Input.fromNullable(deliveryStartDate);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder headerAlone(Boolean headerAlone) {
      this.headerAlone = Input.fromNullable(headerAlone);
      return this;
    }

    public Builder isPastOrders(Boolean isPastOrders) {
      this.isPastOrders = Input.fromNullable(isPastOrders);
      return this;
    }

    public Builder lastOrderCount(Integer lastOrderCount) {
      // fromNullable makes the field defined even for null, so lastOrderCount(null) sends a null.
      // Only never calling the setter leaves the key out.
      this.lastOrderCount = Input.fromNullable(lastOrderCount);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder offset(Integer offset) {
      // Stored as given; this class does no range check on offset.
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder openOrders(Boolean openOrders) {
      this.openOrders = Input.fromNullable(openOrders);
      return this;
    }

    /**
     * Wraps the caller's list; the list is read when marshal runs, not when this setter is called.
     */
    public Builder orderStatus(List<String> orderStatus) {
      this.orderStatus = Input.fromNullable(orderStatus);
      return this;
    }

    public Builder outletNumber(String outletNumber) {
      this.outletNumber = Input.fromNullable(outletNumber);
      return this;
    }
  }
}
