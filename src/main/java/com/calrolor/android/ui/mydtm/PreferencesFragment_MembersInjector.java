/*
 * Fills a PreferencesFragment's DTMAuth dependency through its setDtmAuth setter, using a provider
 * captured when this injector is constructed.
 */
package com.calrolor.android.ui.mydtm;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferencesFragment_MembersInjector implements MembersInjector<PreferencesFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public PreferencesFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<PreferencesFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new PreferencesFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(PreferencesFragment instance) {
    // The provider is asked on each call, so whether fragments share one DTMAuth depends on how
    // that binding is scoped.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static entry point for callers that already hold a DTMAuth and need no provider.
   */
  public static void injectSetDtmAuth(PreferencesFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
