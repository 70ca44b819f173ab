/*
 * Supplies an OkHttp Cache from NetworkModule.INSTANCE.provideCache() on each get(); it takes no
 * inputs, so one shared factory instance serves every caller.
 */
package com.calrolor.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  @Override
  public Cache get() {
    return provideCache();
  }

  public static NetworkModule_ProvideCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module returns null, so consumers never receive a null Cache.
   */
  public static Cache provideCache() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCache());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCacheFactory INSTANCE = new NetworkModule_ProvideCacheFactory();
  }
}
