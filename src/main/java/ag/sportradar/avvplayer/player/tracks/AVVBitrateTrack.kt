package ag.sportradar.avvplayer.player.tracks

/**
 * A video track.
 *
 * @param name The user facing name of the track
 * @param bitrate The bitrate of the track
 */
class AVVBitrateTrack(name: String, val bitrate: Int) : AVVTrack(name) {

    /**
     * Equality and hash use bitrate alone, so tracks with different names but equal bitrates
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AVVBitrateTrack && bitrate == other.bitrate
    }

    override fun hashCode(): Int {
        return bitrate
    }

    override fun toString(): String {
        var str = ""
        str += "bitrate: $bitrate"
        str += ", selected: ${isSelected()}"
        str += "\n"
        return str
    }
}
