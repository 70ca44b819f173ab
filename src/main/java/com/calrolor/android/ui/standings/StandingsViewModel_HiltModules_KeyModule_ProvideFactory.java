/*
 * Supplies the StandingsViewModel key string as a Factory, handing out one lazily created shared
 * instance because the factory keeps no state.
 */
package com.calrolor.android.ui.standings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StandingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method yields null; KeyModule returns a
    // literal, so this check always passes.
    return Preconditions.checkNotNullFromProvides(StandingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building INSTANCE until create() first touches it, relying on JVM class
   * initialization to make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final StandingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StandingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
