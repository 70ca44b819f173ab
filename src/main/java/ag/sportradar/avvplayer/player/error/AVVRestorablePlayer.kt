package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult

/**
 * A player that can start again after an error, from a given position.
 */
interface AVVRestorablePlayer {
    fun restorePlayer(initialPlaybackPosition: Long, streamType: AVVStreamUrlProviderResult.Type)
    fun getRestorePosition(): Long
}
