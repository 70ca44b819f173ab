/*
 * Emits a loading state, fetches highlights from the data source with a locator chosen by race
 * series, then emits the result mapped into tiles.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Tile

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Repository.fetchHighlightsFlow(
    collector: FlowCollector<Result<List<Tile>>>,
    raceSeries: RaceSeries,
) {
    collector.emit(Result.loading())
    // Trophy uses the series-specific locator; every other series shares the generic one.
    val locatorId = if (raceSeries == RaceSeries.Trophy) "newsHighlightsRaceSeries" else "newsHighlights"
    val apiResult = dataSource.getHighlights(locatorId, raceSeries)
    collector.emit(apiResult.mapNews())
}
