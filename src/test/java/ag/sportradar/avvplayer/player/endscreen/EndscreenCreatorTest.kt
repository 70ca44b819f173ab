/*
 * Drives the end screen's countdown with a virtual clock. open() builds a config with a
 * three-second countdown and one related video, and hands it to EndscreenCreator with an adapter
 * that records the view it shows and each stream it is asked to play. The tests then advance the
 * clock and read the outcome from those two fields. Rx computation work runs on a TestScheduler,
 * while io and main-thread work run at once on the calling thread. The countdown therefore moves
 * only when a test calls advanceTimeBy, and every resulting callback lands before the next
 * assertion.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.config.AVVPlayerConfigConvertible
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import com.squareup.picasso.PicassoProvider

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler

import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndscreenCreatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Becomes the computation scheduler in setUp, so time passes only when a test calls
     * advanceTimeBy.
     */
    private val clock = TestScheduler()
    /**
     * Set by onEndscreenViewCreated and cleared by onRemoveEndscreenView, so null after open()
     * means the end screen was removed again.
     */
    private var endscreen: View? = null
    /**
     * Each stream the adapter was asked to play, in call order; an empty list means nothing has
     * started.
     */
    private val played = mutableListOf<AVVPlayerConfigConvertible?>()

    @Before
    fun setUp() {
        // The end screen loads its images through Picasso, which takes its context from its provider.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Set before any end screen is created, so it picks up these schedulers; the handlers are
        // reset in tearDown.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Undoing the handlers gives later tests the real schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Opens the end screen of a 3 s countdown in an 800 px wide player, which gets the normal layout. */
    private fun open() {
        // Laid out by hand because a view that is never attached keeps a zero size.
        val parent = FrameLayout(context).apply { layout(0, 0, 800, 450) }
        val config = AVVConfig.Builder(1)
            .endScreen(
                AVVEndscreen.Builder().enabled(true).countdownSeconds(3)
                    .addRelatedVideo(AVVRelatedVideo.Builder().id(2).title("Next").configLink("http://127.0.0.1/config/2").build())
                    .build()
            )
            .build()
        EndscreenCreator(config, AVVDefaultEndScreenOverlay(), object : EndscreenCreator.Adapter {
            override fun getParentView(): ViewGroup = parent
            override fun onPlayStream(configConvertible: AVVPlayerConfigConvertible?) { played += configConvertible }
            override fun onReplayStream() {}
            override fun onRemoveEndscreenView() { endscreen = null }
            override fun onEndscreenViewCreated(view: View) { endscreen = view }
        }).create()
    }

    @Test
    fun theCountdownTicksAndThenPlaysTheNextVideo() {
        open()
        // After one of the three seconds the countdown text shows 2 remaining, and nothing has
        // played yet.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(
            context.getString(R.string.next_video_starts_in, "2"),
            endscreen!!.findViewById<TextView>(R.id.countdownText).text.toString()
        )
        assertTrue(played.isEmpty())

        // Two more seconds reach the 3 s mark. The creator removes its view and plays the related
        // video, whose configLink reaches the adapter as an AVVConfigUrl.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        assertNull(endscreen)
        assertTrue(played.single() is AVVConfigUrl)
    }

    @Test
    fun stoppingTheCountdownKeepsTheEndScreenUntilTheNextVideoIsTapped() {
        open()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Stopping hides the countdown container with INVISIBLE rather than GONE, so the container
        // keeps its place in the layout.
        endscreen!!.findViewById<View>(R.id.stopCountdownButton).performClick()
        assertEquals(View.INVISIBLE, endscreen!!.findViewById<View>(R.id.countdownContainer).visibility)

        // Ten seconds, well past the 3 s countdown, show that no timer keeps running after the
        // stop.
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        assertTrue(played.isEmpty())

        // A tap on the next-video frame plays the same related video that the countdown would have
        // played.
        endscreen!!.findViewById<View>(R.id.nextVideoFrame).performClick()
        assertNull(endscreen)
        assertTrue(played.single() is AVVConfigUrl)
    }
}
