package ag.sportradar.avvplayer.player.loadingindicator

import android.view.View
import android.view.ViewGroup

/**
 * Creates the LOADING layer, shown while the player loads or buffers.
 */
interface AVVLoadingIndicatorOverlayDelegate {
    fun onCreateLoadingIndicator(parent: ViewGroup): View
}
