package com.calrolor.android.data.model

/**
 * One chosen answer, stored as JSON in the prefs and sent with the preferences.
 */
data class PreferenceQuestionAnswer(
    val userPreferenceQuestion: Int,
    val tagId: String,
    val userPreference: String,
    val crmId: String?
)
