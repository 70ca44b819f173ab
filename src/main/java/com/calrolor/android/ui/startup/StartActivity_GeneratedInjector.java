/*
 * Declares one method through which a dependency component injects a StartActivity's members.
 */
package com.calrolor.android.ui.startup;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
