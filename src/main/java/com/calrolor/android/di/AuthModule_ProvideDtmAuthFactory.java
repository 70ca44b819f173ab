/*
 * Hands Dagger the DTMAuth from AuthModule.INSTANCE.provideDtmAuth(), calling it anew on each
 * get() and throwing if it returns null.
 */
package com.calrolor.android.di;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModule_ProvideDtmAuthFactory implements Factory<DTMAuth> {
  @Override
  public DTMAuth get() {
    return provideDtmAuth();
  }

  public static AuthModule_ProvideDtmAuthFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DTMAuth provideDtmAuth() {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideDtmAuth());
  }

  /**
   * The shared factory is built on the first create() call, and class initialization makes that
   * happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AuthModule_ProvideDtmAuthFactory INSTANCE = new AuthModule_ProvideDtmAuthFactory();
  }
}
