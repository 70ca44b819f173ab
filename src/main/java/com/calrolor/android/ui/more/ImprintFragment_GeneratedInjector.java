/*
 * Declares the one hook a component implements to inject ImprintFragment's members.
 */
package com.calrolor.android.ui.more;

public interface ImprintFragment_GeneratedInjector {
  void injectImprintFragment(ImprintFragment imprintFragment);
}
