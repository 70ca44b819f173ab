/*
 * Pairs an image path with its list of manipulation strings.
 */
package com.calrolor.android.data.model.api

data class VideoImage(
	val path: String,
	val manipulations: List<String>,
)
