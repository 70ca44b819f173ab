/*
 * Sets the DTMAuth dependency on a TvFragment through its setDtmAuth setter. The instance form
 * pulls a value from the stored provider, while the static form takes the value directly.
 */
package com.calrolor.android.ui.dtmtv;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvFragment_MembersInjector implements MembersInjector<TvFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public TvFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<TvFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new TvFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(TvFragment instance) {
    // get() is called on each injection, so sharing depends on the provider's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  public static void injectSetDtmAuth(TvFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
