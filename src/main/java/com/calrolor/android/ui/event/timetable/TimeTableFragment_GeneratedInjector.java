/*
 * Declares the single method through which a TimeTableFragment receives its injected members.
 */
package com.calrolor.android.ui.event.timetable;

public interface TimeTableFragment_GeneratedInjector {
  void injectTimeTableFragment(TimeTableFragment timeTableFragment);
}
