/*
 * Part of the AppSync stand-in (the AppSync runtime is not served by the package registries; see AWSAppSyncClient).
 */
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

/**
 * Writes an operation's variables, as its marshaller hands them over, into the JSON object sent as
 * "variables".
 */
final class JsonInputFieldWriter implements InputFieldWriter {
  private final JsonObject object;

  JsonInputFieldWriter(JsonObject object) {
    this.object = object;
  }

  static JsonObject marshal(InputFieldMarshaller marshaller) throws IOException {
    JsonObject object = new JsonObject();
    marshaller.marshal(new JsonInputFieldWriter(object));
    return object;
  }

  static JsonElement custom(Object value) {
    if (value == null) {
      return JsonNull.INSTANCE;
    } else if (value instanceof Number) {
      return new JsonPrimitive((Number) value);
    } else if (value instanceof Boolean) {
      return new JsonPrimitive((Boolean) value);
    }
    return new JsonPrimitive(value.toString());
  }

  @Override
  public void writeString(String fieldName, String value) {
    object.add(fieldName, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  @Override
  public void writeInt(String fieldName, Integer value) {
    object.add(fieldName, custom(value));
  }

  @Override
  public void writeLong(String fieldName, Long value) {
    object.add(fieldName, custom(value));
  }

  @Override
  public void writeDouble(String fieldName, Double value) {
    object.add(fieldName, custom(value));
  }

  @Override
  public void writeBoolean(String fieldName, Boolean value) {
    object.add(fieldName, custom(value));
  }

  /**
   * The scalar type argument is ignored here: a custom value goes out as a JSON number or boolean
   * when it is one, and as its toString text otherwise. Apollo's own input writer instead encodes
   * it through the custom type adapter registered for that scalar type.
   */
  @Override
  public void writeCustom(String fieldName, ScalarType scalarType, Object value) {
    object.add(fieldName, custom(value));
  }

  @Override
  public void writeObject(String fieldName, InputFieldMarshaller marshaller) throws IOException {
    object.add(fieldName, marshaller == null ? JsonNull.INSTANCE : marshal(marshaller));
  }

  @Override
  public void writeList(String fieldName, ListWriter listWriter) throws IOException {
    if (listWriter == null) {
      object.add(fieldName, JsonNull.INSTANCE);
      return;
    }
    final JsonArray array = new JsonArray();
    listWriter.write(new ListItemWriter() {
      @Override
      public void writeString(String value) {
        array.add(custom(value));
      }

      @Override
      public void writeInt(Integer value) {
        array.add(custom(value));
      }

      @Override
      public void writeLong(Long value) {
        array.add(custom(value));
      }

      @Override
      public void writeDouble(Double value) {
        array.add(custom(value));
      }

      @Override
      public void writeBoolean(Boolean value) {
        array.add(custom(value));
      }

      @Override
      public void writeCustom(ScalarType scalarType, Object value) {
        array.add(custom(value));
      }

      @Override
      public void writeObject(InputFieldMarshaller marshaller) throws IOException {
        array.add(marshaller == null ? JsonNull.INSTANCE : marshal(marshaller));
      }
    });
    object.add(fieldName, array);
  }
}
