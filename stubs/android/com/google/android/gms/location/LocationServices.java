package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for the location entry point of Google Play services, whose fused provider needs the
 * Play services app on the device and never answers without it: hands out a client that reads the
 * device's own last known fix.
 */
public final class LocationServices {
  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context.getApplicationContext());
  }
}
