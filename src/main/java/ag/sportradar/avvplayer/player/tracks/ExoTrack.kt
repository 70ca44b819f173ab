package ag.sportradar.avvplayer.player.tracks

/**
 * A wrapper to store ExoTrack info
 *
 * @param mimeType The track mimeType, or null if not specified.
 * @param languageId The track language identifier.
 * @param languageName The track language name.
 * @param bitrate The bitrate of the track.
 */
data class ExoTrack(
    val mimeType: String?,
    val languageId: String = "",
    val languageName: String = "",
    val bitrate: Int = 0
) {
    /**
     * It is declared outside the constructor, so equals and hashCode ignore it. It must be set
     * before it is read.
     */
    lateinit var trackType: ExoTrackType
}
