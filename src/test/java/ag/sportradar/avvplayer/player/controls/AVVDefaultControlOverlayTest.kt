/*
 * Drives the default control overlay through AVVPlayerControlBinding under Robolectric and checks
 * what the views show and which calls a tap produces. The fake media and mode objects append each
 * call as a string to one shared list, and an observer collects each DVR state, so the tests
 * compare whole ordered lists. The three tests cover the play, seek and fullscreen buttons, the
 * live indicator and time bar as progress changes, and the fade of AVVPlayerControlVisibility when
 * a second tap interrupts it.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.mediasession.MediaPlaybackState
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.tracks.AVVBitrateTrack
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AVVDefaultControlOverlayTest {

    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_AppCompat
    )
    /**
     * Shared by both fakes, so one assertion checks the order of media and mode calls together.
     */
    private val calls = mutableListOf<String>()

    private val media = object : MediaControllable {
        // Stays false throughout, yet a click after PLAYING records pause, so the button acts on
        // the last state passed to onStateChanged rather than on isPlaying.
        var playing = false
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun isPlaying() = playing
        override fun seekTo(positionMs: Long) { calls += "seekTo $positionMs" }
        override fun seekToTimeBarPosition(positionMs: Long) { calls += "seekToTimeBarPosition $positionMs" }
        override fun seekToLive() { calls += "seekToLive" }
        override fun rewind(ms: Long) { calls += "rewind $ms" }
        override fun fastForward(ms: Long) { calls += "fastForward $ms" }
        override fun replay() { calls += "replay" }
        override fun switchAudio(track: AVVLanguageTrack) {}
        override fun switchSubtitle(track: AVVLanguageTrack) {}
        override fun switchVideoQuality(track: AVVBitrateTrack) {}
    }

    private val mode = object : AVVModeControllable {
        override val currentMode = PlayerMode.INLINE
        override fun presentationModeOnly() = false
        override fun toggleMode() { calls += "toggleMode" }
        override fun enterPresentationMode() {}
        override fun exitPresentationMode() {}
    }

    /**
     * One entry per onDVRState call, in arrival order.
     */
    private val dvrStates = mutableListOf<Boolean>()

    /** Creates the controls as the player does: the config goes to the binding first. */
    private fun controls(config: AVVConfig): Pair<AVVPlayerControlBinding, View> {
        val binding = AVVPlayerControlBinding(context, media, mode)
        binding.setConfig(config)
        binding.attachPlayerControlsObserver(object : AVVDefaultPlayerControlsObserver() {
            override fun onDVRState(isLive: Boolean) { dvrStates += isLive }
        })
        // Each call builds a new binding and overlay on a fresh parent; the returned view is the
        // overlay root that the tests search by id.
        return binding to AVVDefaultControlOverlay().onCreateControls(FrameLayout(context), binding, media, mode, config)
    }

    /**
     * Robolectric records the resource id a drawable was created from, so icons are compared by id
     * rather than by pixels.
     */
    private fun drawableOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun playPauseButtonFollowsThePlaybackStateAndClicksReachTheSession() {
        val (binding, view) = controls(AVVConfig.Builder(1).build())
        val playPause = view.findViewById<ImageView>(R.id.playPauseButton)

        binding.onStateChanged(MediaPlaybackState.PLAYING)
        assertEquals(R.drawable.ic_avv_pause, drawableOf(playPause))
        playPause.performClick()

        binding.onStateChanged(MediaPlaybackState.PAUSED)
        assertEquals(R.drawable.ic_avv_play, drawableOf(playPause))
        playPause.performClick()

        view.findViewById<View>(R.id.fastForwardButton).performClick()
        view.findViewById<View>(R.id.rewindButton).performClick()
        view.findViewById<View>(R.id.fullscreenButton).performClick()
        // With the default config each seek button steps 10 000 ms, and fullscreen goes to the
        // mode fake as toggleMode.
        assertEquals(listOf("pause", "play", "fastForward 10000", "rewind 10000", "toggleMode"), calls)

        // The fake mode still reports INLINE, so the exit icon must come from the mode passed to
        // onStateChanged.
        binding.onStateChanged(PlayerMode.PRESENTATION)
        assertEquals(R.drawable.ic_avv_fullscreen_exit, drawableOf(view.findViewById(R.id.fullscreenButton)))
    }

    @Test
    fun liveIndicatorAndTimeBarFollowTheProgress() {
        val (binding, view) = controls(
            AVVConfig.Builder(1).dvr(DVR.Builder().allowDvr(false).build()).build()
        )
        val live = view.findViewById<ImageView>(R.id.liveindicator)
        val timeBar = view.findViewById<AVVTimebar>(R.id.timeBar)
        val duration = view.findViewById<TextView>(R.id.duration)

        // 20 s behind the live edge counts as live, 60 s behind as DVR.
        binding.onMediaProgressChanged(100_000, 110_000, 120_000, 0.8, true)
        // At 20 s behind the live edge the indicator shows, the duration label carries the live
        // text and the time bar is disabled.
        assertEquals(View.VISIBLE, live.visibility)
        assertEquals(context.getString(R.string.avv_live), duration.text.toString())
        assertFalse(timeBar.isEnabled)
        binding.onMediaProgressChanged(60_000, 70_000, 120_000, 0.5, true)
        // The second update, 60 s behind, flips the state, so the observer has seen exactly true
        // and then false.
        assertEquals(listOf(true, false), dvrStates)
        // This tap and the two scrub stops below together must record exactly seekToLive and then
        // seekToTimeBarPosition 45000.
        duration.performClick()

        // With the live flag false the live indicator hides again and the time bar becomes usable
        // for scrubbing.
        binding.onMediaProgressChanged(30_000, 40_000, 120_000, 0.25, false)
        assertEquals(View.GONE, live.visibility)
        assertTrue(timeBar.isEnabled)
        assertFalse(duration.text.toString() == context.getString(R.string.avv_live))

        // No recorded call carries the 30 000 start position; the one seek carries the stop
        // position, 45 000.
        binding.onScrubStart(timeBar, 30_000)
        binding.onScrubStop(timeBar, 45_000, true)
        binding.onScrubStop(timeBar, 45_000, false)
        assertEquals(listOf("seekToLive", "seekToTimeBarPosition 45000"), calls)
    }

    @Test
    fun aTapDuringTheFadeInStopsItSoOnlyTheFadeOutSetsTheAlpha() {
        val alphas = mutableListOf<Float>()
        // Records every alpha set on the container, so the order of the fade steps can be checked
        // afterwards.
        val controls = object : FrameLayout(context) {
            override fun setAlpha(alpha: Float) {
                alphas += alpha
                super.setAlpha(alpha)
            }
        }
        // The child starts GONE; after a show followed by a hide it must be GONE again at the end.
        controls.addView(View(context).apply { visibility = View.GONE })
        val visibility = AVVPlayerControlVisibility(controls)

        // The first toggle starts the fade-in. Its alpha values so far are dropped, and the second
        // toggle comes before the main looper runs, so it interrupts the fade-in.
        visibility.toggle()
        alphas.clear()
        visibility.toggle()
        // Runs the pending animation frames; the test relies on the fade-out finishing within this
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The list equals its descending sort only if no alpha ever rises, so any step from a
        // fade-in still running would fail this.
        assertEquals(alphas.sortedDescending(), alphas)
        assertEquals(View.GONE, controls.getChildAt(0).visibility)
    }
}
