/*
 * Gives ActivityC, which implements it, an inject method for MainActivity.
 */
package com.calrolor.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
