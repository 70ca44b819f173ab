package ag.sportradar.avvplayer.player.tracks.quality

/**
 * A quality name for tracks up to [bitrate], kept in bit/s whatever [unit] it is given in.
 */
class AVVQualityLabel(val label: String, bitrate: Int, unit: BitrateUnit) {
    val bitrate: Int = if (unit == BitrateUnit.KBPS) bitrate * 1000 else bitrate
}
