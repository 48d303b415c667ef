/*
 * Holds fifteen optional fields of a GraphQL input object and turns them into request fields. A
 * caller gets a Builder from builder(), calls any subset of its setters, then calls build(), which
 * passes the Builder's current Input wrappers to the package-private constructor. The built object
 * is read through its getters or through marshaller(), whose writer callback emits one key for
 * each defined field. A field that was never set stays Input.absent() and is left out of the
 * output entirely. A field set to null is written as an explicit null.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * Every field is final and none is required, so calling build() with no setters yields an object
 * whose marshaller writes nothing.
 */
public final class CEP_SupportTicketCreationInput implements InputType {
  /**
   * Each field keeps the Input wrapper rather than the bare value, so the marshaller can tell a
   * field that was never set (defined is false) from one that was set to null.
   */
  private final Input<String> externalOutletNumber;

  private final Input<String> reasonCodeId;

  private final Input<String> problemDescriptionDetail;

  private final Input<String> hoursAvailableStartTime;

  private final Input<String> hoursAvailableEndTime;

  private final Input<String> timeZone;

  /**
   * Boxed Boolean, not boolean, so the flag can be absent or an explicit null, and the marshaller
   * writes it with writeBoolean rather than writeString.
   */
  private final Input<Boolean> twentyFourSeven;

  private final Input<String> daysAvailable;

  private final Input<String> requestedByEmail;

  private final Input<String> requestedBy;

  private final Input<String> requestedByPhone;

  private final Input<String> origin;

  private final Input<Boolean> equipmentNotListed;

  private final Input<String> equipmentDescription;

  private final Input<String> equipmentMaster;

  /**
   * Package-private, so code outside this package must use builder(). The arguments are stored
   * without a null check, and build() never passes a null wrapper because every Builder field
   * starts as Input.absent().
   */
  CEP_SupportTicketCreationInput(Input<String> externalOutletNumber,
      Input<String> reasonCodeId, Input<String> problemDescriptionDetail,
      Input<String> hoursAvailableStartTime, Input<String> hoursAvailableEndTime,
      Input<String> timeZone, Input<Boolean> twentyFourSeven, Input<String> daysAvailable,
      Input<String> requestedByEmail, Input<String> requestedBy, Input<String> requestedByPhone,
      Input<String> origin, Input<Boolean> equipmentNotListed, Input<String> equipmentDescription,
      Input<String> equipmentMaster) {
    this.externalOutletNumber = externalOutletNumber;
    this.reasonCodeId = reasonCodeId;
    this.problemDescriptionDetail = problemDescriptionDetail;
    this.hoursAvailableStartTime = hoursAvailableStartTime;
    this.hoursAvailableEndTime = hoursAvailableEndTime;
    this.timeZone = timeZone;
    this.twentyFourSeven = twentyFourSeven;
    this.daysAvailable = daysAvailable;
    this.requestedByEmail = requestedByEmail;
    this.requestedBy = requestedBy;
    this.requestedByPhone = requestedByPhone;
    this.origin = origin;
    this.equipmentNotListed = equipmentNotListed;
    this.equipmentDescription = equipmentDescription;
    this.equipmentMaster = equipmentMaster;
  }

  /**
   * Returns only the wrapped value, which is null both when the field was never set and when it
   * was set to null; only the defined flag checked in the marshaller can tell those cases apart.
   */
  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String reasonCodeId() {
    return this.reasonCodeId.value;
  }

  public String problemDescriptionDetail() {
    return this.problemDescriptionDetail.value;
  }

  public String hoursAvailableStartTime() {
    return this.hoursAvailableStartTime.value;
  }

  public String hoursAvailableEndTime() {
    return this.hoursAvailableEndTime.value;
  }

  public String timeZone() {
    return this.timeZone.value;
  }

  /**
   * Returns the boxed Boolean, so unboxing it into a boolean throws NullPointerException when the
   * flag is absent or null.
   */
  public Boolean twentyFourSeven() {
    return this.twentyFourSeven.value;
  }

  public String daysAvailable() {
    return this.daysAvailable.value;
  }

