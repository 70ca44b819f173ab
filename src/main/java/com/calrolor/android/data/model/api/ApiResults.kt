/*
 * Gson-mapped results payload; the first list reads JSON key wigeResultses; both lists nullable.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiResults(
    @SerializedName("wigeResultses")
    val wigeResults: List<WigeResultContainer>?,
    val wigeResultsTrophies: List<WigeResultContainer>?
)
