/*
 * Packs the optional externalOutletNumber, chosenEquipment, parentDecisionId and locale variables
 * of a GraphQL problem-types query and writes them through the Apollo input field writer. A
 * Builder collects the values, and build passes them on with no checks. marshal writes a field
 * only if its setter was called, so a null given to a setter is sent as an explicit null while an
 * unset field is left out.
 */
package com.amazonaws.myCoke.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldMarshaller;

import java.io.IOException;

public final class CEP_ProblemTypesInput implements InputType {
  /**
   * Each field starts as Input.absent() in the builder; defined becomes true once its setter runs,
   * even with null.
   */
  private final Input<String> externalOutletNumber;

  private final Input<String> chosenEquipment;

  private final Input<String> parentDecisionId;

  private final Input<String> locale;

  CEP_ProblemTypesInput(Input<String> externalOutletNumber,
      Input<String> chosenEquipment, Input<String> parentDecisionId,
      Input<String> locale) {
    this.externalOutletNumber = externalOutletNumber;
    this.chosenEquipment = chosenEquipment;
    this.parentDecisionId = parentDecisionId;
    this.locale = locale;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns null for both an unset field and one set to null.
   */
  public String chosenEquipment() {
    return chosenEquipment.value;
  }

  public String externalOutletNumber() {
    return externalOutletNumber.value;
  }

  public String locale() {
    return locale.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (externalOutletNumber.defined) {
          writer.writeString("externalOutletNumber", externalOutletNumber.value);
        }
        if (chosenEquipment.defined) {
          writer.writeString("chosenEquipment", chosenEquipment.value);
        }
        if (parentDecisionId.defined) {
          writer.writeString("parentDecisionId", parentDecisionId.value);
        }
        if (locale.defined) {
          writer.writeString("locale", locale.value);
        }
      }
    };
  }

  public String parentDecisionId() {
    return parentDecisionId.value;
  }

  public static final class Builder {
    private Input<String> externalOutletNumber = Input.absent();

    private Input<String> chosenEquipment = Input.absent();

    private Input<String> parentDecisionId = Input.absent();

    private Input<String> locale = Input.absent();

    Builder() {
    }

    /**
     * Performs no null checks, since every field is optional.
     */
    public CEP_ProblemTypesInput build() {
      return new CEP_ProblemTypesInput(externalOutletNumber, chosenEquipment, parentDecisionId, locale);
    }

    public Builder chosenEquipment(String chosenEquipment) {
      this.chosenEquipment = Input.fromNullable(chosenEquipment);
      return this;
    }

    public Builder externalOutletNumber(String externalOutletNumber) {
      this.externalOutletNumber = Input.fromNullable(externalOutletNumber);
      return this;
    }

    public Builder locale(String locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public Builder parentDecisionId(String parentDecisionId) {
      // Wrapping with fromNullable marks the field defined, so a later parentDecisionId(null)
      // replaces an earlier value and sends null.
      this.parentDecisionId = Input.fromNullable(parentDecisionId);
      return this;
    }
  }
}
