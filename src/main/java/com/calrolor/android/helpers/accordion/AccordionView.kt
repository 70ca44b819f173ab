package com.calrolor.android.helpers.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A vertical list of sections, each a title row above a content row. At most one section is open:
 * tapping a title opens its section and closes the others, tapping an open title closes it.
 */
class AccordionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    open class ViewHolder(val itemView: View)

    private var adapter: AccordionAdapter? = null
    private val titles = ArrayList<ViewHolder>()
    private val contents = ArrayList<ViewHolder>()
    private var openPosition = -1

    init {
        orientation = VERTICAL
    }

    /**
     * Builds every section anew from adapter, all of them closed.
     */
    fun setAdapter(adapter: AccordionAdapter) {
        this.adapter = adapter
        removeAllViews()
        titles.clear()
        contents.clear()
        openPosition = -1
        for (position in 0 until adapter.getItemCount()) {
            val title = adapter.onCreateViewHolderForTitle(this)
            val content = adapter.onCreateViewHolderForContent(this)
            title.itemView.setOnClickListener {
                updatePosition(if (openPosition == position) -1 else position)
            }
            content.itemView.visibility = View.GONE
            adapter.onBindViewForTitle(title, position, AccordionAdapter.ArrowDirection.DOWN)
            addView(title.itemView)
            addView(content.itemView)
            titles.add(title)
            contents.add(content)
        }
    }

    /**
     * Opens the section at position and closes all others; a position outside the sections
     * closes them all.
     */
    fun updatePosition(position: Int) {
        val adapter = adapter ?: return
        openPosition = if (position in titles.indices) position else -1
        titles.indices.forEach { i ->
            val open = i == openPosition
            if (open) adapter.onBindViewForContent(contents[i], i)
            contents[i].itemView.visibility = if (open) View.VISIBLE else View.GONE
            adapter.onBindViewForTitle(
                titles[i], i,
                if (open) AccordionAdapter.ArrowDirection.UP else AccordionAdapter.ArrowDirection.DOWN
            )
        }
    }
}
