package com.microsoft.identity.client;

import java.util.Map;

/** Stand-in for a signed-in account: its token claims. */
public interface IAccount {
  Map<String, ?> getClaims();
}
