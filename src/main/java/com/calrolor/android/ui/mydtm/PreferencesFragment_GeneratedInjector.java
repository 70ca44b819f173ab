/*
 * Declares the one hook a component implements to inject PreferencesFragment's members.
 */
package com.calrolor.android.ui.mydtm;

public interface PreferencesFragment_GeneratedInjector {
  void injectPreferencesFragment(PreferencesFragment preferencesFragment);
}
