/*
 * Wraps calls to the ApiService Retrofit interface so that each public method returns a Result
 * instead of a raw Response or a thrown exception. Each fetch method builds a suspend lambda that
 * reads DtmApp.locale and passes its own arguments to one ApiService call. It then hands that
 * lambda, with a fallback message, to getResponse. getResponse runs the call, turns HTTP failures
 * into errors parsed through the shared Retrofit instance, and turns exceptions into network
 * errors. sendPreferences bypasses this path.
 */
package com.calrolor.android.data

import com.calrolor.android.DtmApp
import com.calrolor.android.data.model.ApiEvent
import com.calrolor.android.data.model.ApiPreferenceQuestionAnswers
import com.calrolor.android.data.model.ApiPreferences
import com.calrolor.android.data.model.ApiStage
import com.calrolor.android.data.model.Error
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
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
import com.calrolor.android.helpers.ErrorUtils

import retrofit2.Response
import retrofit2.Retrofit

/**
 * The Retrofit instance is kept only so getResponse can hand it to ErrorUtils.parseError when a
 * response is not successful.
 */
class RemoteDataSource(private val apiService: ApiService, private val retrofit: Retrofit) {

    /**
     * The locale is read inside the lambda, so it is taken when getResponse invokes the request,
     * not when the method is first called.
     */
    suspend fun getStage(): Result<ApiStage> = getResponse(
        request = { apiService.getStage(DtmApp.locale, "home2020") },
        defaultErrorMessage = "Failed to fetch stage"
    )

    suspend fun getNews(query: String, raceSeries: RaceSeries): Result<ApiNews> = getResponse(
        request = { apiService.getNews(query, DtmApp.locale, 10, raceSeries.value) },
        defaultErrorMessage = "Failed to fetch news list"
    )

    suspend fun getNewsByTags(tags: String): Result<ApiNews> = getResponse(
        request = { apiService.getNewsByTags(DtmApp.locale, 10, tags) },
        defaultErrorMessage = "Failed to fetch news list"
    )

    suspend fun getHighlights(query: String, raceSeries: RaceSeries): Result<ApiNews> = getResponse(
        request = { apiService.getHighlights(query, DtmApp.locale, raceSeries.value) },
        defaultErrorMessage = "Failed to fetch highlights"
    )

    suspend fun getNewsDetail(slug: String): Result<ApiNewsDetail> = getResponse(
        request = { apiService.getNewsDetail(DtmApp.locale, slug) },
        defaultErrorMessage = "Failed to fetch news detail"
    )

    suspend fun getNewsDetailById(id: String): Result<ApiNewsDetail> = getResponse(
        request = { apiService.getNewsDetailById(DtmApp.locale, id) },
        defaultErrorMessage = "Failed to fetch news detail"
    )

    suspend fun getEventDetail(slug: String): Result<ApiEventDetail> = getResponse(
        request = { apiService.getEventDetail(DtmApp.locale, slug) },
        defaultErrorMessage = "Failed to fetch event detail"
    )

    suspend fun getLegalPage(slug: String): Result<ApiInfoPage> = getResponse(
        request = { apiService.getInfoPage(DtmApp.locale, slug) },
        defaultErrorMessage = "Failed to fetch legal page"
    )

    suspend fun getEvents(): Result<ApiEvent> = getResponse(
        request = { apiService.getEvents(DtmApp.locale) },
        defaultErrorMessage = "Failed to fetch events"
    )

    // Standings are requested for the fixed 2022 season
    suspend fun getStandings(query: String, raceSeries: RaceSeries): Result<ApiStandings> = getResponse(
        request = { apiService.getStandings(query, DtmApp.locale,"2022-01-01", "2022-12-31", raceSeries.value.uppercase()) },
        defaultErrorMessage = "Failed to fetch standings"
    )

    /**
     * Unlike getStandings, the date range comes from the caller. Both upper-case the series value
     * before sending it.
     */
    suspend fun getResults(query: String, raceSeries: RaceSeries, startDate: String, endDate: String): Result<ApiResults> = getResponse(
        request = { apiService.getResults(query, DtmApp.locale, startDate, endDate, raceSeries.value.uppercase()) },
        defaultErrorMessage = "Failed to fetch standings"
    )

    suspend fun getDrivers(): Result<ApiDrivers> = getResponse(
        request = { apiService.getDrivers(DtmApp.locale) },
        defaultErrorMessage = "Failed to fetch drivers"
    )

    suspend fun getDriverDetail(slug: String): Result<ApiDrivers> = getResponse(
        request = { apiService.getDriverDetail(DtmApp.locale, slug) },
        defaultErrorMessage = "Failed to fetch driver detail"
    )

    suspend fun getPreferencesData(): Result<ApiPreferences> = getResponse(
        request = { apiService.getPreferencesData(DtmApp.locale, "MYDTM_PREFERENCE") },
        defaultErrorMessage = "Failed to fetch preference data"
    )

    /**
     * This call is not passed through getResponse, so its Response is discarded and any exception
     * it throws reaches the caller instead of becoming a Result.
     */
    suspend fun sendPreferences(prefs: ApiPreferenceQuestionAnswers) {
        apiService.sendPreferences(prefs)
    }

    suspend fun getGlobals(): Result<ApiGlobals> = getResponse(
        request = { apiService.getGlobals(DtmApp.locale) },
        defaultErrorMessage = "Failed to fetch globals"
    )

    suspend fun getPartners(): Result<ApiPartners> = getResponse(
        request = { apiService.getPartners(DtmApp.locale, "DTM") },
        defaultErrorMessage = "Failed to fetch partners"
    )

    suspend fun getModuleGeneric(id: String): Result<ApiModuleGeneric> = getResponse(
        request = { apiService.getGeneric(DtmApp.locale, id) },
        defaultErrorMessage = "Failed to fetch generic module"
    )

    /**
     * Every fetch method ends here, so the outcome is always a Result: success carrying the body,
     * an HTTP error with a parsed error object, or a network error.
     */
    private suspend fun <T> getResponse(request: suspend () -> Response<T>, defaultErrorMessage: String): Result<T> {
        return try {
            val result = request()
            if (result.isSuccessful) {
                // Retrofit's body() can be null for an empty successful response, so success may
                // carry null.
                return Result.success(result.body())
            }

            // Non-2xx responses land here. errorResponse is null when ErrorUtils cannot produce an
            // error object for this response.
            val errorResponse = ErrorUtils.parseError(result, retrofit)
            // The status code is always appended. If the server body gives no message, a 404 from
            // getDrivers becomes "Failed to fetch drivers (404)".
            Result.error((errorResponse?.message ?: defaultErrorMessage) + " (${result.code()})", errorResponse)
        } catch (e: Throwable) {
            // A thrown exception from the request is treated as a network failure. The flag lets
            // callers tell it apart from an HTTP error, which carries the parsed errorResponse
            // instead.
            Result.error(e.localizedMessage ?: "Unknown Error", Error(networkError = true))
        }
    }
}
