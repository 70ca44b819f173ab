/*
 * Describes a country by its code and name, together with a flag image.
 */
package com.calrolor.android.data.model

import com.calrolor.android.data.model.api.ApiImage

data class DTMCountry(
    val countryCode: String,
    val name: String,
    val appCountryFlag: ApiImage
)
