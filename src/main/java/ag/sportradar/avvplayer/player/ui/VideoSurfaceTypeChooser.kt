package ag.sportradar.avvplayer.player.ui

import ag.sportradar.avvplayer.player.exoplayer.AVVVideoSurfaceType

import android.os.Build

/**
 * Keeps the preferred surface type, except that a SurfaceView below API 24 becomes a TextureView,
 * since older SurfaceViews don't move in step with view animations.
 */
class VideoSurfaceTypeChooser(private val sdkInt: Int, private val preferredSurfaceType: AVVVideoSurfaceType) {
    fun determineSurfaceType(): AVVVideoSurfaceType =
        if (preferredSurfaceType == AVVVideoSurfaceType.SURFACE_VIEW && sdkInt < Build.VERSION_CODES.N) {
            AVVVideoSurfaceType.TEXTURE_VIEW
        } else {
            preferredSurfaceType
        }
}
