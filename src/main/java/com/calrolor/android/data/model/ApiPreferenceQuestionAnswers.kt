/*
 * Groups preference question answers with a source string and the userId they belong to.
 */
package com.calrolor.android.data.model

data class ApiPreferenceQuestionAnswers(val source: String, val userId: String, val preferences: List<PreferenceQuestionAnswer>)
