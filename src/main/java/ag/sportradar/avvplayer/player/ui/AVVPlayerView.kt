/*
 * Stacks overlay layers in one FrameLayout, where each layer is an empty child FrameLayout whose
 * position equals its OverlayType index, so later layers draw above earlier ones. Layers are
 * filled, hidden or cleared by type, and lookups find nothing until createEmptyLayers has added
 * enough children. A global layout listener reports the view size to registered observers, first
 * as known and then as changed. destroy drops the observers and the listener, and removes the view
 * from its parent.
 */
package ag.sportradar.avvplayer.player.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.view.get

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class AVVPlayerView(context: Context) : FrameLayout(context), AVVLayerControllable, ViewTreeObserver.OnGlobalLayoutListener {

    val layoutObservers: MutableList<PlayerViewLayoutObserver> = mutableListOf()
    /**
     * Both start at zero because the view has not been laid out yet; isDrawn and onGlobalLayout
     * treat 0x0 as not yet sized.
     */
    private var lastKnownWidth = width
    private var lastKnownHeight = height

    init {
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun isDrawn(): Boolean {
        return lastKnownHeight > 0 || lastKnownWidth > 0
    }

    fun createEmptyLayers() {
        removeAllViews()
        // Adds one child for each index where OverlayType[i] is non-null; getLayer later finds
        // each layer by this child position.
        for (i in OverlayType.values().indices) {
            val overlayType = OverlayType[i]
            if (overlayType != null) {
                addView(FrameLayout(context))
            }
        }
    }

    fun addLayer(layerType: OverlayType, view: View, visibility: Int) {
        // Visibility is set before the content is replaced, and the layer's old views are removed
        // so it holds only this view; if the layers do not exist, nothing happens.
        setLayerVisibility(layerType, visibility)
        getLayer(layerType)?.let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    fun addLayer(layerType: OverlayType, view: View) {
        addLayer(layerType, view, View.VISIBLE)
    }

    private fun getLayer(layerType: OverlayType): ViewGroup? {
        // Returns null when there are too few children, such as before createEmptyLayers has run.
        return if (childCount > layerType.index) {
            this[layerType.index] as ViewGroup
        } else null
    }

    fun destroy() {
        layoutObservers.clear()
        viewTreeObserver.removeOnGlobalLayoutListener(this)

        (parent as? ViewGroup)?.removeView(this)
    }

    override fun removeLayer(layerType: OverlayType) {
        getLayer(layerType)?.removeAllViews()
    }

    override fun setLayerVisibility(layerType: OverlayType, visibility: Int) {
        getLayer(layerType)?.let {
            if (it.visibility != visibility) {
                it.visibility = visibility
            }
        }
    }

    override fun isLayerVisible(layerType: OverlayType): Boolean {
        return getLayer(layerType)?.let {
            // Checks the layer's children rather than the layer itself, so a hidden layer with a
            // visible child still counts; the return leaves isLayerVisible directly.
            if (it.childCount > 0) {
                for (i in 0 until it.childCount) {
                    val view = it.getChildAt(i)
                    if (view.visibility == View.VISIBLE) {
                        return true
                    }
                }
            }

            return false
        }
                ?: false
    }

    override fun removeErrorView() {
        removeLayer(OverlayType.ERROR)
    }

    override fun setPlayerControlVisibility(visibility: Int) {
        getLayer(OverlayType.CONTROLS)?.visibility = visibility
    }

    override fun getVideoSurfaceView(): View? {
        // Expects the EXO_PLAYER layer to hold an AspectRatioFrameLayout whose first child is the
        // surface, as AVVVideoSurfaceManager builds it; any other layout yields null.
        return (getLayer(OverlayType.EXO_PLAYER)?.getChildAt(0) as? AspectRatioFrameLayout)?.getChildAt(0)
    }

    override fun onGlobalLayout() {
        if (width != lastKnownWidth || height != lastKnownHeight) {
            // Going from 0x0 to 1080x608 reports the size as known; a later 1920x1080 reports a
            // change, and a size equal to the last one reports nothing.
            if (lastKnownHeight == 0 && lastKnownWidth == 0) {
                layoutObservers.forEach { it.onPlayerViewSizeKnown(width, height) }
            } else {
                layoutObservers.forEach { it.onPlayerViewSizeChanged(width, height) }
            }
            lastKnownHeight = height
            lastKnownWidth = width
        }
    }
}
