/*
 * Bundles event details, raw JSON text and a session id with a WigeSession, the only field that
 * can be reassigned.
 */
package com.calrolor.android.data.model.api

import java.util.Date

data class WigeResultContainer(
    val wigeEventId: Int,
    val wigeName: String,
    val raceSeries: String,
    val startDate: Date,
    val endDate: Date,
    val jsonText: String,
    val sessionId: Int,
    var session: WigeSession
)
