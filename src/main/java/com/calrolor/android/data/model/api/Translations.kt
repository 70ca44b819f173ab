/*
 * Picks German text when DtmApp.locale is "de", else English, checked on each read.
 */
package com.calrolor.android.data.model.api

import com.calrolor.android.DtmApp

data class Translations(
	val en: TranslationText,
	val de: TranslationText,
) {
	val localized get() = if (DtmApp.locale == "de") {
		de
	} else {
		en
	}
}
