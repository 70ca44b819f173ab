/*
 * Creates the RemoteVideoDataSource. get() obtains a VideoApiService and then a Retrofit, and
 * passes both to NetworkModule.INSTANCE.provideVideoDataSource. It has the same shape as the
 * RemoteDataSource factory but takes VideoApiService, so the two sources remain separate bindings.
 */
package com.calrolor.android.di;

import com.calrolor.android.data.RemoteVideoDataSource;
import com.calrolor.android.data.VideoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideVideoDataSourceFactory implements Factory<RemoteVideoDataSource> {
  private final Provider<VideoApiService> apiServiceProvider;

  /**
   * Whatever Retrofit the graph binds; nothing in this class ties it to the video Retrofit
   * factory.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideoDataSourceFactory(
      Provider<VideoApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteVideoDataSource get() {
    return provideVideoDataSource(apiServiceProvider.get(), retrofitProvider.get());
  }

  public static NetworkModule_ProvideVideoDataSourceFactory create(
      Provider<VideoApiService> apiServiceProvider, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideVideoDataSourceFactory(apiServiceProvider, retrofitProvider);
  }

  /**
   * A null result from the module turns into an exception here, never a null data source.
   */
  public static RemoteVideoDataSource provideVideoDataSource(VideoApiService apiService,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideVideoDataSource(apiService, retrofit));
  }
}
