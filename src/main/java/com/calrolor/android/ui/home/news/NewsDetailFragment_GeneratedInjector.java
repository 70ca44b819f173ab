/*
 * Declares the one hook a component implements to fill NewsDetailFragment's injected members.
 */
package com.calrolor.android.ui.home.news;

public interface NewsDetailFragment_GeneratedInjector {
  void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment);
}
