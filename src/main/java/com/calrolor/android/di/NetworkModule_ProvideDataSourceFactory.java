/*
 * Builds the RemoteDataSource for Dagger. get() pulls an ApiService and then a Retrofit from the
 * two providers it was given, and passes both to NetworkModule.INSTANCE.provideDataSource. Nothing
 * is kept here, so each get() asks both providers again and calls the module again.
 */
package com.calrolor.android.di;

import com.calrolor.android.data.ApiService;
import com.calrolor.android.data.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideDataSourceFactory implements Factory<RemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDataSourceFactory(Provider<ApiService> apiServiceProvider,
      Provider<Retrofit> retrofitProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteDataSource get() {
    return provideDataSource(apiServiceProvider.get(), retrofitProvider.get());
  }

  public static NetworkModule_ProvideDataSourceFactory create(
      Provider<ApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDataSourceFactory(apiServiceProvider, retrofitProvider);
  }

  /**
   * Callable directly when both inputs are already at hand; a null result from the module becomes
   * an exception here rather than a null dependency.
   */
  public static RemoteDataSource provideDataSource(ApiService apiService, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDataSource(apiService, retrofit));
  }
}
