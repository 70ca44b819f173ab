/*
 * Wraps KeyModule.provide as a Dagger Factory for PreferenceViewModel's class-name key. get and
 * the static provide both return that string after Preconditions.checkNotNullFromProvides, which
 * rejects null. create returns one shared instance, built lazily when InstanceHolder is first
 * loaded.
 */
package com.calrolor.android.ui.mydtm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreferenceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
