package com.google.firebase;

import android.content.Context;

/** Stand-in for the Firebase app; the analytics stand-in needs no set-up, so this holds nothing. */
public final class FirebaseApp {
  private static final FirebaseApp INSTANCE = new FirebaseApp();

  private FirebaseApp() {
  }

  public static FirebaseApp initializeApp(Context context) {
    return INSTANCE;
  }
}
