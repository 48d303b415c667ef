package com.apollographql.apollo.api;

import java.util.List;
import java.util.Map;

/**
 * Stand-in: minified name of Apollo's ResponseField, used by com/amazonaws/myCoke. Each l_2 holds
 * the real ResponseField of aws-android-sdk-appsync-api that it names (field()).
 * d = forBoolean, e = forCustomType, f = forDouble, g = forInt, h = forList, i = forObject,
 * j = forString; c_2 = CustomTypeField.
 */
public class l_2 {
  private final ResponseField field;

  l_2(ResponseField field) {
    this.field = field;
  }

  public ResponseField field() {
    return field;
  }

  public static l_2 d(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions));
  }

  public static c_2 e(String responseName, String fieldName, Map arguments, boolean optional,
      ScalarType scalarType, List<ResponseField.Condition> conditions) {
    return new c_2(ResponseField.forCustomType(responseName, fieldName, arguments, optional, scalarType, conditions));
  }

  public static l_2 f(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forDouble(responseName, fieldName, arguments, optional, conditions));
  }

  public static l_2 g(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forInt(responseName, fieldName, arguments, optional, conditions));
  }

  public static l_2 h(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forList(responseName, fieldName, arguments, optional, conditions));
  }

  public static l_2 i(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forObject(responseName, fieldName, arguments, optional, conditions));
  }

  public static l_2 j(String responseName, String fieldName, Map arguments, boolean optional,
      List<ResponseField.Condition> conditions) {
    return new l_2(ResponseField.forString(responseName, fieldName, arguments, optional, conditions));
  }

  public static final class c_2 extends l_2 {
    c_2(ResponseField.CustomTypeField field) {
      super(field);
    }

    @Override
    public ResponseField.CustomTypeField field() {
      return (ResponseField.CustomTypeField) super.field();
    }
  }
}
