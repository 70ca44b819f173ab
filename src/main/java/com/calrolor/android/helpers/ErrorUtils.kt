/*
 * Converts a failed Retrofit response's error body into an Error model through Retrofit's own
 * converters.
 */
package com.calrolor.android.helpers

import com.calrolor.android.data.model.Error
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

object ErrorUtils {

    fun parseError(response: Response<*>, retrofit: Retrofit?): Error? {
        val converter: Converter<ResponseBody, Error>? =
            retrofit?.responseBodyConverter(Error::class.java, arrayOfNulls<Annotation>(0))
        return try {
            // No error body returns an empty Error, a null retrofit yields null, and any
            // conversion exception yields an empty Error.
            converter?.convert(response.errorBody() ?: return Error())
        } catch (e: Exception) {
            Error()
        }
    }

}
