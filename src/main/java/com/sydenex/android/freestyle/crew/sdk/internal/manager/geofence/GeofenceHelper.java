/*
 * Offers a static initialize() method whose body is empty, so calling it has no effect.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence;

public final class GeofenceHelper {
  public static void initialize() {
    // no op
  }
}
