package com.batch.android;

/** Stand-in for the Batch SDK configuration: holds the API key. */
public final class Config {
  private final String apiKey;

  public Config(String apiKey) {
    this.apiKey = apiKey;
  }

  public String getApiKey() {
    return apiKey;
  }
}
