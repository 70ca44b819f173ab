/*
 * Declares the single method through which a TvFragment receives its injected members.
 */
package com.calrolor.android.ui.dtmtv;

public interface TvFragment_GeneratedInjector {
  void injectTvFragment(TvFragment tvFragment);
}
