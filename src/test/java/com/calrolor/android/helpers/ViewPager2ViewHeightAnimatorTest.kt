/*
 * Checks that the height animator makes a ViewPager2 take the height of its current page. The
 * pager starts at 50 px inside an activity, and its pages are 100, 200 and 300 px tall. Idling the
 * main looper lets layout and the animator finish before the height is read.
 */
package com.calrolor.android.helpers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrolor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewPager2ViewHeightAnimatorTest {

    /** Page i holds a block (i + 1) * 100 px tall. */
    private class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 3
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                // Each page root fills the pager; only the child inside it has a fixed height.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as FrameLayout).apply {
                // Holders can be rebound, so the old block is removed before the new one is added.
                removeAllViews()
                addView(View(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (position + 1) * 100))
            }
        }
    }

    @Test
    fun pagerTakesTheHeightOfTheCurrentPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val pager = ViewPager2(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50))
        })
        pager.adapter = Pages()
        ViewPager2ViewHeightAnimator().setViewPager2(viewPager = pager)
        shadowOf(Looper.getMainLooper()).idle()
        // Page 0 is 100 px tall and replaces the pager's initial 50 px.
        assertEquals(100, pager.layoutParams.height)

        // Jumps to page 2 without smooth scrolling; its block is (2 + 1) * 100 = 300 px.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(300, pager.layoutParams.height)
    }
}
