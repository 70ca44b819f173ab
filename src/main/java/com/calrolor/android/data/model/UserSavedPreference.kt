/*
 * Pairs a question number with its tag, answer and preference, and Gson maps each field to a
 * one-letter JSON key.
 */
package com.calrolor.android.data.model

import com.google.gson.annotations.SerializedName

data class UserSavedPreference(
    @SerializedName("t") val tag: String,
    @SerializedName("a") val answer: String,
    @SerializedName("p") val preference: String,
    @SerializedName("q") val question: Int
)
