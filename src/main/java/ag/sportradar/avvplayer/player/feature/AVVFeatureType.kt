/*
 * fromString matches exact lowercase names. Any other string, including different casing, yields
 * UNKNOWN, which the feature config builder refuses to add.
 */
package ag.sportradar.avvplayer.player.feature

enum class AVVFeatureType {
    HD, FEWER_ADS, DVR, CASTING, UNKNOWN;

    companion object {
        fun fromString(name: String): AVVFeatureType = when (name) {
            "hd" -> HD
            "advertisement" -> FEWER_ADS
            "dvr" -> DVR
            "casting" -> CASTING
            else -> UNKNOWN
        }
    }
}
