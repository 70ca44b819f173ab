/*
 * Turns an OkHttpClient from its provider into a Retrofit through
 * NetworkModule.INSTANCE.provideVideoRetrofit. It builds a new one on each get() and throws if the
 * module yields null.
 */
package com.calrolor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The client provider is read only when get() runs, so constructing this factory does not force
   * the client to be built.
   */
  public NetworkModule_ProvideVideoRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideVideoRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideVideoRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideVideoRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideVideoRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoRetrofit(okHttpClient));
  }
}
