/*
 * Holds app-wide settings: server and media addresses, video licence values, result and
 * live-timing links, and SSO sign-in values that switch between two sets by Utils.isStaging.
 */
package com.calrolor.android

import com.calrolor.android.helpers.Utils

/**
 * The outside addresses are read from Java system properties each time, with the values below as
 * defaults, so that runs and tests can point them at another server.
 */
object Constants {
    val BASE_URL: String get() = System.getProperty("dtm.api.url", "https://api.racing.example/")
    val BASE_VIDEO_URL: String
        get() = System.getProperty("dtm.video.url", "https://tv.racing.example/api/v2/")
    /**
     * VIDEO_DOMAIN and VIDEO_LICENSE are passed together to the video licence builder in DtmApp.
     */
    const val VIDEO_DOMAIN = "tv.racing.example"
    const val VIDEO_JWT_SECRET = "YOUR_VIDEO_JWT_SECRET"
    const val VIDEO_LICENSE = "YOUR_VIDEO_LICENSE_KEY"
    const val linkResultsDtm = "https://www.racing.example/de/ergebnisse"
    const val linkResultsTrophy = "https://www.racing.example/de/ergebnisse-trophy"
    const val alkamelDTMTimingURL = "https://livetiming.alkamelsystems.com/dtm"
    const val currentSeason = 2022
    const val defaultMediaQuality = 70
    /**
     * Unlike the getter properties, these SSO values are computed once, when Constants is first
     * accessed, so a later change of Utils.isStaging does not reach them.
     */
    val SSOHostName = if(Utils.isStaging) {
        "sso-dev.racing.example"
    } else {
        "sso-prod.racing.example"
    }
    val SSOTenantName = if(Utils.isStaging) {
        "tenant-dev.racing.example"
    } else {
        "tenant-prod.racing.example"
    }
    val SSOScopes = if(Utils.isStaging) {
        listOf("YOUR_STAGING_SSO_SCOPE")
    } else {
        listOf("YOUR_PRODUCTION_SSO_SCOPE")
    }
    val mediaBaseURL: String
        get() = System.getProperty("dtm.media.url", "https://media.graphassets.com")
    val videoThumbnailURL: String
        get() = System.getProperty("dtm.thumbnail.url", "https://images.example/image/800x450/")
    const val SSOPolicyParam = "B2C_1A_SIGNUP_SIGNIN"
}
