/*
 * Gson-mapped standings payload; the first list reads JSON key wigeStandingses; both lists
 * nullable.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiStandings(
    @SerializedName("wigeStandingses")
    val wigeStandings: List<WigeStandingContainer>?,
    val wigeStandingsTrophies: List<WigeStandingContainer>?
)
