package com.calrolor.android.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps a ViewPager2 as tall as its current page. While the user swipes, the height moves between
 * the heights of the two pages in step with the swipe.
 */
class ViewPager2ViewHeightAnimator {

    private var viewPager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateHeight(position, positionOffset)
        }
    }

    fun setViewPager2(viewPager: ViewPager2) {
        this.viewPager?.unregisterOnPageChangeCallback(callback)
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
    }

    private fun updateHeight(position: Int, offset: Float) {
        val pager = viewPager ?: return
        val current = pageHeight(pager, position) ?: return
        val next = pageHeight(pager, position + 1) ?: current
        val height = (current + (next - current) * offset).toInt()
        if (height > 0 && pager.layoutParams.height != height) {
            pager.layoutParams = pager.layoutParams.also { it.height = height }
        }
    }

    /**
     * The height the page at position wants at the pager's width, or null while it isn't laid
     * out.
     */
    private fun pageHeight(pager: ViewPager2, position: Int): Int? {
        val page = (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(position)
            ?: return null
        page.measure(
            View.MeasureSpec.makeMeasureSpec(pager.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return page.measuredHeight
    }
}
