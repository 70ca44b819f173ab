/*
 * Tracks whether the player is inline or in presentation mode without owning any fullscreen UI of
 * its own. Each real mode change is handed to a FullscreenLayoutChangesDelegate along with the
 * container and the player view. The mode setter reports every change to the state observable, and
 * changeMode ignores requests for the mode already in effect. Configuration changes and release
 * need no work here.
 */
package ag.sportradar.avvplayer.player.modes

import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.states.AVVStateObservable

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

internal class AVVModeManagerCustom(private val initialMode: PlayerMode,
                                    private val playerContainer: ViewGroup?,
                                    private val playerView: View,
                                    private val stateObservable: AVVStateObservable,
                                    @Suppress("unused") private val mediaSession: MediaControllable,
                                    private val layoutChangesDelegate: FullscreenLayoutChangesDelegate) :
    ModeManager {

    private var currentPlayerMode: PlayerMode = initialMode
        set(value) {
            field = value
            stateObservable.changeState(field)
        }

    override val currentMode: PlayerMode
        get() = currentPlayerMode

    private val presentationModeOnly: Boolean

    override fun presentationModeOnly() = presentationModeOnly

    /**
     * Places the view in the container whatever the current mode is, detaching it from any
     * previous parent first; with no container, the view is only detached.
     */
    override fun setPlayerViewToContainer() {
        (playerView.parent as? ViewGroup)?.removeView(playerView)

        playerContainer?.addView(playerView)
    }

    override fun toggleMode() {
        // Players created in presentation mode stay there, and toggling is ignored.
        if (initialMode == PlayerMode.PRESENTATION) return

        when (currentPlayerMode) {
            PlayerMode.INLINE -> changeMode(mode = PlayerMode.PRESENTATION)
            PlayerMode.PRESENTATION -> changeMode(mode = PlayerMode.INLINE)
        }
    }

    override fun enterPresentationMode() {
        if (currentPlayerMode == PlayerMode.INLINE)
            changeMode(PlayerMode.PRESENTATION)
    }

    override fun exitPresentationMode() {
        if (currentPlayerMode == PlayerMode.PRESENTATION)
            changeMode(PlayerMode.INLINE)
    }

    init {
        presentationModeOnly = (playerContainer == null)
    }

    override fun onConfigurationChanged(config: Configuration) {
        //NOP
    }

    override fun release() {
        //NOP
    }

    private fun changeMode(mode: PlayerMode) {
        if (currentPlayerMode == mode) return

        currentPlayerMode = mode

        // The setter has already notified the state observable by this point, so observers learn
        // the new mode before the delegate changes the layout.
        layoutChangesDelegate.onModeChangedTo(currentPlayerMode, playerContainer, playerView)
    }
}
