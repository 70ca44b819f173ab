/*
 * Wraps a single Globals value under the property name i18n.
 */
package com.calrolor.android.data.model.api

data class GlobalRegister(
    val i18n: Globals
)
