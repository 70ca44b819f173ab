/*
 * Checks how PreviewCreator chooses between playing at once and showing a preview, based on the
 * stream metadata's live flag and the autoPlay option. The adapter records the preview view and
 * counts play requests, and each test reads the outcome from those two fields. A live stream with
 * autoPlay plays with no preview. A live stream without autoPlay waits for a tap on previewPlay. A
 * non-live stream shows its title and start text with the play button gone, even with autoPlay.
 */
package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.metadata.AVVStreamMetaData
import ag.sportradar.avvplayer.player.playbackoptions.AVVPlaybackOptions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewCreatorTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val parent = FrameLayout(context)
    private var preview: View? = null
    /**
     * Count of onPlayStream calls; each test expects 0 or 1.
     */
    private var plays = 0

    private fun create(metaData: AVVStreamMetaData.Builder, autoPlay: Boolean) {
        val config = AVVConfig.Builder(1)
            .streamMetaData(metaData.build())
            .playbackOptions(AVVPlaybackOptions.Builder().autoPlay(autoPlay).build())
            .build()
        PreviewCreator(config, AVVDefaultPreviewOverlay(), object : PreviewCreator.Adapter {
            override fun getParentView(): ViewGroup = parent
            override fun onPlayStream() { plays++ }
            override fun onPreviewViewCreated(view: View) { preview = view }
            override fun onRemovePreviewView() { preview = null }
        }).create()
    }

    @Test
    fun aRunningStreamSetToAutoPlayStartsWithoutPreview() {
        create(AVVStreamMetaData.Builder().isLive(true), autoPlay = true)
        // Null here means no preview view was left on screen.
        assertNull(preview)
        assertEquals(1, plays)
    }

    @Test
    fun aRunningStreamWithoutAutoPlayWaitsForTheTapOnPlay() {
        create(AVVStreamMetaData.Builder().isLive(true).isDelivered(true), autoPlay = false)
        val play = preview!!.findViewById<View>(R.id.previewPlay)
        assertEquals(View.VISIBLE, play.visibility)
        assertEquals(0, plays)

        play.performClick()
        // The single tap both removes the preview and asks for play exactly once.
        assertNull(preview)
        assertEquals(1, plays)
    }

    @Test
    fun anUpcomingStreamShowsItsStartEvenWithAutoPlay() {
        create(AVVStreamMetaData.Builder().isLive(false).title("Race 1"), autoPlay = true)
        val view = preview!!
        assertEquals(View.GONE, view.findViewById<View>(R.id.previewPlay).visibility)
        // With no start time in the metadata, the start text is formatted with an empty string.
        assertEquals(context.getString(R.string.stream_starts_at, ""), view.findViewById<TextView>(R.id.previewStartsIn).text.toString())
        assertEquals("Race 1", view.findViewById<TextView>(R.id.previewTitle).text.toString())
        assertEquals(0, plays)
    }
}
