package com.microsoft.identity.client;

/** Stand-in for the sign-in client application that holds several accounts. */
public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
  void acquireToken(AcquireTokenParameters parameters);
}
