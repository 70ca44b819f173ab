/*
 * Pairs a page title with its content as a TextBlock.
 */
package com.calrolor.android.data.model

import com.calrolor.android.data.model.api.TextBlock

data class LegalPage(
    val title: String,
    val content: TextBlock
)
