package com.calrolor.android.data.model.api

/**
 * Uses the same key newses as ApiNews but holds NewsDetail items.
 */
data class ApiNewsDetail(
  val newses: List<NewsDetail>
)
