package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVPlayerConfigConvertible
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo

import android.view.View
import android.view.ViewGroup

/**
 * Creates the END_SCREEN layer when playback ends and follows the countdown to the next video.
 */
interface AVVEndScreenOverlayDelegate {
    val countDownIntervalMs: Long

    fun onCountdownStarted()
    fun onCountdownTick(milliesUntilNextVideo: Long)
    fun onCountdownNotAvailable()
    fun onCreateEndscreen(parent: ViewGroup, avvConfig: AVVConfig, callback: AVVEndscreenCallback): View

    /**
     * Returns what the player loads next for the chosen video, or null to load nothing.
     */
    fun onRelatedVideoSelected(relatedVideo: AVVRelatedVideo): AVVPlayerConfigConvertible?
}
