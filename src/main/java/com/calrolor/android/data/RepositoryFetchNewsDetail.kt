/*
 * Emits a loading state, fetches one news article by slug or by id, and emits the mapped detail.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.NewsDetail

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Repository.fetchNewsDetailFlow(
    collector: FlowCollector<Result<NewsDetail>>,
    slug: String?,
    id: String?,
) {
    collector.emit(Result.loading())
    // The slug wins when both are given; with neither, an error Result goes through the same
    // mapping and no request is made.
    val apiResult = if (slug != null) {
        dataSource.getNewsDetail(slug)
    } else if (id != null) {
        dataSource.getNewsDetailById(id)
    } else {
        Result.error("No slug or id provided", null)
    }
    collector.emit(apiResult.mapNewsDetail())
}
