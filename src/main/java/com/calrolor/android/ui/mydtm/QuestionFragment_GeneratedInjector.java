/*
 * Declares the one hook a component implements to inject QuestionFragment's members.
 */
package com.calrolor.android.ui.mydtm;

public interface QuestionFragment_GeneratedInjector {
  void injectQuestionFragment(QuestionFragment questionFragment);
}
