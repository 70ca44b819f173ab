/*
 * Names the player's overlay layers, each with an integer index equal to its declaration position,
 * 0 through 11.
 */
package ag.sportradar.avvplayer.player.ui

enum class OverlayType(val index: Int) {
    EXO_PLAYER(0),
    WATERMARK(1),
    REMOTE_DEVICE_INFO(2),
    SUBTITLES(3),
    CONTROLS(4),
    ADVERTISEMENT(5),
    LOADING(6),
    PREVIEW(7),
    FEATURE(8),
    END_SCREEN(9),
    ERROR(10),
    DEBUG(11),
    ;

    companion object {
        /**
         * Scans every value in order; an unmatched index such as 12 returns null rather than
         * throwing.
         */
        operator fun get(index: Int) : OverlayType? {
            for (value in values()) {
                if (value.index == index){
                    return value
                }
            }
            return null
        }
    }

}
