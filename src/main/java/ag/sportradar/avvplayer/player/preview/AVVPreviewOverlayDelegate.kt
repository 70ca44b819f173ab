package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.metadata.StreamStatus

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

/**
 * Creates the PREVIEW layer shown before the stream plays, and follows the countdown to the
 * stream's start and the polled stream status.
 */
interface AVVPreviewOverlayDelegate {
    val statusUpdateIntervalMs: Long
    val countDownIntervallMs: Long

    fun onCreatePreview(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVPreviewCallback): View
    fun onCountdownStarted()
    fun onCountdownTick(millisUntilStart: Long)
    fun onStreamStatusUpdate(status: StreamStatus)
    fun onStreamStatusUpdateFailed()
    fun onKeyDown(keyCode: Int, event: KeyEvent?)
}
