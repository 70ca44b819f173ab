/*
 * Describes one module: headline, module name, optional gallery items and optional text block.
 */
package com.calrolor.android.data.model.api

data class DriverModule(
    val headline: String,
    val moduleName: String,
    val items: List<DriverGalleryItem>?,
    val text: TextBlock?
)
