/*
 * Receives each state change that AVVStateObservable passes to its observers.
 */
package ag.sportradar.avvplayer.player.states

interface AVVStateObserver {
    fun onStateChanged(state: AVVPlayerState)
}
