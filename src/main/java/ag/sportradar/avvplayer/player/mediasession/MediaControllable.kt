package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.player.tracks.AVVBitrateTrack
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack

/**
 * Control over the playing media.
 */
interface MediaControllable {
    fun play()
    fun pause()
    fun isPlaying(): Boolean
    fun seekTo(positionMs: Long)

    /**
     * Seeks to a position the time bar reports; for live streams that is within the live window.
     */
    fun seekToTimeBarPosition(positionMs: Long)
    fun seekToLive()
    fun rewind(ms: Long)
    fun fastForward(ms: Long)
    fun replay()
    fun switchAudio(track: AVVLanguageTrack)
    fun switchSubtitle(track: AVVLanguageTrack)
    fun switchVideoQuality(track: AVVBitrateTrack)
}
