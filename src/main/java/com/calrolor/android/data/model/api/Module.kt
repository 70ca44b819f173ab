/*
 * Holds a single required ApiImage under the property imageOne.
 */
package com.calrolor.android.data.model.api

data class Module(
    val imageOne: ApiImage
)
