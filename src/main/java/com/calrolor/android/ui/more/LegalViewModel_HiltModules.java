/*
 * Registers LegalViewModel with Hilt's view-model lookup through two Dagger modules: BindsModule
 * puts the instance into the @HiltViewModelMap map under its class name, and KeyModule adds that
 * same name to the key set.
 */
package com.calrolor.android.ui.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LegalViewModel_HiltModules {
  private LegalViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.calrolor.android.ui.more.LegalViewModel")
    public abstract ViewModel binds(LegalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the @StringKey on binds, so renaming the class means changing both.
      return "com.calrolor.android.ui.more.LegalViewModel";
    }
  }
}
