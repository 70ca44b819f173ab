/*
 * Supplies the TvViewModel key string from KeyModule as a Dagger Factory. A single shared factory
 * instance comes from create().
 */
package com.calrolor.android.ui.dtmtv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TvViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TvViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creation of the single instance until create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(TvViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TvViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TvViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
