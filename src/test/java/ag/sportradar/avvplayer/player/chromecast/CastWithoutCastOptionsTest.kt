/*
 * Checks that a config asking for Chromecast still ends with a hidden cast button and an inert
 * cast connection when the app has no cast options. The config is parsed and validated against an
 * adapter that asks CastContext for a receiver id. It is then passed to a control binding and
 * overlay in the player's order, with no-op media and mode objects that only satisfy the
 * constructors. The second half drives the shared AVVCastConnection directly and checks that
 * progress stays at zero and no listener fires.
 */
package ag.sportradar.avvplayer.player.chromecast

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfigParser
import ag.sportradar.avvplayer.config.ConfigAdaptation
import ag.sportradar.avvplayer.config.ConfigValidationAdapter
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastConnection
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgress
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgressListener
import ag.sportradar.avvplayer.player.controls.AVVDefaultControlOverlay
import ag.sportradar.avvplayer.player.controls.AVVDefaultPlayerControlsObserver
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.tracks.AVVBitrateTrack
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider

import com.google.android.gms.cast.framework.CastContext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CastWithoutCastOptionsTest {

    /**
     * Wrapped in an AppCompat theme because the controls layout inflates views that need one, and
     * the plain Application from the config sets none.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_AppCompat
    )

    /**
     * Nothing is recorded here, since this test only looks at button visibility and cast state.
     */
    private val media = object : MediaControllable {
        override fun play() {}
        override fun pause() {}
        override fun isPlaying() = false
        override fun seekTo(positionMs: Long) {}
        override fun seekToTimeBarPosition(positionMs: Long) {}
        override fun seekToLive() {}
        override fun rewind(ms: Long) {}
        override fun fastForward(ms: Long) {}
        override fun replay() {}
        override fun switchAudio(track: AVVLanguageTrack) {}
        override fun switchSubtitle(track: AVVLanguageTrack) {}
        override fun switchVideoQuality(track: AVVBitrateTrack) {}
    }

    private val mode = object : AVVModeControllable {
        override val currentMode = PlayerMode.INLINE
        override fun presentationModeOnly() = false
        override fun toggleMode() {}
        override fun enterPresentationMode() {}
        override fun exitPresentationMode() {}
    }

    @Test
    fun aConfigWithCastingEnabledKeepsTheCastButtonHiddenAndTheConnectionIdle() {
        // A minimal config: only the content id and the enabled chromecast flag are set.
        val config = AVVConfigParser().parse("""{"videoid":1,"casting":{"chromecast":{"enabled":true}}}""")

        // The player validates each config against the app's cast options, which this app has none of.
        ConfigAdaptation(config).validate(object : ConfigValidationAdapter {
            // With no cast options the shared instance or its options are null and isNullOrEmpty
            // gives true, so this returns false; the next assertion shows that validation then
            // turns casting off.
            override fun hasCastReceiverId() =
                CastContext.getSharedInstance()?.castOptions?.receiverApplicationId.isNullOrEmpty().not()
        })
        // CastButtonAvailability reads the validated config, so validate has to run before this
        // check.
        assertFalse(CastButtonAvailability(config).isAvailable())

        val availability = mutableListOf<Boolean>()
        val binding = AVVPlayerControlBinding(context, media, mode)
        // The config reaches the binding before the observer attaches and before the overlay
        // builds its views, matching the player's order.
        binding.setConfig(config)
        binding.attachPlayerControlsObserver(object : AVVDefaultPlayerControlsObserver() {
            override fun onChromeCastButtonAvailable(available: Boolean) { availability += available }
        })
        val view = AVVDefaultControlOverlay().onCreateControls(FrameLayout(context), binding, media, mode, config)
        assertEquals(View.GONE, view.findViewById<View>(R.id.chromecast).visibility)
        // Exactly one callback, with false, arrives while the overlay is built; a true value or a
        // second call would mean the button was offered.
        assertEquals(listOf(false), availability)

        // The cast widgets' calls do nothing without a cast session.
        val updates = mutableListOf<AVVCastMediaProgress>()
        val listener = object : AVVCastMediaProgressListener {
            override fun onCastMediaProgressUpdate(progress: AVVCastMediaProgress) { updates += progress }
        }
        val connection = AVVCastConnection.getInstance()
        // The listener is removed again after the calls, so the shared connection does not keep it
        // once the test ends.
        connection.addMediaProgressListener(listener)
        connection.seekForward(20_000)
        connection.seekBackward(20_000)
        connection.seekTo(5_000)
        connection.removeMediaProgressListener(listener)
        // Even after the three seeks the progress is still all zeros, neither live nor in a break.
        assertEquals(AVVCastMediaProgress(0, 0, isLiveStream = false, isBreak = false), connection.currentCastProgress)
        assertEquals(emptyList<AVVCastMediaProgress>(), updates)
    }
}
