package ag.sportradar.avvplayer.player.modes

import android.view.View
import android.view.ViewGroup

/**
 * Moves the player view itself when the mode changes, in place of the fullscreen dialog.
 */
interface FullscreenLayoutChangesDelegate {
    fun onModeChangedTo(mode: PlayerMode, playerContainer: ViewGroup?, playerView: View)
}
