/*
 * Registers StandingsViewModel with Hilt's ViewModel support in two parts: BindsModule places the
 * instance in a ViewModel map under its class name, and KeyModule adds that same name to a key
 * set.
 */
package com.calrolor.android.ui.standings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StandingsViewModel_HiltModules {
  private StandingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey equals the string KeyModule returns; changing one without the other leaves the
     * map entry and the key-set entry naming different classes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.standings.StandingsViewModel")
    public abstract ViewModel binds(StandingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calrolor.android.ui.standings.StandingsViewModel";
    }
  }
}
