package ag.sportradar.avvplayer.player.drm

/**
 * The DRM systems a licence can be given for.
 */
enum class DrmType {
    WIDEWINE,
    PLAYREADY
}
