/*
 * Declares one method through which a dependency component injects a DriversGridFragment's
 * members.
 */
package com.calrolor.android.ui.season.driver;

public interface DriversGridFragment_GeneratedInjector {
  void injectDriversGridFragment(DriversGridFragment driversGridFragment);
}
