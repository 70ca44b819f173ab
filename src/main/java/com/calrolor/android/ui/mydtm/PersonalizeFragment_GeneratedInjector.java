/*
 * Declares the one hook a component implements to inject PersonalizeFragment's members.
 */
package com.calrolor.android.ui.mydtm;

public interface PersonalizeFragment_GeneratedInjector {
  void injectPersonalizeFragment(PersonalizeFragment personalizeFragment);
}
