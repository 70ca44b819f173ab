/*
 * Holds one gallery entry: an optional image with optional caption text.
 */
package com.calrolor.android.data.model.api

data class DriverGalleryItem(
    val image: ApiImage?,
    val description: String?,
)
