/*
 * Registers StageViewModel with Hilt's view-model lookup via two Dagger modules: BindsModule binds
 * the instance into the @HiltViewModelMap map keyed by its class name, and KeyModule adds that
 * name to the key set.
 */
package com.calrolor.android.ui.home.stage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StageViewModel_HiltModules {
  private StageViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.home.stage.StageViewModel")
    public abstract ViewModel binds(StageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the @StringKey on binds character for character.
      return "com.calrolor.android.ui.home.stage.StageViewModel";
    }
  }
}
