/*
 * Moves a single player view between an inline container and a fullscreen dialog, and reports each
 * mode change to the state observable. The toggle, enter and exit calls all go through changeMode,
 * which records the new mode and then re-parents the view through setPlayerView. The dialog is
 * created once in init and forwards its key presses to the player. When the dialog is dismissed,
 * it either releases the media session or returns the player to inline mode.
 */
package ag.sportradar.avvplayer.player.modes

import ag.sportradar.avvplayer.player.AVVPlayer
import ag.sportradar.avvplayer.player.mediasession.MediaSessionControllerListener
import ag.sportradar.avvplayer.player.states.AVVStateObservable
import ag.sportradar.avvplayer.player.ui.AVVPlayerFullscreenDialog

import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

internal class AVVModeManager(context: Context,
                              private val initialMode: PlayerMode,
                              private val playerContainer: ViewGroup?,
                              private val playerView: View,
                              private val stateObservable: AVVStateObservable,
                              private val mediaSession: MediaSessionControllerListener,
                              avvPlayer: AVVPlayer) :
    ModeManager {

    /**
     * Each assignment pushes the new mode to stateObservable, and changeMode is what performs
     * those assignments; the initial value does not trigger a notification.
     */
    private var currentPlayerMode: PlayerMode = initialMode
        set(value) {
            field = value
            stateObservable.changeState(field)
        }

    override val currentMode: PlayerMode
        get() = currentPlayerMode

    override fun setPlayerViewToContainer() {
        setPlayerView(currentPlayerMode)
    }

    /**
     * True when no inline container was supplied, so the view has nowhere to go except the
     * fullscreen dialog.
     */
    private val presentationModeOnly: Boolean

    override fun presentationModeOnly() = presentationModeOnly

    override fun toggleMode() {
        // A player created in presentation mode ignores toggling, so it is never moved into the
        // inline container this way.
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

    override fun onConfigurationChanged(config: Configuration) {
        fullscreenDialog.onConfigurationChanged()
    }

    private val fullscreenDialog: AVVPlayerFullscreenDialog

    init {
        presentationModeOnly = (playerContainer == null)
        // Forwards key presses in fullscreen to the player
        fullscreenDialog = AVVPlayerFullscreenDialog(context, object : AVVPlayerFullscreenDialog.FullScreenDialogOnKeyDownListener {
            override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
                avvPlayer.onKeyDown(keyCode, event)
            }
        })
        // A presentation-only player that started in presentation mode has no inline place to
        // return to, so dismissing the dialog releases the media session; in every other case,
        // dismissal switches back to inline.
        fullscreenDialog.setOnDismissListener { _ ->
            if (initialMode == PlayerMode.PRESENTATION && presentationModeOnly)
                mediaSession.release()
            else
                exitPresentationMode()
        }
    }

    private fun changeMode(mode: PlayerMode) {
        // Skipping an unchanged mode avoids a duplicate state notification and needless
        // re-parenting of the view.
        if (currentPlayerMode == mode) return

        currentPlayerMode = mode

        setPlayerView(mode)
    }

    private fun setPlayerView(mode: PlayerMode) {
        (playerView.parent as? ViewGroup)?.removeView(playerView)

        when (mode) {
            PlayerMode.PRESENTATION -> {
                fullscreenDialog.show()
                fullscreenDialog.contentView.addView(playerView)
            }
            PlayerMode.INLINE -> {
                playerContainer?.addView(playerView)

                // If there is no container, the view ends up detached while the dialog is hidden.
                fullscreenDialog.hide()
                fullscreenDialog.showSystemUI()
            }
        }
    }

    override fun release() {
        fullscreenDialog.dismiss()
    }
}
