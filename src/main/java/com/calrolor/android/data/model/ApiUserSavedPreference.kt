/*
 * Wraps UserSavedPreference entries in a list under the data property.
 */
package com.calrolor.android.data.model

data class ApiUserSavedPreference(
    val data: List<UserSavedPreference>
)
