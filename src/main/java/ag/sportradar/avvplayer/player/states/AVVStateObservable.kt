package ag.sportradar.avvplayer.player.states

import ag.sportradar.avvplayer.player.error.AVVRestorablePlayer
import ag.sportradar.avvplayer.player.error.AVVRestorePlayer

/**
 * Hands each state change to the attached observers, in the order they were attached. An error
 * state gets the way to restore [restorable] before the observers see it.
 */
class AVVStateObservable(private val restorable: AVVRestorablePlayer) : CurrentStates {

    private val observers = mutableListOf<AVVStateObserver>()

    val stateObserverList: List<AVVStateObserver>
        get() = observers.toList()

    override var currentState: AVVPlayerState? = null
        private set

    fun changeState(state: AVVPlayerState) {
        if (state is StateError) {
            state.restorePlayer = AVVRestorePlayer(restorable)
        }
        currentState = state
        observers.toList().forEach { it.onStateChanged(state) }
    }

    fun attachStateObserver(observer: AVVStateObserver) {
        if (observer !in observers) observers.add(observer)
    }

    fun detachStateObserver(observer: AVVStateObserver) {
        observers.remove(observer)
    }

    /** Removes every observer; true when there were any. */
    fun removeAllStateObservers(): Boolean {
        val hadObservers = observers.isNotEmpty()
        observers.clear()
        return hadObservers
    }
}
