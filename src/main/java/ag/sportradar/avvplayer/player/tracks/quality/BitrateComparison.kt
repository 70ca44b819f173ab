package ag.sportradar.avvplayer.player.tracks.quality

/**
 * Compares track bitrates (bit/s) with the quality config's maximum.
 */
class BitrateComparison(private val quality: AVVQuality) {
    fun doesBitrateNotExceedMaximum(bitrate: Int): Boolean = bitrate <= quality.maxBitrate
}
