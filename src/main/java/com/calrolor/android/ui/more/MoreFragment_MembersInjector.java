/*
 * Fills a MoreFragment's DTMAuth dependency through its setDtmAuth setter, using a provider
 * captured when this injector is constructed.
 */
package com.calrolor.android.ui.more;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public MoreFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new MoreFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    // The provider is asked on each call, so sharing one DTMAuth across fragments depends on that
    // binding's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static entry point for callers that already hold a DTMAuth.
   */
  public static void injectSetDtmAuth(MoreFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
