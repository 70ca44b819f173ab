/*
 * Holds one standings row as strings and derives name parts and a zero-padded position.
 */
package com.calrolor.android.data.model.api

data class DriverStanding(
    val name: String,
    val nationality: String,
    val position: String,
    val totalpoints: String
) {
    /**
     * Takes the text after the last space, so "A B" gives "B"; a name with no space is returned
     * whole.
     */
    val firstName: String
        get() = name.substringAfterLast(" ")

    val lastName: String
        get() = name.substringBeforeLast(" ")

    /**
     * Pads only one-character positions, so "7" becomes "07" while "12" and "" stay unchanged.
     */
    val positionFormatted: String
        get() = if (position.length == 1) "0" + position else position
}
