/*
 * Declares the single method through which a LiveFragment receives its injected members.
 */
package com.calrolor.android.ui.dtmtv;

public interface LiveFragment_GeneratedInjector {
  void injectLiveFragment(LiveFragment liveFragment);
}
