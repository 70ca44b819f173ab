package com.calrolor.android.data.model

import com.calrolor.android.data.model.api.ApiImage

/**
 * The home hero: an image (a mobile one when given), an optional video, texts and buttons.
 */
data class Stage(
    val stageMedia: ApiImage,
    val stageMediaMobile: ApiImage?,
    val stageVideo: ApiImage?,
    val stageHeadline: String?,
    val stageSubheadline: String?,
    val stageButtons: List<DtmLink>
)
