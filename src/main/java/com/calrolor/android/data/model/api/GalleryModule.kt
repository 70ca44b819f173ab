/*
 * Content block carrying an untyped gallery list, plus an inherited id and order.
 */
package com.calrolor.android.data.model.api

data class GalleryModule(
    val gallery: List<Any>
) : ModuleBlock()
