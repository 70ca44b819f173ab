/*
 * Wraps KeyModule.provide as a Dagger Factory for PartnerViewModel's class-name key. Both get and
 * the static provide return that string after Preconditions.checkNotNullFromProvides, which
 * rejects null. create returns one shared instance, built lazily when InstanceHolder is first
 * loaded.
 */
package com.calrolor.android.ui.home.partner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PartnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PartnerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PartnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
