package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.player.skin.Skin
import android.view.View
import android.view.ViewGroup

/**
 * Creates the layer that shows an error and offers to restore the player.
 */
interface AVVErrorOverlayDelegate {
    fun onCreateErrorView(parent: ViewGroup, error: AVVError, skin: Skin, restoreData: AVVRestorePlayer): View
}
