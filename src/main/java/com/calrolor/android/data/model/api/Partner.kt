/*
 * Partner entry with a name, a DtmLink, a logo image and a premium-partner flag.
 */
package com.calrolor.android.data.model.api

import com.calrolor.android.data.model.DtmLink

data class Partner(
    val name: String,
    val link: DtmLink,
    val logo: ApiImage,
    val premiumPartner: Boolean
)
