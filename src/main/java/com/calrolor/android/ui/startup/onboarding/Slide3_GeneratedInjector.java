/*
 * Declares one method through which a dependency component injects a Slide3's members.
 */
package com.calrolor.android.ui.startup.onboarding;

public interface Slide3_GeneratedInjector {
  void injectSlide3(Slide3 slide3);
}
