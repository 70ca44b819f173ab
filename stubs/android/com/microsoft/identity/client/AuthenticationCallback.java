package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Stand-in for the sign-in callback. */
public interface AuthenticationCallback {
  /**
   * In this stub onSuccess and onError are declared here, while in MSAL they come from the parent
   * SilentAuthenticationCallback.
   */
  void onSuccess(IAuthenticationResult authenticationResult);

  void onError(MsalException exception);

  void onCancel();
}
