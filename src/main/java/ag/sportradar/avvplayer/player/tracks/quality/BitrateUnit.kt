/*
 * The unit a given bitrate is in; AVVQualityLabel multiplies KBPS values by 1000.
 */
package ag.sportradar.avvplayer.player.tracks.quality

enum class BitrateUnit {
    KBPS,
    BPS
}
