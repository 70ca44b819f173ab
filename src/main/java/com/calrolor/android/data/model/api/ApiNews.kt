/*
 * Gson reads the JSON key "newses" into this list of News items.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiNews(
  @SerializedName("newses")
  val news: List<News>
)
