/*
 * A preference question: its key, its headline and the tags offered as answers.
 */
package com.calrolor.android.data.model

data class PreferenceQuestion(
    val key: Int,
    val headline: String,
    val tags: List<PreferenceTag>
)
