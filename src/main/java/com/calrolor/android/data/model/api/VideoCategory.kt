/*
 * A video category whose name and id may both be absent.
 */
package com.calrolor.android.data.model.api

data class VideoCategory(
	val name: String?,
	val id: Int?,
)
