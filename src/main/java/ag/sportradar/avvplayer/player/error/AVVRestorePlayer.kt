package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult

/**
 * Restarts [player] where it stopped, trying the backup stream first; the player falls back to the
 * main stream when there is no backup.
 */
class AVVRestorePlayer(private val player: AVVRestorablePlayer) {
    fun restore() {
        player.restorePlayer(player.getRestorePosition(), AVVStreamUrlProviderResult.Type.Backup)
    }
}
