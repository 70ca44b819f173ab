/*
 * Injects a SeasonFragment's DTMAuth dependency by calling its setter with a value taken from a
 * Provider kept since construction.
 */
package com.calrolor.android.ui.season;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonFragment_MembersInjector implements MembersInjector<SeasonFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public SeasonFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<SeasonFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new SeasonFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(SeasonFragment instance) {
    // The provider is resolved on every injectMembers call rather than once at construction, so
    // each injection pulls its value anew.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static so a component holding an already-resolved DTMAuth can set it without going through the
   * provider.
   */
  public static void injectSetDtmAuth(SeasonFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
