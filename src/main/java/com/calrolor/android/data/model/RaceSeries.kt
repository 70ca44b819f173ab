package com.calrolor.android.data.model

/**
 * value is sent as the raceSeries query and matches DriverSeason.raceSeries; queryID names the
 * results query of the series.
 */
enum class RaceSeries(val value: String, val queryID: String) {
    All("All", "wigeResults"),
    DTM("DTM", "wigeResults"),
    Trophy("Trophy", "wigeResultsTrophy")
}
