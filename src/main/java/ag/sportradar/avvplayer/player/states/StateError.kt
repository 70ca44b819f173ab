/*
 * Wraps an AVVError as a player state whose message is the class name plus the error's localized
 * description.
 */
package ag.sportradar.avvplayer.player.states

import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.error.AVVRestorePlayer

/**
 * Holds an AVVError
 */
class StateError(val error: AVVError) : AVVPlayerState {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var restorePlayer: AVVRestorePlayer

    override fun message(): String = "${this.javaClass.simpleName}: ${error.localizedDescription}"
}
