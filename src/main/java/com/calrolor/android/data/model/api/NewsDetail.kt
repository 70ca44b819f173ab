/*
 * Full news article with headline, topline, image, update time and video id, plus a separate list
 * for each module type: text, image-text, gallery and video.
 */
package com.calrolor.android.data.model.api

import java.util.Date

data class NewsDetail(
    val id: String,
    val updatedAt: Date,
    val headline: String,
    val topline: String,
    val image: ApiImage,
    val videoId: Int,
    val textModules: List<TextModule>,
    val imageTextModules: List<ImageTextModule>,
    val galleryModules: List<GalleryModule>,
    val videoModules: List<VideoModule>
)
