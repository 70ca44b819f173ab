/*
 * Checks that toggling the player mode moves the player view from its container into a shown
 * dialog for PRESENTATION and back for INLINE. Each toggle must be reported exactly once as a
 * PlayerMode state. A real player is built inside a Robolectric activity, so the dialog has a
 * window to attach to.
 */
package ag.sportradar.avvplayer.player.modes

import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObserver

import android.app.Activity
import android.widget.FrameLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ModeManagerTest {

    @Test
    fun fullscreenTogglesIntoTheDialogAndBackIntoTheContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Made the content view so that the container is attached to the activity's window.
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val player = AVVPlayerBuilder(activity).setPlayerContainer(container).build()
        val modes = mutableListOf<AVVPlayerState>()
        player.addStateObserver(object : AVVStateObserver {
            override fun onStateChanged(state: AVVPlayerState) {
                // States of other kinds are ignored here.
                if (state is PlayerMode) modes += state
            }
        })
        val modeControl = player.controlMode()

        modeControl.toggleMode()
        assertEquals(PlayerMode.PRESENTATION, modeControl.currentMode)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No children: the player view has left the container for the dialog.
        assertEquals(0, container.childCount)

        modeControl.toggleMode()
        assertEquals(PlayerMode.INLINE, modeControl.currentMode)
        // The latest dialog is no longer showing once the player is back inline.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, container.childCount)
        assertEquals(listOf(PlayerMode.PRESENTATION, PlayerMode.INLINE), modes)
    }
}
