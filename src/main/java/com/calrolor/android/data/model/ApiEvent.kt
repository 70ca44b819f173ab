/*
 * Wraps a list of Event objects under a single events property.
 */
package com.calrolor.android.data.model

data class ApiEvent(
    val events: List<Event>
)
