/*
 * Holds a video status record: numeric id, name, and a live flag.
 */
package com.calrolor.android.data.model.api

data class VideoStatus(
    val id: Int,
    val name: String,
    val isLive: Boolean
)
