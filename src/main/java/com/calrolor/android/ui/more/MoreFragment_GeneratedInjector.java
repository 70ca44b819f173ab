/*
 * Declares the one hook a component implements to inject MoreFragment's members.
 */
package com.calrolor.android.ui.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
