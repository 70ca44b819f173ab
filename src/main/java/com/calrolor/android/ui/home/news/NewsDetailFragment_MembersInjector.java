/*
 * Fills a NewsDetailFragment's DTMAuth dependency through its setDtmAuth setter, using a provider
 * captured when this injector is built.
 */
package com.calrolor.android.ui.home.news;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public NewsDetailFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<DTMAuth> dtmAuthProvider) {
    return new NewsDetailFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // The provider is asked on every call, so whether fragments share one DTMAuth depends on how
    // that binding is scoped.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  /**
   * Static entry point for callers that already hold a DTMAuth and need no provider.
   */
  public static void injectSetDtmAuth(NewsDetailFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
