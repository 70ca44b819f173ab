/*
 * Declares one method through which a dependency component injects a DriverDetailFragment's
 * members.
 */
package com.calrolor.android.ui.season.driver;

public interface DriverDetailFragment_GeneratedInjector {
  void injectDriverDetailFragment(DriverDetailFragment driverDetailFragment);
}
