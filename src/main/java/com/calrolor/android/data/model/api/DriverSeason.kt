/*
 * Holds one season record: series, number, optional team, trophy team, car and image.
 */
package com.calrolor.android.data.model.api

data class DriverSeason(
    val season: Int,
    val raceSeries: String,
    val driverNumber: Int,
    val team: Team?,
    val teamTrophy: Team?,
    val car: Car?,
    val image: ApiImage?
)
