/*
 * Assembles the Repository. get() resolves a RemoteDataSource, then a RemoteVideoDataSource, then
 * a DTMAuth, and passes them to NetworkModule.INSTANCE.providesRepository. Resolving each provider
 * may in turn build that provider's own inputs, so one get() can trigger work deep in the graph.
 * No Repository is kept here, and each get() calls the module again.
 */
package com.calrolor.android.di;

import com.calrolor.android.data.RemoteDataSource;
import com.calrolor.android.data.RemoteVideoDataSource;
import com.calrolor.android.data.Repository;
import com.calrolor.android.ui.sso.DTMAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRepositoryFactory implements Factory<Repository> {
  private final Provider<RemoteDataSource> dataSourceProvider;

  private final Provider<RemoteVideoDataSource> videoDataSourceProvider;

  private final Provider<DTMAuth> dtmAuthProvider;

  /**
   * Stores the three providers without calling them, so nothing is built until get().
   */
  public NetworkModule_ProvidesRepositoryFactory(Provider<RemoteDataSource> dataSourceProvider,
      Provider<RemoteVideoDataSource> videoDataSourceProvider,
      Provider<DTMAuth> dtmAuthProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.videoDataSourceProvider = videoDataSourceProvider;
    this.dtmAuthProvider = dtmAuthProvider;
  }

  @Override
  public Repository get() {
    return providesRepository(dataSourceProvider.get(), videoDataSourceProvider.get(), dtmAuthProvider.get());
  }

  public static NetworkModule_ProvidesRepositoryFactory create(
      Provider<RemoteDataSource> dataSourceProvider,
      Provider<RemoteVideoDataSource> videoDataSourceProvider,
      Provider<DTMAuth> dtmAuthProvider) {
    return new NetworkModule_ProvidesRepositoryFactory(dataSourceProvider, videoDataSourceProvider, dtmAuthProvider);
  }

  /**
   * Takes already-built inputs, skipping the providers; a null Repository from the module fails
   * here with an exception.
   */
  public static Repository providesRepository(RemoteDataSource dataSource,
      RemoteVideoDataSource videoDataSource, DTMAuth dtmAuth) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRepository(dataSource, videoDataSource, dtmAuth));
  }
}
