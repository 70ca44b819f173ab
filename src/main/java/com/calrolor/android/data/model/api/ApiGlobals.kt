/*
 * Gson reads the JSON key "globalses" into this list of GlobalRegister values.
 */
package com.calrolor.android.data.model.api

import com.google.gson.annotations.SerializedName

data class ApiGlobals(
    @SerializedName("globalses")
    val globals: List<GlobalRegister>,
)
