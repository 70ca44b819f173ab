package com.microsoft.identity.client;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the sign-in service client; no sign-in host or browser is involved. An interactive
 * sign-in succeeds with the claims {@code tid} and {@code sub} taken from the system properties
 * {@code sso.tid} and {@code sso.sub}, and is reported as cancelled when either is unset.
 */
public final class PublicClientApplication implements IMultipleAccountPublicClientApplication {

  private PublicClientApplication() {
  }

  public static void createMultipleAccountPublicClientApplication(Context context,
      int configFileResourceId, IMultipleAccountApplicationCreatedListener listener) {
    listener.onCreated(new PublicClientApplication());
  }

  @Override
  public void acquireToken(AcquireTokenParameters parameters) {
    String tid = System.getProperty("sso.tid");
    String sub = System.getProperty("sso.sub");
    AuthenticationCallback callback = parameters.getCallback();
    if (tid == null || sub == null) {
      callback.onCancel();
      return;
    }
    Map<String, Object> claims = new HashMap<>();
    claims.put("tid", tid);
    claims.put("sub", sub);
    IAccount account = () -> claims;
    callback.onSuccess(() -> account);
  }
}
