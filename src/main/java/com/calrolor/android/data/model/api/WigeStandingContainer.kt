/*
 * Pairs a numeric event id and date range with raw JSON text.
 */
package com.calrolor.android.data.model.api

import java.util.Date

data class WigeStandingContainer(
    val wigeEventId: Int,
    val startDate: Date,
    val endDate: Date,
    val jsonText: String
)
