package com.calrolor.android.data.model.api

/**
 * Both lists are nullable, so callers must handle either one being absent.
 */
data class ApiStandings(
    val wigeStandingses: List<WigeStandingContainer>?,
    val wigeStandingsTrophies: List<WigeStandingContainer>?
)
