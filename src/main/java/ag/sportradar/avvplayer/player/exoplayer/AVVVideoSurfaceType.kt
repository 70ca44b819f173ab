package ag.sportradar.avvplayer.player.exoplayer

/**
 * The view the video is rendered into.
 */
enum class AVVVideoSurfaceType {
    SURFACE_VIEW, TEXTURE_VIEW, MONO360_VIEW
}
