/*
 * Registers PartnerViewModel with Hilt's view-model lookup via two Dagger modules: BindsModule
 * binds the instance into the @HiltViewModelMap map keyed by its class name, and KeyModule adds
 * that name to the key set.
 */
package com.calrolor.android.ui.home.partner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PartnerViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private PartnerViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.home.partner.PartnerViewModel")
    public abstract ViewModel binds(PartnerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.calrolor.android.ui.home.partner.PartnerViewModel";
    }
  }
}
