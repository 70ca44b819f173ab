/*
 * Holds optional social and web links, and any of the six may be null.
 */
package com.calrolor.android.data.model.api

data class Socials(
	val facebookUrl: String?,
	val instagramUrl: String?,
	val twitterUrl: String?,
	val tiktokUrl: String?,
	val twitchUrl: String?,
	val wwwUrl: String?,
)
