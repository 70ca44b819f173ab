/*
 * Gives Dagger the cache interceptor that NetworkModule.INSTANCE builds, through either get or the
 * static provideCacheInterceptor. The factory keeps no state of its own, so create returns one
 * shared instance from InstanceHolder.
 */
package com.calrolor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideCacheInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideCacheInterceptor();
  }

  public static NetworkModule_ProvideCacheInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideCacheInterceptor() {
    // Throws if the module returns null, so a null interceptor never reaches whoever asked for
    // one.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCacheInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCacheInterceptorFactory INSTANCE = new NetworkModule_ProvideCacheInterceptorFactory();
  }
}
