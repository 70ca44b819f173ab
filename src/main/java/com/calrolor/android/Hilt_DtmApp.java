/*
 * Builds the app-wide DaggerDtmApp_HiltComponents_SingletonC component lazily through
 * ApplicationComponentManager, with the application as its context module. DtmApp's members are
 * injected once, at the start of onCreate.
 */
package com.calrolor.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DtmApp: holds the application-wide component, which is built on first use, and injects
 * the application before its own onCreate runs.
 */
public abstract class Hilt_DtmApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Makes a repeated hiltInternalInject call a no-op.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs when the component is first requested; ApplicationComponentManager keeps the result
      // for later calls.
      return DaggerDtmApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_DtmApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set when the rest of
    // the onCreate chain runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((DtmApp_GeneratedInjector) generatedComponent()).injectDtmApp(UnsafeCasts.<DtmApp>unsafeCast(this));
    }
  }
}
