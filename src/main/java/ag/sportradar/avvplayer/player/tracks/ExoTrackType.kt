/*
 * Names the video, audio and text kinds of track.
 */
package ag.sportradar.avvplayer.player.tracks

enum class ExoTrackType {
    VIDEO,
    AUDIO,
    TEXT
}
