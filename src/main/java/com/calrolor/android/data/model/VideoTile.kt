/*
 * Carries one video tile's id, title, crumb, image and type strings, together with its API status
 * and category list.
 */
package com.calrolor.android.data.model

import com.calrolor.android.data.model.api.VideoCategory
import com.calrolor.android.data.model.api.VideoStatus

data class VideoTile(
    val id: Int,
    val title: String,
    val crumb: String,
    val image: String,
    val type: String,
    val status: VideoStatus,
    val categories: List<VideoCategory>
)
