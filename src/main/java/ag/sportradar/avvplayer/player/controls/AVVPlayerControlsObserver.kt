package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.player.tracks.AVVTracks

/**
 * Told by the control binding what the controls show and what the user does with them.
 */
interface AVVPlayerControlsObserver {
    fun onControlVisibilityChanged(visible: Boolean)
    fun onTimeBarUpdated(progressMs: Long, durationMs: Long)
    fun onTimeBarScrubStart(progressMs: Long)
    fun onTimeBarScrubStop(progressMs: Long)
    fun onDVRState(isLive: Boolean)
    fun onPlayClicked()
    fun onPauseClicked()
    fun onChromeCastButtonAvailable(available: Boolean)
    fun onTracksChanged(tracks: AVVTracks)
}
