/*
 * Sets the DTMAuth dependency on an EventDetailFragment through its setDtmAuth setter. The
 * instance form pulls a value from the stored provider, while the static form takes the value
 * directly.
 */
package com.calrolor.android.ui.event;

import com.calrolor.android.ui.sso.DTMAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<DTMAuth> dtmAuthProvider;

  public EventDetailFragment_MembersInjector(Provider<DTMAuth> dtmAuthProvider) {
    this.dtmAuthProvider = dtmAuthProvider;
  }

  public static MembersInjector<EventDetailFragment> create(Provider<DTMAuth> dtmAuthProvider) {
    return new EventDetailFragment_MembersInjector(dtmAuthProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // get() is called on each injection, so sharing depends on the provider's scope.
    injectSetDtmAuth(instance, dtmAuthProvider.get());
  }

  public static void injectSetDtmAuth(EventDetailFragment instance, DTMAuth dtmAuth) {
    instance.setDtmAuth(dtmAuth);
  }
}
