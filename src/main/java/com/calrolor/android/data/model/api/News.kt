/*
 * News summary item where id and slug may be null, while headline, topline and image are required.
 */
package com.calrolor.android.data.model.api

data class News	(
    val id: String?,
    val slug: String?,
    val headline: String,
    val topline: String,
    val image: ApiImage
)
