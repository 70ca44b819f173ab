/*
 * Fills a MyDtmFragment's DTMAuth dependency through its setDtmAuth setter, using a provider
 * captured when this injector is constructed.
 */
package com.calrolor.android.ui.mydtm;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDtmFragment_MembersInjector implements MembersInjector<MyDtmFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public MyDtmFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<MyDtmFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new MyDtmFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(MyDtmFragment instance) {
    // The provider is asked on each call, so sharing one DTMAuth across fragments depends on that
    // binding's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static entry point for callers that already hold a DTMAuth.
   */
  public static void injectSetDtmAuth(MyDtmFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
