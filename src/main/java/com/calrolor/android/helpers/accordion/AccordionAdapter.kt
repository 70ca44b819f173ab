package com.calrolor.android.helpers.accordion

import android.view.ViewGroup

/**
 * Supplies the sections of an [AccordionView]: each position has a title row and a content row.
 */
interface AccordionAdapter {

    enum class ArrowDirection {
        UP,
        DOWN,
        NONE,
    }

    fun getItemCount(): Int

    fun onCreateViewHolderForTitle(parent: ViewGroup): AccordionView.ViewHolder

    fun onCreateViewHolderForContent(parent: ViewGroup): AccordionView.ViewHolder

    /**
     * UP while the section is open, DOWN while it is closed.
     */
    fun onBindViewForTitle(viewHolder: AccordionView.ViewHolder, position: Int, arrowDirection: ArrowDirection)

    /**
     * Called each time the section at position opens.
     */
    fun onBindViewForContent(viewHolder: AccordionView.ViewHolder, position: Int)
}
