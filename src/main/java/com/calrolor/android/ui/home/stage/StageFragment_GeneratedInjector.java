/*
 * Declares the one hook a component implements to inject StageFragment's members.
 */
package com.calrolor.android.ui.home.stage;

public interface StageFragment_GeneratedInjector {
  void injectStageFragment(StageFragment stageFragment);
}
