/*
 * Holds one accordion content row for AccordionView. create() inflates accordion_row_content using
 * the parent's context, so the parent's theme and layout params apply, and wraps the result.
 */
package com.calrolor.android.ui.season.prov

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calrolor.android.R
import com.calrolor.android.helpers.accordion.AccordionView

class ContentViewHolder(itemView: View) : AccordionView.ViewHolder(itemView) {

    companion object {
        /**
         * attachToRoot is false; the accordion adds the view itself.
         */
        fun create(parent: ViewGroup): ContentViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.accordion_row_content, parent, false)
            return ContentViewHolder(view)
        }
    }
}
