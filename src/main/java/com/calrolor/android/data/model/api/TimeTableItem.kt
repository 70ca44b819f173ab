package com.calrolor.android.data.model.api

import com.calrolor.android.Constants
import java.util.Date

data class TimeTableItem(
	val start: Date,
	val end: Date,
	val headline: String,
	val label: String,
	val raceSeries: String?,
) {
	// Live timing is offered from ten minutes before the start until ten minutes after the end.
	fun showLiveTiming(): Boolean {
		val date = Date().apply {
			time = start.time - 10 * 60 * 1_000
		}
		val endDate = Date().apply {
			time = end.time + 10 * 60 * 1000
		}
		val now = Date()
		// Both bounds are exclusive, because after() is strict: the window is 10 * 60 * 1000 =
		// 600,000 ms on each side.
		return now.after(date) && endDate.after(now)
	}

	val timingUrl get() = Constants.alkamelDTMTimingURL
}
