/*
 * Holds up to three optional video categories for one event.
 */
package com.calrolor.android.data.model.api

data class VideoEvent(
	val category1: VideoCategory?,
	val category2: VideoCategory?,
	val category3: VideoCategory?,
)
