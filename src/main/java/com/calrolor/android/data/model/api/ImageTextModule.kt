/*
 * Content block pairing one ApiImage with one TextBlock, plus an inherited id and order.
 */
package com.calrolor.android.data.model.api

data class ImageTextModule(
    val image: ApiImage,
    val text: TextBlock
) : ModuleBlock()
