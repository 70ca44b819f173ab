/*
 * Injects a DriverDetailFragment's DTMAuth dependency through the fragment's setter, using a
 * Provider stored at construction as the source of the value.
 */
package com.calrolor.android.ui.season.driver;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailFragment_MembersInjector implements MembersInjector<DriverDetailFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public DriverDetailFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<DriverDetailFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new DriverDetailFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(DriverDetailFragment instance) {
    // The Provider is consulted at injection time, not when the injector is built, so the value
    // comes from whatever the provider yields at that moment.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static entry point for callers that already hold a DTMAuth; injectMembers delegates here after
   * resolving one.
   */
  public static void injectSetDtmAuth(DriverDetailFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
