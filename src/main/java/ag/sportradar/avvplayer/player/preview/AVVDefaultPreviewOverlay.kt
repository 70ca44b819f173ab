/*
 * Shows the default preview screen for a stream: an image, a title, a play button and one status
 * line. Which of these are visible depends on the stream status. onCreatePreview must run first,
 * because it sets the lateinit root, context and callback that every other method reads.
 * Countdown, status-polling and key events then reuse composeStatusTexts or call
 * callback.playVideo to change the view or start playback.
 */
package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.metadata.AVVDate
import ag.sportradar.avvplayer.player.metadata.StreamStatus

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

open class AVVDefaultPreviewOverlay : AVVPreviewOverlayDelegate {

    /**
     * Interval of one minute between stream-status polls, read by PreviewCreator.
     */
    override val statusUpdateIntervalMs: Long = 60000L

    /**
     * Countdown tick interval of one second, passed to the countdown by PreviewCreator.
     */
    override val countDownIntervallMs: Long = 1000L

    private var autoPlay: Boolean = false
    /**
     * Assigned in onCreatePreview; calling any other method earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View
    lateinit var context: Context
    lateinit var callback: AVVPreviewCallback

    override fun onCreatePreview(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVPreviewCallback): View {
        root = LayoutInflater.from(parent.context).inflate(R.layout.avv_preview_default, parent, false)
        this.callback = callback
        autoPlay = avvConfig.playbackOptions.autoPlay
        context = parent.context

        // An empty image string is skipped rather than passed to Picasso, which rejects empty
        // paths.
        if (avvConfig.streamMetaData.image.isNotEmpty()) {
            Picasso.get()
                .load(avvConfig.streamMetaData.image)
                .into(root.findViewById<ImageView>(R.id.previewImage))
        }

        root.findViewById<ImageView>(R.id.previewPlay).setOnClickListener { callback.playVideo() }
        root.findViewById<TextView>(R.id.previewTitle).text = avvConfig.streamMetaData.title

        // Runs after callback is assigned, because the non-PRE/POST branch may call
        // callback.playVideo right away when autoPlay is on.
        composeStatusTexts(avvConfig.streamMetaData.status, avvConfig.streamMetaData.date)

        return root
    }

    /**
     * PRE hides play and shows the start time, POST hides play and shows the ended text, and any
     * other status either plays at once (autoPlay) or shows play and hides the status line.
     */
    private fun composeStatusTexts(status: StreamStatus, date: AVVDate?) {
        when (status) {
            StreamStatus.PRE -> {
                // With a null date the start-time text is still formatted, using an empty string
                // in place of the date.
                val dateString = getDateString(date, context.getString(R.string.preview_date_pattern))
                root.findViewById<ImageView>(R.id.previewPlay).visibility = View.GONE
                root.findViewById<TextView>(R.id.previewStartsIn).apply {
                    visibility = View.VISIBLE
                    text = this@AVVDefaultPreviewOverlay.context.getString(R.string.stream_starts_at, dateString)
                }
            }

            StreamStatus.POST -> {
                root.findViewById<ImageView>(R.id.previewPlay).visibility = View.GONE
                root.findViewById<TextView>(R.id.previewStartsIn).apply {
                    visibility = View.VISIBLE
                    text = this@AVVDefaultPreviewOverlay.context.getString(R.string.stream_has_ended)
                }
            }

            else -> {
                if (autoPlay) {
                    callback.playVideo()
                } else {
                    root.findViewById<ImageView>(R.id.previewPlay).visibility = View.VISIBLE
                    root.findViewById<TextView>(R.id.previewStartsIn).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Yields an empty string for a null date instead of failing.
     */
    private fun getDateString(date: AVVDate?, pattern: String): String = date?.printDate(pattern) ?: ""

    /**
     * The start-time text was already set by composeStatusTexts for PRE, so this only switches
     * visibility.
     */
    override fun onCountdownStarted() {
        root.findViewById<ImageView>(R.id.previewPlay).visibility = View.GONE
        root.findViewById<TextView>(R.id.previewStartsIn).visibility = View.VISIBLE
    }

    /**
     * Ticks are ignored, so the status line keeps showing the fixed start time.
     */
    override fun onCountdownTick(millisUntilStart: Long) {
        // NOP
    }

    /**
     * After the countdown, a status still at PRE swaps the start time for a "starting shortly"
     * text; any other status is re-rendered with a null date, which only PRE would read.
     */
    override fun onStreamStatusUpdate(status: StreamStatus) {
        if (status == StreamStatus.PRE) {
            root.findViewById<TextView>(R.id.previewStartsIn).text = context.getString(R.string.stream_will_start_shortly)
        } else {
            composeStatusTexts(status, null)
        }
    }

    /**
     * A failed or unavailable status check is handled as LIVE, so the stream autoplays or the play
     * button appears.
     */
    override fun onStreamStatusUpdateFailed() {
        composeStatusTexts(StreamStatus.LIVE, null)
    }

    /**
     * Play/pause and D-pad center start playback whatever the current status, even when the play
     * button is hidden; other keys are ignored.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                callback.playVideo()
            }
        }
    }
}
