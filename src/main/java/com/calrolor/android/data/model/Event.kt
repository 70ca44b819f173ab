/*
 * Describes an event with a start and end time and checks its state against the current clock.
 */
package com.calrolor.android.data.model

import com.calrolor.android.data.model.api.ApiImage
import com.calrolor.android.data.model.api.Racetrack
import java.util.Date

data class Event(
    val slug: String,
    val name: String,
    val startTime: Date,
    val endTime: Date,
    val eventNumber: Int?,
    val country: DTMCountry,
    val racetrack: Racetrack?,
    val tileImage: ApiImage
) {
    /**
     * Date.before is strict, so an event whose endTime equals now is not yet over.
     */
    fun isOver(): Boolean = endTime.before(Date())

    /**
     * Both bounds are strict, and each check reads its own Date(), so the two comparisons may see
     * slightly different instants.
     */
    fun isLive(): Boolean = startTime.before(Date()) && endTime.after(Date())
}
