/*
 * Describes one event's details, with start and end times used to tell whether it is running now.
 */
package com.calrolor.android.data.model.api

import com.calrolor.android.data.model.DTMCountry
import java.util.Date

data class EventDetail(
    val id: String,
    val name: String,
    val startTime: Date,
    val endTime: Date,
    val ticketUrl: String,
    val country: DTMCountry,
    val eventNumber: Int,
    val racetrack: Racetrack,
    val headerImage: ApiImage,
    val introHeadline: String,
    val introTopline: String,
    val introText: TextBlock,
    val timetable: List<TimeTableItem>?
) {
    /**
     * True only strictly between startTime and endTime; each side makes its own Date(), so the
     * checks use slightly different instants.
     */
    val isLive: Boolean
        get() = startTime.before(Date()) && endTime.after(Date())
}
