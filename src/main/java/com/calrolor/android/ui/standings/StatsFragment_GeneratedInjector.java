/*
 * Declares one method through which a dependency component injects a StatsFragment's members.
 */
package com.calrolor.android.ui.standings;

public interface StatsFragment_GeneratedInjector {
  void injectStatsFragment(StatsFragment statsFragment);
}
