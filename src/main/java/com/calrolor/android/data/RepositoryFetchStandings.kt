/*
 * Emits a loading state, fetches the standings for the series and the driver list, maps the
 * drivers for that series and merges them into the mapped standings.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.Driver

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Repository.fetchStandingsFlow(
    collector: FlowCollector<Result<List<Driver>>>,
    raceSeries: RaceSeries,
) {
    collector.emit(Result.loading())
    // Trophy reads its own standings id; other series share the default one.
    val standingId = if (raceSeries == RaceSeries.Trophy) "wigeStandingsTrophy" else "wigeStandings"
    val wigeApiResult = dataSource.getStandings(standingId, raceSeries)
    // The two requests run one after another, and the drivers result is passed to mapStandings
    // whatever its outcome.
    val driversApiResult = dataSource.getDrivers()
    collector.emit(wigeApiResult.mapStandings(driversApiResult.mapDrivers(raceSeries)))
}
