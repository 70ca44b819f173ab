/*
 * Holds one language's title and description, either of which may be null.
 */
package com.calrolor.android.data.model.api

data class TranslationText(
	val title: String?,
	val description: String?,
)
