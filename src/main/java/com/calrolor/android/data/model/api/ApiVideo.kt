/*
 * Video record: id plus editorial, status, distribution type and event details.
 */
package com.calrolor.android.data.model.api

data class ApiVideo(
    val id: Int,
    val editorial: Editorial,
    val status: VideoStatus,
    val distributionType: Distribution,
    val event: VideoEvent
)
