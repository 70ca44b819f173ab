/*
 * Drives an accordion view with a three-section adapter and checks which content rows are shown
 * and which arrow each title shows. The view holds each section as a title child followed by a
 * content child, so section i's title is child 2i and its content is child 2i + 1. The adapter
 * writes the arrow direction's name into the title's arrow text and records each content position
 * it binds. This shows that contents are bound only when they are opened, and in the order they
 * are opened.
 */
package com.calrolor.android.helpers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calrolor.android.R
import com.calrolor.android.databinding.AccordionRowContentBinding
import com.calrolor.android.databinding.AccordionRowTitleBinding
import com.calrolor.android.helpers.accordion.AccordionAdapter
import com.calrolor.android.helpers.accordion.AccordionView
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccordionViewTest {

    /**
     * The row layouts are inflated with the app theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    /** Three sections; records which contents were bound. */
    private val adapter = object : AccordionAdapter {
        val boundContents = ArrayList<Int>()
        override fun getItemCount() = 3
        override fun onCreateViewHolderForTitle(parent: ViewGroup) = AccordionView.ViewHolder(
            AccordionRowTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
        override fun onCreateViewHolderForContent(parent: ViewGroup) = AccordionView.ViewHolder(
            AccordionRowContentBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
        override fun onBindViewForTitle(
            viewHolder: AccordionView.ViewHolder, position: Int, arrowDirection: AccordionAdapter.ArrowDirection
        ) {
            // The arrow text shows the enum name, so the test can read DOWN or UP.
            viewHolder.itemView.findViewById<TextView>(R.id.titleArrowIcon).text = arrowDirection.name
        }
        override fun onBindViewForContent(viewHolder: AccordionView.ViewHolder, position: Int) {
            boundContents.add(position)
        }
    }

    private fun AccordionView.title(i: Int) = getChildAt(2 * i)
    private fun AccordionView.contentShown(i: Int) = getChildAt(2 * i + 1).visibility == View.VISIBLE
    private fun AccordionView.arrow(i: Int) = title(i).findViewById<TextView>(R.id.titleArrowIcon).text.toString()

    @Test
    fun opensOneSectionAndClosesTheOthers() {
        val accordion = AccordionView(context).apply { setAdapter(adapter) }
        // After setAdapter every content is hidden, and no content has been bound.
        assertEquals(listOf(false, false, false), (0..2).map { accordion.contentShown(it) })
        assertEquals("DOWN", accordion.arrow(0))

        // Opening section 2 in code shows its content and turns its arrow up.
        accordion.updatePosition(2)
        assertEquals(listOf(false, false, true), (0..2).map { accordion.contentShown(it) })
        assertEquals(listOf("DOWN", "DOWN", "UP"), (0..2).map { accordion.arrow(it) })

        // A tap on a title opens that section and closes the one already open.
        accordion.title(0).performClick()
        assertEquals(listOf(true, false, false), (0..2).map { accordion.contentShown(it) })
        assertEquals(listOf("UP", "DOWN", "DOWN"), (0..2).map { accordion.arrow(it) })
        // Contents are bound in opening order: 2 by updatePosition, then 0 by the tap.
        assertEquals(listOf(2, 0), adapter.boundContents)

        // Tapping the open title closes it.
        accordion.title(0).performClick()
        // Closing the last open section leaves every content hidden.
        assertEquals(listOf(false, false, false), (0..2).map { accordion.contentShown(it) })
        assertEquals("DOWN", accordion.arrow(0))
    }
}
