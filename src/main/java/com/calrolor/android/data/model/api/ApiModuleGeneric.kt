/*
 * Wraps a single Module value in the moduleGeneric field.
 */
package com.calrolor.android.data.model.api

data class ApiModuleGeneric(
    val moduleGeneric: Module,
)
