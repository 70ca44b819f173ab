/*
 * Emits a loading state, fetches news with a locator chosen by race series, then emits the result
 * mapped into tiles.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Tile

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Repository.fetchNewsFlow(
    collector: FlowCollector<Result<List<Tile>>>,
    raceSeries: RaceSeries,
) {
    collector.emit(Result.loading())
    // Trophy uses the series-specific locator; all other series use the generic "news" one.
    val locatorId = if (raceSeries == RaceSeries.Trophy) "newsByRaceSeries" else "news"
    val apiResult = dataSource.getNews(locatorId, raceSeries)
    collector.emit(apiResult.mapNews())
}
