/*
 * Car details: the name is required; power, engine, weight and image are optional.
 */
package com.calrolor.android.data.model.api

data class Car(
    val name: String,
    val power: String?,
    val engine: String?,
    val weight: String?,
    val carInfoImage: ApiImage?
)
