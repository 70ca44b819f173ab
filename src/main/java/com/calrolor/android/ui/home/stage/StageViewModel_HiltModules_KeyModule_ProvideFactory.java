/*
 * Wraps KeyModule.provide as a Dagger Factory for StageViewModel's class-name key. get and the
 * static provide both return that string after Preconditions.checkNotNullFromProvides, which
 * rejects null. create hands out one shared instance, built lazily through InstanceHolder.
 */
package com.calrolor.android.ui.home.stage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
