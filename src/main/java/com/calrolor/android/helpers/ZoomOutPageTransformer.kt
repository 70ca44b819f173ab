/*
 * Scales and fades ViewPager2 pages according to their distance from the centre.
 */
package com.calrolor.android.helpers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they move away from the centre.
 */
class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Pages more than one page width away are made invisible and are not scaled.
                position < -1 || position > 1 -> alpha = 0f
                else -> {
                    // Scale falls from 1 at the centre to MIN_SCALE once a page is 0.15 of a width
                    // off centre. At position 0.1 the scale is 0.9.
                    val scale = max(MIN_SCALE, 1 - abs(position))
                    val verticalMargin = height * (1 - scale) / 2
                    val horizontalMargin = width * (1 - scale) / 2
                    translationX = if (position < 0) {
                        horizontalMargin - verticalMargin / 2
                    } else {
                        horizontalMargin + verticalMargin / 2
                    }
                    scaleX = scale
                    scaleY = scale
                    // Maps scale 0.85 to alpha 0.5 and scale 1 to alpha 1. For example, scale 0.9
                    // gives 0.5 + 0.05 / 0.15 × 0.5, about 0.67.
                    alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
