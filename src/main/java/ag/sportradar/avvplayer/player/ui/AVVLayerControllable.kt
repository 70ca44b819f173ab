package ag.sportradar.avvplayer.player.ui

import android.view.View

/**
 * Control over the player view's layers, one per [OverlayType].
 */
interface AVVLayerControllable {
    fun removeLayer(layerType: OverlayType)
    fun setLayerVisibility(layerType: OverlayType, visibility: Int)
    fun isLayerVisible(layerType: OverlayType): Boolean
    fun removeErrorView()
    fun setPlayerControlVisibility(visibility: Int)
    fun getVideoSurfaceView(): View?
}
