package ag.sportradar.avvplayer.player.chromecast.connection

/**
 * Where the media on the cast device stands, in ms; for a live stream the duration is the live
 * edge. isBreak is true while the device plays an ad break.
 */
data class AVVCastMediaProgress(
    val currentPosition: Long,
    val duration: Long,
    val isLiveStream: Boolean,
    val isBreak: Boolean
)
