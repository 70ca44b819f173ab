/*
 * Holds one string that Gson fills from the colon-separated JSON key page:entry:url.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class Globals(
    @SerializedName("page:entry:url")
    val pageUrl: String
)
