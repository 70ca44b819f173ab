/*
 * Builds the default LOADING layer: a FrameLayout holding one indeterminate ProgressBar that spins
 * until the layer is removed.
 */
package ag.sportradar.avvplayer.player.loadingindicator

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinning progress bar in the middle of the player.
 */
class AVVDefaultLoadingIndicatorOverlay : AVVLoadingIndicatorOverlayDelegate {
    override fun onCreateLoadingIndicator(parent: ViewGroup): View =
        FrameLayout(parent.context).apply {
            // The wrapping frame lets Gravity.CENTER centre the bar at its own size, however large
            // the caller makes the frame.
            addView(
                ProgressBar(parent.context).apply { isIndeterminate = true },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
}
