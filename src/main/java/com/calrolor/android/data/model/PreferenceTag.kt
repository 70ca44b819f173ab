/*
 * One answer option of a preference question, with an optional crmId.
 */
package com.calrolor.android.data.model

data class PreferenceTag(
    val id: String,
    val title: String,
    val crmId: String?
)
