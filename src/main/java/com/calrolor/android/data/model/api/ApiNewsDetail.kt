/*
 * Gson reads the JSON key "newses" into this list of NewsDetail entries.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiNewsDetail(
  @SerializedName("newses")
  val news: List<NewsDetail>
)
