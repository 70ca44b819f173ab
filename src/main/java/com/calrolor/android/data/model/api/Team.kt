/*
 * Groups a team's name, its manufacturer and its image as one value.
 */
package com.calrolor.android.data.model.api

data class Team(
	val name: String,
	val manufacturer: Manufacturer,
	val image: ApiImage,
)
