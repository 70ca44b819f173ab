/*
 * Registers ProvStandingsViewModel with Hilt's ViewModel support in two parts: BindsModule puts
 * the instance into a ViewModel map under its class name, and KeyModule adds the same name to a
 * key set.
 */
package com.calrolor.android.ui.season.prov;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProvStandingsViewModel_HiltModules {
  private ProvStandingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey equals the string KeyModule returns; editing one without the other leaves the
     * map entry and the key-set entry naming different classes.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.season.prov.ProvStandingsViewModel")
    public abstract ViewModel binds(ProvStandingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calrolor.android.ui.season.prov.ProvStandingsViewModel";
    }
  }
}
