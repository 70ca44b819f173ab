/*
 * Declares the single method through which an EventDetailFragment receives its injected members.
 */
package com.calrolor.android.ui.event;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment eventDetailFragment);
}
