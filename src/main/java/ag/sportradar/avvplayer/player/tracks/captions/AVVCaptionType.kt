/*
 * Names caption file formats; fromString maps exactly "srt" and "vtt", case-sensitive, and
 * everything else to UNKNOWN.
 */
package ag.sportradar.avvplayer.player.tracks.captions

enum class AVVCaptionType {
    VTT,
    SRT,
    UNKNOWN;

    companion object {
        fun fromString(type: String): AVVCaptionType {
            return when (type) {
                "srt" -> SRT
                "vtt" -> VTT
                else -> UNKNOWN
            }
        }
    }
}
