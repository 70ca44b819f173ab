/*
 * Declares one method through which a dependency component injects a SeasonFragment's members.
 */
package com.calrolor.android.ui.season;

public interface SeasonFragment_GeneratedInjector {
  void injectSeasonFragment(SeasonFragment seasonFragment);
}
