package com.calrolor.android.data.model.api

/**
 * Uses the same key newses as ApiNewsDetail but holds News items.
 */
data class ApiNews(
  val newses: List<News>
)
