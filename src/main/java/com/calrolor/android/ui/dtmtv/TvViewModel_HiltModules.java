/*
 * Holds two Dagger modules for TvViewModel. BindsModule adds the view model to the Hilt ViewModel
 * map under its fully qualified class name. KeyModule contributes that same name to the Hilt key
 * set.
 */
package com.calrolor.android.ui.dtmtv;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TvViewModel_HiltModules {
  private TvViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.dtmtv.TvViewModel")
    public abstract ViewModel binds(TvViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string matches the @StringKey on binds, so the key set and the map name TvViewModel
      // the same way.
      return "com.calrolor.android.ui.dtmtv.TvViewModel";
    }
  }
}