  public String requestedByEmail() {
    return this.requestedByEmail.value;
  }

  public String requestedBy() {
    return this.requestedBy.value;
  }

  public String requestedByPhone() {
    return this.requestedByPhone.value;
  }

  public String origin() {
    return this.origin.value;
  }

  public Boolean equipmentNotListed() {
    return this.equipmentNotListed.value;
  }

  public String equipmentDescription() {
    return this.equipmentDescription.value;
  }

  public String equipmentMaster() {
    return this.equipmentMaster.value;
  }

  /**
   * Returns a new anonymous marshaller on each call; it reads this object's fields through the
   * outer-class qualifier at the moment marshal runs.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each check skips a field that was never set, so the output holds only keys the caller
        // touched, in declaration order. For example, setting only origin and reasonCodeId writes
        // exactly those two keys, with reasonCodeId first.
        if (CEP_SupportTicketCreationInput.this.externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", CEP_SupportTicketCreationInput.this.externalOutletNumber.value);
        }
        if (CEP_SupportTicketCreationInput.this.reasonCodeId.defined) {
          writer.writeString("reasonCodeId", CEP_SupportTicketCreationInput.this.reasonCodeId.value);
        }
        if (CEP_SupportTicketCreationInput.this.problemDescriptionDetail.defined) {
          writer.writeString("problemDescriptionDetail", CEP_SupportTicketCreationInput.this.problemDescriptionDetail.value);
        }
        if (CEP_SupportTicketCreationInput.this.hoursAvailableStartTime.defined) {
          writer.writeString("hoursAvailableStartTime", CEP_SupportTicketCreationInput.this.hoursAvailableStartTime.value);
        }
        if (CEP_SupportTicketCreationInput.this.hoursAvailableEndTime.defined) {
          writer.writeString("hoursAvailableEndTime", CEP_SupportTicketCreationInput.this.hoursAvailableEndTime.value);
        }
        if (CEP_SupportTicketCreationInput.this.timeZone.defined) {
          writer.writeString("timeZone", CEP_SupportTicketCreationInput.this.timeZone.value);
        }
        // The two Boolean fields go through writeBoolean and the rest through writeString, so
        // changing a field's type means changing its writer call here too.
        if (CEP_SupportTicketCreationInput.this.twentyFourSeven.defined) {
          writer.writeBoolean("twentyFourSeven", CEP_SupportTicketCreationInput.this.twentyFourSeven.value);
        }
        if (CEP_SupportTicketCreationInput.this.daysAvailable.defined) {
          writer.writeString("daysAvailable", CEP_SupportTicketCreationInput.this.daysAvailable.value);
        }
        if (CEP_SupportTicketCreationInput.this.requestedByEmail.defined) {
          writer.writeString("requestedByEmail", CEP_SupportTicketCreationInput.this.requestedByEmail.value);
        }
        if (CEP_SupportTicketCreationInput.this.requestedBy.defined) {
          writer.writeString("requestedBy", CEP_SupportTicketCreationInput.this.requestedBy.value);
        }
        if (CEP_SupportTicketCreationInput.this.requestedByPhone.defined) {
          writer.writeString("requestedByPhone", CEP_SupportTicketCreationInput.this.requestedByPhone.value);
        }
        if (CEP_SupportTicketCreationInput.this.origin.defined) {
          writer.writeString("origin", CEP_SupportTicketCreationInput.this.origin.value);
        }
        if (CEP_SupportTicketCreationInput.this.equipmentNotListed.defined) {
          writer.writeBoolean("equipmentNotListed", CEP_SupportTicketCreationInput.this.equipmentNotListed.value);
        }
        if (CEP_SupportTicketCreationInput.this.equipmentDescription.defined) {
          writer.writeString("equipmentDescription", CEP_SupportTicketCreationInput.this.equipmentDescription.value);
        }
        // Last key written. A new field needs its own defined check here, as well as a constructor
        // parameter, a getter and a Builder setter.
        if (CEP_SupportTicketCreationInput.this.equipmentMaster.defined) {
          writer.writeString("equipmentMaster", CEP_SupportTicketCreationInput.this.equipmentMaster.value);
        }
      }
    };
  }

  /**
   * Each call returns a new Builder that is independent of any other, with every field absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and unsynchronized. Each setter overwrites one field and returns the same Builder so
   * calls chain, and a later call for the same field replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Input.absent() marks the field as unset, which keeps it out of the marshalled output if its
     * setter is never called.
     */
    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> reasonCodeId = Input.absent();

