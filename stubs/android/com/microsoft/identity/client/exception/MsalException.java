package com.microsoft.identity.client.exception;

/** Stand-in for the sign-in client's error type. */
public class MsalException extends Exception {
  public MsalException(String message) {
    super(message);
  }
}
