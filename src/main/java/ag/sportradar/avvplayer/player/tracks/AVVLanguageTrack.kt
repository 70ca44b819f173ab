package ag.sportradar.avvplayer.player.tracks

/**
 * A track which can be identified by its language.
 *
 * @param name A user facing track name
 * @param languageId The track language identifier
 */
open class AVVLanguageTrack(name: String, val languageId: String) : AVVTrack(name) {

    override fun toString(): String {
        var str = ""
        // An empty languageId is shown as "off", e.g. "language: off, selected: true".
        val id = languageId.ifEmpty { "off" }
        str += "language: $id"
        str += ", selected: ${isSelected()}"
        str += "\n"
        return str
    }
}
