/*
 * Declares one method through which a dependency component injects an EventGridFragment's members.
 */
package com.calrolor.android.ui.season;

public interface EventGridFragment_GeneratedInjector {
  void injectEventGridFragment(EventGridFragment eventGridFragment);
}
