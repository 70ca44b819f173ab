/*
 * Groups an event's session list with its result rows; here sessionid is a String, not an Int.
 */
package com.calrolor.android.data.model.api

data class WigeSession(
    val eventid: Int,
    val sessionid: String,
    val sessions: List<WigeResultSession>,
    val result: List<WigeResult>
)
