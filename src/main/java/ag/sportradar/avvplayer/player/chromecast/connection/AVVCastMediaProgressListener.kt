package ag.sportradar.avvplayer.player.chromecast.connection

/**
 * Told on the main thread about each progress update of the media on the cast device.
 */
interface AVVCastMediaProgressListener {
    fun onCastMediaProgressUpdate(progress: AVVCastMediaProgress)
}
