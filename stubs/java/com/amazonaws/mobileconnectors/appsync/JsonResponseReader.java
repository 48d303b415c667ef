/*
 * Part of the AppSync stand-in (the AppSync runtime is not served by the package registries; see AWSAppSyncClient).
 */
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one JSON object of a GraphQL answer for an operation's response mapper, field by field
 * under each field's response name.
 */
final class JsonResponseReader implements ResponseReader {
  private final JsonObject object;

  JsonResponseReader(JsonObject object) {
    this.object = object;
  }

  private JsonElement value(ResponseField field) {
    JsonElement element = object.get(field.responseName());
    return element == null || element.isJsonNull() ? null : element;
  }

  @Override
  public String readString(ResponseField field) {
    JsonElement element = value(field);
    return element == null ? null : element.getAsString();
  }

  @Override
  public Integer readInt(ResponseField field) {
    JsonElement element = value(field);
    return element == null ? null : element.getAsInt();
  }

  @Override
  public Long readLong(ResponseField field) {
    JsonElement element = value(field);
    return element == null ? null : element.getAsLong();
  }

  @Override
  public Double readDouble(ResponseField field) {
    JsonElement element = value(field);
    return element == null ? null : element.getAsDouble();
  }

  @Override
  public Boolean readBoolean(ResponseField field) {
    JsonElement element = value(field);
    return element == null ? null : element.getAsBoolean();
  }

  @Override
  public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
    JsonElement element = value(field);
    return element == null ? null : objectReader.read(new JsonResponseReader(element.getAsJsonObject()));
  }

  @Override
  public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
    JsonElement element = value(field);
    if (element == null) {
      return null;
    }
    JsonArray array = element.getAsJsonArray();
    List<T> result = new ArrayList<>(array.size());
    for (JsonElement item : array) {
      result.add(item.isJsonNull() ? null : listReader.read(new ItemReader(item)));
    }
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T readCustomType(ResponseField.CustomTypeField field) {
    JsonElement element = value(field);
    return element == null ? null : (T) custom(field.scalarType(), element);
  }

  @Override
  public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
    JsonElement typename = object.get("__typename");
    return conditionalTypeReader.read(typename == null || typename.isJsonNull() ? null : typename.getAsString(), this);
  }

  /**
   * Custom scalars are decoded only by their Java type: Long, Integer, Double and Boolean map
   * directly. Any other value becomes the primitive's text, or the JSON text of an object or
   * array. No custom type adapter is consulted, unlike Apollo's reader, which decodes through the
   * adapter registered for the scalar type.
   */
  static Object custom(ScalarType scalarType, JsonElement element) {
    Class<?> type = scalarType.javaType();
    if (type == Long.class) {
      return element.getAsLong();
    } else if (type == Integer.class) {
      return element.getAsInt();
    } else if (type == Double.class) {
      return element.getAsDouble();
    } else if (type == Boolean.class) {
      return element.getAsBoolean();
    }
    return element.isJsonPrimitive() ? element.getAsString() : element.toString();
  }

  private static final class ItemReader implements ListItemReader {
    private final JsonElement element;

    ItemReader(JsonElement element) {
      this.element = element;
    }

    @Override
    public String readString() {
      return element.getAsString();
    }

    @Override
    public Integer readInt() {
      return element.getAsInt();
    }

    @Override
    public Long readLong() {
      return element.getAsLong();
    }

    @Override
    public Double readDouble() {
      return element.getAsDouble();
    }

    @Override
    public Boolean readBoolean() {
      return element.getAsBoolean();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T readCustomType(ScalarType scalarType) {
      return (T) custom(scalarType, element);
    }

    @Override
    public <T> T readObject(ObjectReader<T> objectReader) {
      return objectReader.read(new JsonResponseReader(element.getAsJsonObject()));
    }

    @Override
    public <T> List<T> readList(ListReader<T> listReader) {
      JsonArray array = element.getAsJsonArray();
      List<T> result = new ArrayList<>(array.size());
      for (JsonElement item : array) {
        result.add(item.isJsonNull() ? null : listReader.read(new ItemReader(item)));
      }
      return result;
    }
  }
}
