package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** Stand-in for the sign-in client's application type and its creation callback. */
public interface IPublicClientApplication {
  interface IMultipleAccountApplicationCreatedListener {
    void onCreated(IMultipleAccountPublicClientApplication application);

    void onError(MsalException exception);
  }
}
