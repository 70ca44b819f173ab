package ag.sportradar.avvplayer.player.tracks

/**
 * A track the user can choose, shown under [name].
 */
abstract class AVVTrack(val name: String) {
    var selected: Boolean = false

    fun isSelected(): Boolean = selected
}

val AVVTrack.isSelected: Boolean
    get() = isSelected()
