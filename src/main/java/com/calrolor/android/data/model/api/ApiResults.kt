package com.calrolor.android.data.model.api

/**
 * Both lists are nullable, so callers must handle either one being absent.
 */
data class ApiResults(
    val wigeResultses: List<WigeResultContainer>?,
    val wigeResultsTrophies: List<WigeResultContainer>?
)
