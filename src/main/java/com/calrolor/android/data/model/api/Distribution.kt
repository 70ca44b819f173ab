/*
 * A distribution, known only by its name.
 */
package com.calrolor.android.data.model.api

data class Distribution(
	val name: String,
)
