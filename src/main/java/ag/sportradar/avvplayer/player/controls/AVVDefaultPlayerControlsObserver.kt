package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.player.tracks.AVVTracks

/**
 * Ignores every callback, so subclasses override only those they need.
 */
open class AVVDefaultPlayerControlsObserver : AVVPlayerControlsObserver {
    override fun onControlVisibilityChanged(visible: Boolean) {}
    override fun onTimeBarUpdated(progressMs: Long, durationMs: Long) {}
    override fun onTimeBarScrubStart(progressMs: Long) {}
    override fun onTimeBarScrubStop(progressMs: Long) {}
    override fun onDVRState(isLive: Boolean) {}
    override fun onPlayClicked() {}
    override fun onPauseClicked() {}
    override fun onChromeCastButtonAvailable(available: Boolean) {}
    override fun onTracksChanged(tracks: AVVTracks) {}
}
