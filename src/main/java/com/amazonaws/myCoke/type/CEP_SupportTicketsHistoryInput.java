/*
 * Carries four optional string fields of a GraphQL input object and turns them into request
 * fields. builder() returns a Builder whose setters wrap values with Input.fromNullable, and
 * build() passes those wrappers to the package-private constructor. marshaller() later writes only
 * the fields whose defined flag is set, in the order externalOutletNumber, supportType,
 * equipmentType, locale.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class CEP_SupportTicketsHistoryInput implements InputType {
  private final Input<String> externalOutletNumber;

  private final Input<String> supportType;

  private final Input<String> equipmentType;

  private final Input<String> locale;

  CEP_SupportTicketsHistoryInput(Input<String> externalOutletNumber, Input<String> supportType,
      Input<String> equipmentType, Input<String> locale) {
    this.externalOutletNumber = externalOutletNumber;
    this.supportType = supportType;
    this.equipmentType = equipmentType;
    this.locale = locale;
  }

  /**
   * Getters return the bare value, so a field that was never set and one explicitly set to null
   * both read as null.
   */
  public String externalOutletNumber() {
    return this.externalOutletNumber.value;
  }

  public String supportType() {
    return this.supportType.value;
  }

  public String equipmentType() {
    return this.equipmentType.value;
  }

  public String locale() {
    return this.locale.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field that was never set is omitted; for example, a Builder with only locale("en") set
        // marshals to a single locale key.
        if (CEP_SupportTicketsHistoryInput.this.externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", CEP_SupportTicketsHistoryInput.this.externalOutletNumber.value);
        }
        if (CEP_SupportTicketsHistoryInput.this.supportType.defined) {
          writer.writeString("supportType", CEP_SupportTicketsHistoryInput.this.supportType.value);
        }
        if (CEP_SupportTicketsHistoryInput.this.equipmentType.defined) {
          writer.writeString("equipmentType", CEP_SupportTicketsHistoryInput.this.equipmentType.value);
        }
        if (CEP_SupportTicketsHistoryInput.this.locale.defined) {
          writer.writeString("locale", CEP_SupportTicketsHistoryInput.this.locale.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Starting as absent means a field whose setter is never called is not sent at all.
     */
    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> supportType = Input.absent();

    private Input<String> equipmentType = Input.absent();

    private Input<String> locale = Input.absent();

    Builder() {
    }

    /**
     * Passing null still marks the field as defined, so the marshaller writes an explicit null for
     * it.
     */
    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder supportType(String supportType) {
      this.supportType = Input.fromNullable(supportType);
      return this;
    }

    public Builder equipmentType(String equipmentType) {
      this.equipmentType = Input.fromNullable(equipmentType);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    /**
     * No field is required, so this performs no check and cannot fail on missing values.
     */
    public CEP_SupportTicketsHistoryInput build() {
      return new CEP_SupportTicketsHistoryInput(externalOutletNumber, supportType, equipmentType, locale);
    }
  }
}
