/*
 * Supplies the ProvStandingsViewModel key string as a Factory, handing out one lazily created
 * shared instance since the factory keeps no state.
 */
package com.calrolor.android.ui.season.prov;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvStandingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProvStandingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method yields null; KeyModule returns a
    // literal, so this check always passes.
    return Preconditions.checkNotNullFromProvides(ProvStandingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays creating INSTANCE until create() first touches it, relying on JVM class
   * initialization to make that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProvStandingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProvStandingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
