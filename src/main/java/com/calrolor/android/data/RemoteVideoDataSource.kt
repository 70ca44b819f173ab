/*
 * Fetches video feeds from VideoApiService and turns each Retrofit response into a Result. Both
 * public calls go through getResponse, which returns the body on success, a parsed message with
 * the status code on HTTP errors, and a network error when an exception is thrown.
 */
package com.calrolor.android.data

import com.calrolor.android.data.model.Error
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.ApiVideoFeed
import com.calrolor.android.helpers.ErrorUtils

import retrofit2.Response
import retrofit2.Retrofit

class RemoteVideoDataSource(
    private val apiService: VideoApiService,
    private val retrofit: Retrofit
) {

    suspend fun getFeed(filter: Int, event: Int?): Result<ApiVideoFeed> {
        return getResponse(
            request = { apiService.getFeed(filter, event) },
            defaultErrorMessage = "Failed to fetch video feed"
        )
    }

    suspend fun getLiveFeed(): Result<ApiVideoFeed> {
        return getResponse(
            request = { apiService.getLiveFeed() },
            defaultErrorMessage = "Failed to fetch live video feed"
        )
    }

    private suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String
    ): Result<T> {
        var errorMessage = defaultErrorMessage
        return try {
            val result = request.invoke()
            if (result.isSuccessful) {
                Result.success(result.body())
            } else {
                // ErrorUtils decodes the error body with this retrofit instance. If it yields a
                // message, that message replaces the default.
                val errorResponse = ErrorUtils.parseError(result, retrofit)
                errorResponse?.message?.let { message ->
                    errorMessage = message
                }
                // For example, a 404 with no parsed message from getFeed gives "Failed to fetch
                // video feed (404)".
                Result.error(
                    errorMessage + " (" + result.code() + ")",
                    errorResponse
                )
            }
        } catch (e: Throwable) {
            // Any Throwable from the call becomes an error flagged networkError = true, with the
            // exception message or "Unknown Error" as its text.
            Result.error(
                e.localizedMessage ?: "Unknown Error",
                Error(networkError = true)
            )
        }
    }
}
