package com.calrolor.android.data.model

/**
 * One state of a fetch: loading, success with its data, or an error with its message.
 */
data class Result<out T>(
    val status: Status,
    val data: T?,
    val error: Error?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T?): Result<T> = Result(Status.SUCCESS, data, null, null)

        fun <T> error(message: String, error: Error?): Result<T> =
            Result(Status.ERROR, null, error, message)

        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null, null)
    }
}
