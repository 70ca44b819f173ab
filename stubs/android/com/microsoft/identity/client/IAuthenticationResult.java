package com.microsoft.identity.client;

/** Stand-in for the result of a sign-in. */
public interface IAuthenticationResult {
  IAccount getAccount();
}
