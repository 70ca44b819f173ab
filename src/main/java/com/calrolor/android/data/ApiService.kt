/*
 * Declares the Retrofit endpoints for the content backend as suspend calls resolved against the
 * client's base URL. Nearly every GET targets "data/" and selects a dataset through the query
 * parameter, which is either fixed in the path or passed by the caller, and lang goes with every
 * GET. Results come wrapped in Response, so callers check status and body rather than catching
 * HTTP failures.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.ApiEvent
import com.calrolor.android.data.model.ApiPreferenceQuestionAnswers
import com.calrolor.android.data.model.ApiPreferences
import com.calrolor.android.data.model.ApiStage
import com.calrolor.android.data.model.api.ApiDrivers
import com.calrolor.android.data.model.api.ApiEventDetail
import com.calrolor.android.data.model.api.ApiGlobals
import com.calrolor.android.data.model.api.ApiInfoPage
import com.calrolor.android.data.model.api.ApiModuleGeneric
import com.calrolor.android.data.model.api.ApiNews
import com.calrolor.android.data.model.api.ApiNewsDetail
import com.calrolor.android.data.model.api.ApiPartners
import com.calrolor.android.data.model.api.ApiResults
import com.calrolor.android.data.model.api.ApiStandings

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * Retrofit merges the query fixed in the path with the annotated parameters, so this requests
     * data/?query=events&lang=....
     */
    @GET("data/?query=events")
    suspend fun getEvents(
            @Query("lang") lang: String
    ): Response<ApiEvent>

    @GET("data/?query=eventDetails")
    suspend fun getEventDetail(
            @Query("lang") lang: String,
            @Query("slug") slug: String
    ): Response<ApiEventDetail>

    @GET("data/?query=drivers")
    suspend fun getDrivers(
            @Query("lang") lang: String
    ): Response<ApiDrivers>

    /**
     * A lookup by slug decodes into the same ApiDrivers type as the full driver list.
     */
    @GET("data/?query=driverDetail")
    suspend fun getDriverDetail(
            @Query("lang") lang: String,
            @Query("slug") slug: String
    ): Response<ApiDrivers>

    @GET("data/?query=moduleGeneric")
    suspend fun getGeneric(
            @Query("lang") lang: String,
            @Query("id") id: String
    ): Response<ApiModuleGeneric>

    @GET("data/?query=globals")
    suspend fun getGlobals(
            @Query("lang") lang: String
    ): Response<ApiGlobals>

    @GET("data/")
    suspend fun getHighlights(
            @Query("query") query: String,
            @Query("lang") lang: String,
            @Query("raceSeries") raceSeries: String?
    ): Response<ApiNews>

    @GET("data/")
    suspend fun getNews(
            @Query("query") query: String,
            @Query("lang") lang: String,
            @Query("count") count: Int,
            @Query("raceSeries") raceSeries: String?
    ): Response<ApiNews>

    @GET("data/?query=newsDetail")
    suspend fun getNewsDetail(
            @Query("lang") lang: String,
            @Query("slug") slug: String
    ): Response<ApiNewsDetail>

    @GET("data/?query=newsDetailById")
    suspend fun getNewsDetailById(
            @Query("lang") lang: String,
            @Query("id") id: String
    ): Response<ApiNewsDetail>

    /**
     * tagIds is a single string, so the caller must join several ids into one value.
     */
    @GET("data/?query=newsByTags")
    suspend fun getNewsByTags(
        @Query("lang") lang: String,
        @Query("count") count: Int,
        @Query("tagIds") tags: String
    ): Response<ApiNews>

    @GET("data/?query=partnersByRaceSeries")
    suspend fun getPartners(
            @Query("lang") lang: String,
            @Query("raceSeries") raceSeries: String?
    ): Response<ApiPartners>

    /**
     * The date window is passed as plain strings, so the caller is responsible for their format.
     */
    @GET("data/")
    suspend fun getResults(
            @Query("query") query: String,
            @Query("lang") lang: String,
            @Query("startDate") startDate: String,
            @Query("endDate") endDate: String,
            @Query("raceSeries") raceSeries: String?
    ): Response<ApiResults>

    @GET("data/?query=page")
    suspend fun getStage(
            @Query("lang") lang: String,
            @Query("slug") slug: String
    ): Response<ApiStage>

    /**
     * This takes the same parameters as getResults but decodes into ApiStandings.
     */
    @GET("data/")
    suspend fun getStandings(
            @Query("query") query: String,
            @Query("lang") lang: String,
            @Query("startDate") startDate: String,
            @Query("endDate") endDate: String,
            @Query("raceSeries") raceSeries: String?
    ): Response<ApiStandings>

    /**
     * This posts to "sendPreference" instead of "data/" and sends the answers as the request body.
     * It declares no Response, so callers have no status to inspect.
     */
    @POST("sendPreference")
    suspend fun sendPreferences(
        @Body savedPreferences: ApiPreferenceQuestionAnswers
    )

    @GET("data/?query=infoPages")
    suspend fun getInfoPage(
        @Query("lang") lang: String,
        @Query("slug") slug: String
    ): Response<ApiInfoPage>

    @GET("data/?query=userPreference")
    suspend fun getPreferencesData(
        @Query("lang") lang: String,
        @Query("key") key: String
    ): Response<ApiPreferences>
}
