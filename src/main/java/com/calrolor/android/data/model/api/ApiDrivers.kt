/*
 * Wraps a list of Driver values in a single drivers field.
 */
package com.calrolor.android.data.model.api

data class ApiDrivers(
    val drivers: List<Driver>,
)
