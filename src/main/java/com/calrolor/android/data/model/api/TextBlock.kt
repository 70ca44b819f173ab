/*
 * Wraps raw HTML, and styledHtml parses it again on every read in legacy mode.
 */
package com.calrolor.android.data.model.api

import android.text.Spanned
import androidx.core.text.HtmlCompat

data class TextBlock(val html: String) {
	val styledHtml: Spanned get() = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
