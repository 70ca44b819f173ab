package com.calrolor.android.data.model.api

/**
 * The key is globalses, spelled as is, because no annotation renames it.
 */
data class ApiGlobals(
    val globalses: List<GlobalRegister>,
)
