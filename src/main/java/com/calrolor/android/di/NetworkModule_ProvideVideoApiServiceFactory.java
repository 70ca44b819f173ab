/*
 * Produces the VideoApiService by taking a Retrofit from its provider and passing it to
 * NetworkModule.INSTANCE.provideVideoApiService on every get().
 */
package com.calrolor.android.di;

import com.calrolor.android.data.VideoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoApiServiceFactory implements Factory<VideoApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideoApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoApiService get() {
    return provideVideoApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideVideoApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVideoApiServiceFactory(retrofitProvider);
  }

  /**
   * Usable without a provider when a Retrofit is already at hand; a null module result throws
   * instead of being returned.
   */
  public static VideoApiService provideVideoApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoApiService(retrofit));
  }
}
