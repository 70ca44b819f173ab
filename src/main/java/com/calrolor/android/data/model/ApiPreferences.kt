/*
 * Holds a list of UserPreferences under one userPreferences property.
 */
package com.calrolor.android.data.model

data class ApiPreferences(
    val userPreferences: List<UserPreferences>
)
