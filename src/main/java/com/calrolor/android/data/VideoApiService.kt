/*
 * Retrofit interface for a video content API; both calls return the raw Response, so callers check
 * status and body themselves.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.api.ApiVideoFeed

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApiService {

    /**
     * Fixed parameters sit in the path, cat3_id comes from filter, and a null event leaves out
     * metadata_id, since Retrofit skips null query values.
     */
    @GET("content/?device_category_id=2&status_id=3&limit=30")
    suspend fun getFeed(
        @Query("cat3_id") filter: Int,
        @Query("metadata_id") event: Int?,
    ): Response<ApiVideoFeed>

    // Live feed: content with distribution_type_id=1 from the listed cat3_id sources
    @GET("content/?device_category_id=2&distribution_type_id=1&status_id=3&cat3_id=35182,4586,6284,3132")
    suspend fun getLiveFeed(): Response<ApiVideoFeed>
}
