/*
 * Supplies a countdown preview made of an image, a play button and a countdown text, updated
 * through countdown and stream-status callbacks. It asks for status updates every 60 seconds. Once
 * a countdown starts, the play button is replaced by the text, which shows the remaining
 * milliseconds and later "LIVE" or a waiting message. A failed status update brings the play
 * button back.
 */
package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.metadata.StreamStatus

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.picasso.Picasso

import kotlinx.android.synthetic.main.avv_preview_countdown.view.*

class AVVCountdownPreviewOverlay : AVVPreviewOverlayDelegate {
    override val statusUpdateIntervalMs: Long
        get() = 60 * 1000
    override val countDownIntervallMs: Long
        get() = 1

    // Stores the inflated view in root, which every later callback reads, so this must run first
    // or those callbacks throw; the image is loaded only when the metadata has a non-empty
    // address.
    override fun onCreatePreview(
        parent: ViewGroup,
        avvConfig: AVVConfig,
        callback: AVVPreviewCallback
    ) = LayoutInflater.from(parent.context).inflate(
        R.layout.avv_preview_countdown, parent, false
    ).apply {
        root = this
        if (avvConfig.streamMetaData.image.isNotEmpty()) {
            Picasso.get().load(avvConfig.streamMetaData.image).into(root.previewImage)
        }

        root.previewPlay.setOnClickListener {
            callback.playVideo()
        }
    }

    override fun onCountdownStarted() {
        root.previewPlay.visibility = View.GONE
        root.previewCountdown.visibility = View.VISIBLE
    }

    override fun onCountdownTick(millisUntilStart: Long) {
        // For example, 4500 remaining shows "4500 ms until start".
        root.previewCountdown.text = "$millisUntilStart ms until start"
    }

    override fun onStreamStatusUpdate(status: StreamStatus) {
        // Any status other than LIVE shows the waiting message.
        if (status != StreamStatus.LIVE) {
            root.previewCountdown.text = "Starting any minute now"
        } else {
            root.previewCountdown.text = "LIVE"
        }
    }

    override fun onStreamStatusUpdateFailed() {
        root.previewPlay.visibility = View.VISIBLE
        root.previewCountdown.visibility = View.GONE
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        // Do nothing
    }

    lateinit var root: View
}
