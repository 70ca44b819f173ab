/*
 * Declares the one hook a component implements to inject MyDtmFragment's members.
 */
package com.calrolor.android.ui.mydtm;

public interface MyDtmFragment_GeneratedInjector {
  void injectMyDtmFragment(MyDtmFragment myDtmFragment);
}
