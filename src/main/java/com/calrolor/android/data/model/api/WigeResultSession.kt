/*
 * Holds one session entry: its numeric id, an order value and a name.
 */
package com.calrolor.android.data.model.api

data class WigeResultSession(
    var sessionid: Int,
    var order: Int,
    var name: String
)
