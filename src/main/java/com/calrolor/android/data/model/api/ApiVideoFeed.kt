/*
 * Video feed that wraps its list of videos in one data field.
 */
package com.calrolor.android.data.model.api

data class ApiVideoFeed(
    val data: List<ApiVideo>
)
