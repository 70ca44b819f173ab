/*
 * Manufacturer data holding only an image, which may be null.
 */
package com.calrolor.android.data.model.api

data class Manufacturer(
    val image: ApiImage?
)
