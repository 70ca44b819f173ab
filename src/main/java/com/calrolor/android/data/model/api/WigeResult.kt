/*
 * Holds one result row in which every field, numbers and times included, is a mutable String.
 */
package com.calrolor.android.data.model.api

data class WigeResult(
    var id: String,
    var position: String,
    var fastestlap: String,
    var laps: String,
    var name: String,
    var time: String,
    var gap: String,
    var int: String,
    var pitstops: String,
    var totalpoints: String,
    var qualifyingpoints: String
)
