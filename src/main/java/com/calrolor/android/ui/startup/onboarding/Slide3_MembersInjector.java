/*
 * Injects a Slide3's DTMAuth dependency by calling its setter with a value taken from a Provider
 * kept since construction.
 */
package com.calrolor.android.ui.startup.onboarding;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Slide3_MembersInjector implements MembersInjector<Slide3> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public Slide3_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<Slide3> create(Provider<DTMAuth> dtmAuthProvider) {
    return new Slide3_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(Slide3 instance) {
    // The provider is resolved on every injectMembers call rather than once at construction, so
    // each injection pulls its value anew.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static so a component holding an already-resolved DTMAuth can set it without the provider.
   */
  public static void injectSetDtmAuth(Slide3 instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
