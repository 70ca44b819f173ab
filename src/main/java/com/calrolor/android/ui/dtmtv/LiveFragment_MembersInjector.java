/*
 * Sets the DTMAuth dependency on a LiveFragment through its setDtmAuth setter. The instance form
 * pulls a value from the stored provider, while the static form takes the value directly.
 */
package com.calrolor.android.ui.dtmtv;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public LiveFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<LiveFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new LiveFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // get() is called on each injection, so whether fragments share one DTMAuth depends on the
    // provider's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  public static void injectSetDtmAuth(LiveFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
