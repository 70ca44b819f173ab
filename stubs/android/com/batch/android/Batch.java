package com.batch.android;

import android.location.Location;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Batch push service SDK. Nothing is sent anywhere: the configuration, the
 * notification settings, the user's identifier, tag collections and last location are kept in
 * memory so that they can be read back.
 */
public final class Batch {
  private static Config config;

  private Batch() {
  }

  public static void setConfig(Config config) {
    Batch.config = config;
  }

  public static Config getConfig() {
    return config;
  }

  public static final class Push {
    private static int smallIconResourceId;
    private static int notificationsColor;

    private Push() {
    }

    public static void setSmallIconResourceId(int resourceId) {
      smallIconResourceId = resourceId;
    }

    public static int getSmallIconResourceId() {
      return smallIconResourceId;
    }

    public static void setNotificationsColor(int color) {
      notificationsColor = color;
    }

    public static int getNotificationsColor() {
      return notificationsColor;
    }
  }

  public static final class User {
    static String identifier;
    static final Map<String, Set<String>> tagCollections = new HashMap<>();
    private static Location lastLocation;

    private User() {
    }

    public static BatchUserDataEditor editor() {
      return new BatchUserDataEditor();
    }

    public static void trackLocation(Location location) {
      lastLocation = location;
    }

    public static Location getLastLocation() {
      return lastLocation;
    }

    public static String getIdentifier() {
      return identifier;
    }

    /** The saved tags of a collection, empty when it has none. */
    public static Set<String> getTagCollection(String collection) {
      Set<String> tags = tagCollections.get(collection);
      return tags == null ? new HashSet<>() : new HashSet<>(tags);
    }
  }
}