    private Input<String> problemDescriptionDetail = Input.absent();

    private Input<String> hoursAvailableStartTime = Input.absent();

    private Input<String> hoursAvailableEndTime = Input.absent();

    private Input<String> timeZone = Input.absent();

    private Input<Boolean> twentyFourSeven = Input.absent();

    private Input<String> daysAvailable = Input.absent();

    private Input<String> requestedByEmail = Input.absent();

    private Input<String> requestedBy = Input.absent();

    private Input<String> requestedByPhone = Input.absent();

    private Input<String> origin = Input.absent();

    private Input<Boolean> equipmentNotListed = Input.absent();

    private Input<String> equipmentDescription = Input.absent();

    private Input<String> equipmentMaster = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even for a null argument, so passing null sends
     * an explicit null instead of omitting the key; no setter resets a field back to absent.
     */
    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder reasonCodeId(String reasonCodeId) {
      this.reasonCodeId = Input.fromNullable(reasonCodeId);
      return this;
    }

    public Builder problemDescriptionDetail(String problemDescriptionDetail) {
      this.problemDescriptionDetail = Input.fromNullable(problemDescriptionDetail);
      return this;
    }

    public Builder hoursAvailableStartTime(String hoursAvailableStartTime) {
      this.hoursAvailableStartTime = Input.fromNullable(hoursAvailableStartTime);
      return this;
    }

    public Builder hoursAvailableEndTime(String hoursAvailableEndTime) {
      this.hoursAvailableEndTime = Input.fromNullable(hoursAvailableEndTime);
      return this;
    }

    public Builder timeZone(String timeZone) {
      this.timeZone = Input.fromNullable(timeZone);
      return this;
    }

    /**
     * Takes a boxed Boolean so that null passes through as an explicit null.
     */
    public Builder twentyFourSeven(Boolean twentyFourSeven) {
      this.twentyFourSeven = Input.fromNullable(twentyFourSeven);
      return this;
    }

    public Builder daysAvailable(String daysAvailable) {
      this.daysAvailable = Input.fromNullable(daysAvailable);
      return this;
    }

    public Builder requestedByEmail(String requestedByEmail) {
      this.requestedByEmail = Input.fromNullable(requestedByEmail);
      return this;
    }

    public Builder requestedBy(String requestedBy) {
      this.requestedBy = Input.fromNullable(requestedBy);
      return this;
    }

    public Builder requestedByPhone(String requestedByPhone) {
      this.requestedByPhone = Input.fromNullable(requestedByPhone);
      return this;
    }

    public Builder origin(String origin) {
      this.origin = Input.fromNullable(origin);
      return this;
    }

    public Builder equipmentNotListed(Boolean equipmentNotListed) {
      this.equipmentNotListed = Input.fromNullable(equipmentNotListed);
      return this;
    }

    public Builder equipmentDescription(String equipmentDescription) {
      this.equipmentDescription = Input.fromNullable(equipmentDescription);
      return this;
    }

    public Builder equipmentMaster(String equipmentMaster) {
      this.equipmentMaster = Input.fromNullable(equipmentMaster);
      return this;
    }

    /**
     * No validation is done, since every field is optional. The Builder stays usable afterwards,
     * so build() can be called again, and each call creates a new object holding the Builder's
     * current Input references.
     */
    public CEP_SupportTicketCreationInput build() {
      return new CEP_SupportTicketCreationInput(externalOutletNumber, reasonCodeId, problemDescriptionDetail, hoursAvailableStartTime, hoursAvailableEndTime, timeZone, twentyFourSeven, daysAvailable, requestedByEmail, requestedBy, requestedByPhone, origin, equipmentNotListed, equipmentDescription, equipmentMaster);
    }
  }
}
