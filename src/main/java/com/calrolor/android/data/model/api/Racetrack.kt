/*
 * Holds a racetrack's name with its circuit image and an inverted variant.
 */
package com.calrolor.android.data.model.api

data class Racetrack(
	val name: String,
	val circuit: ApiImage,
	val circuitInverted: ApiImage,
)
