package com.calrolor.android.data.model

import android.net.Uri

/**
 * A news tile; slug or id opens the detail.
 */
data class Tile(
    val slug: String,
    val id: String,
    val title: String,
    val crumb: String,
    val image: Uri
)
