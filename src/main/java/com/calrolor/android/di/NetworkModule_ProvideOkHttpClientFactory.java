/*
 * Assembles the OkHttpClient for Dagger from three inputs, each drawn from its own provider: a
 * logging interceptor, a general Interceptor and a Cache. get() resolves them in that order and
 * hands them to NetworkModule.INSTANCE.provideOkHttpClient. The static provideOkHttpClient lets
 * callers pass ready-made instances instead. No client is kept here, so each get() builds from
 * fresh provider results.
 */
package com.calrolor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> cacheInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * Stores the providers without calling them, so no interceptor or cache is created until get()
   * runs.
   */
  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(loggingInterceptorProvider.get(), cacheInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(loggingInterceptorProvider, cacheInterceptorProvider, cacheProvider);
  }

  /**
   * Throws if the module returns null instead of handing back a null client.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      Interceptor cacheInterceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor, cacheInterceptor, cache));
  }
}
