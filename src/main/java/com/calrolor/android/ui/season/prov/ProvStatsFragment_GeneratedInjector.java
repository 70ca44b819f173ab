/*
 * Declares one method through which a dependency component injects a ProvStatsFragment's members.
 */
package com.calrolor.android.ui.season.prov;

public interface ProvStatsFragment_GeneratedInjector {
  void injectProvStatsFragment(ProvStatsFragment provStatsFragment);
}
