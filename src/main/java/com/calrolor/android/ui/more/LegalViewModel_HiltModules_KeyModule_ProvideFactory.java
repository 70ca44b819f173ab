/*
 * Wraps KeyModule.provide as a Dagger Factory for LegalViewModel's class-name key. get and the
 * static provide both return that string after Preconditions.checkNotNullFromProvides, which
 * rejects null. create returns one shared instance, built lazily through InstanceHolder.
 */
package com.calrolor.android.ui.more;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LegalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LegalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LegalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
