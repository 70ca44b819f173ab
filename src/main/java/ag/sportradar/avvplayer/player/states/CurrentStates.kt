package ag.sportradar.avvplayer.player.states

/**
 * A read-only view of the player's states.
 */
interface CurrentStates {
    /** The last state reported, null before the first. */
    val currentState: AVVPlayerState?
}
