/*
 * Pairs a VideoImage with its Translations for one editorial entry.
 */
package com.calrolor.android.data.model.api

data class Editorial(
    val image: VideoImage,
    val translations: Translations
)
