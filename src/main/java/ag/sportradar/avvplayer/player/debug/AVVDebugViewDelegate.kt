package ag.sportradar.avvplayer.player.debug

import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Creates the DEBUG layer, shown when the player settings ask for video debug info.
 */
interface AVVDebugViewDelegate {
    fun onCreateDebugInfo(parent: ViewGroup, player: SimpleExoPlayer): View
}
