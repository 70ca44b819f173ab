/*
 * Pairs a text block with an optional headline as one module block.
 */
package com.calrolor.android.data.model.api

data class TextModule(val text: TextBlock, val headline: String?) : ModuleBlock()
