package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

/**
 * Stand-in for the parameters of an interactive sign-in. The stand-in client signs in without a
 * host or browser, so only the callback is kept.
 */
public final class AcquireTokenParameters {
  private final AuthenticationCallback callback;

  private AcquireTokenParameters(AuthenticationCallback callback) {
    this.callback = callback;
  }

  public AuthenticationCallback getCallback() {
    return callback;
  }

  public static final class Builder {
    private AuthenticationCallback callback;

    public Builder startAuthorizationFromActivity(Activity activity) {
      return this;
    }

    public Builder fromAuthority(String authority) {
      return this;
    }

    public Builder withScopes(List<String> scopes) {
      return this;
    }

    public Builder withPrompt(Prompt prompt) {
      return this;
    }

    public Builder withCallback(AuthenticationCallback callback) {
      this.callback = callback;
      return this;
    }

    public AcquireTokenParameters build() {
      return new AcquireTokenParameters(callback);
    }
  }
}
