/*
 * Holds one event's standings: its id, name, date range and driver entries.
 */
package com.calrolor.android.data.model.api

import java.util.Date

data class WigeStanding(
    val eventid: String,
    val name : String,
    val startDate: Date,
    val endDate: Date,
    val drivers: List<DriverStanding>
)
