/*
 * Describes a link by title and url, with a boolean external flag.
 */
package com.calrolor.android.data.model

data class DtmLink(val title: String, val url: String, val external:Boolean)
