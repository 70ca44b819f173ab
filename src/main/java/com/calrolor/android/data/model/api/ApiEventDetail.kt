/*
 * Wraps a list of EventDetail values in a single events field.
 */
package com.calrolor.android.data.model.api

data class ApiEventDetail(
    val events: List<EventDetail>,
)
