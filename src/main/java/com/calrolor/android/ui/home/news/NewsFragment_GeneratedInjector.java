/*
 * Declares the one hook a component implements to inject NewsFragment's members.
 */
package com.calrolor.android.ui.home.news;

public interface NewsFragment_GeneratedInjector {
  void injectNewsFragment(NewsFragment newsFragment);
}
