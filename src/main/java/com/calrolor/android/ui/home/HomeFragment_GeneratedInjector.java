/*
 * Declares the single method through which a HomeFragment receives its injected members.
 */
package com.calrolor.android.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
