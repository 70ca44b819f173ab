/*
 * Wraps a list of LegalPage values in a single infoPages field.
 */
package com.calrolor.android.data.model.api

import com.calrolor.android.data.model.LegalPage

data class ApiInfoPage(
    val infoPages: List<LegalPage>
)
