/*
 * Declares the single method through which an EventFragment receives its injected members.
 */
package com.calrolor.android.ui.event;

public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
