/*
 * Immutable latitude/longitude pair used as an Apollo GraphQL input value. Instances come from the
 * constructor or from Builder, and marshaller() writes both numbers as doubles under the field
 * names "lat" and "lon".
 */
package com.sydenex.android.freestyle.crew.sdk.api.type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

public final class Coordinates implements InputType {
  private final double lat;

  private final double lon;

  public Coordinates(double lat, double lon) {
    this.lat = lat;
    this.lon = lon;
  }

  public static double getLat(Coordinates coordinates) {
    return coordinates.lat;
  }

  public static double getLon(Coordinates coordinates) {
    return coordinates.lon;
  }

  public static Builder builder() {
    return new Builder();
  }

  public double lat() {
    return this.lat;
  }

  public double lon() {
    return this.lon;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The anonymous marshaller reads the enclosing instance through the static getters, so
          // each marshal call writes the values fixed at construction.
          writer.writeDouble("lat", Coordinates.getLat(Coordinates.this));
          writer.writeDouble("lon", Coordinates.getLon(Coordinates.this));
        }
      };
  }

  public static final class Builder {
    private double lat;

    private double lon;

    public Builder lat(double lat) {
      this.lat = lat;
      return this;
    }

    public Builder lon(double lon) {
      this.lon = lon;
      return this;
    }

    /**
     * A field never set on the builder keeps the Java default 0.0, so build() cannot fail;
     * builder().lat(5).build() yields lat 5.0 and lon 0.0.
     */
    public Coordinates build() {
      return new Coordinates(this.lat, this.lon);
    }
  }
}
