/*
 * Declares one method through which a dependency component injects a StandingsFragment's members.
 */
package com.calrolor.android.ui.standings;

public interface StandingsFragment_GeneratedInjector {
  void injectStandingsFragment(StandingsFragment standingsFragment);
}
