/*
 * Sets the DTMAuth dependency on a HomeFragment through its setDtmAuth setter. The instance form
 * pulls a value from the stored provider, while the static form takes the value directly.
 */
package com.calrolor.android.ui.home;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public HomeFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new HomeFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // get() is called on each injection, so sharing depends on the provider's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  public static void injectSetDtmAuth(HomeFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
