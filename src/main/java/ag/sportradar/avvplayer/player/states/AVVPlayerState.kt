package ag.sportradar.avvplayer.player.states

/**
 * A state the player reports to its observers.
 */
interface AVVPlayerState {
    fun message(): String
}
