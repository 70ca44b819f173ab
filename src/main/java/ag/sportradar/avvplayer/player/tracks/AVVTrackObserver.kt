package ag.sportradar.avvplayer.player.tracks

/**
 * Told when the tracks the user can choose change.
 */
interface AVVTrackObserver {
    fun onTracksChanged(tracks: AVVTracks)
}
