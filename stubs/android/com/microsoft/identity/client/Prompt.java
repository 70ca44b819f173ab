package com.microsoft.identity.client;

/** Stand-in for the sign-in prompt behaviour. */
public enum Prompt {
  LOGIN
}
