/*
 * Wraps the list of preference questions.
 */
package com.calrolor.android.data.model

data class UserPreferences(
    val userPreferenceQuestions: List<PreferenceQuestion>
)
