/*
 * Declares one method through which a dependency component injects a ResultLinkFragment's members.
 */
package com.calrolor.android.ui.season.result;

public interface ResultLinkFragment_GeneratedInjector {
  void injectResultLinkFragment(ResultLinkFragment resultLinkFragment);
}
