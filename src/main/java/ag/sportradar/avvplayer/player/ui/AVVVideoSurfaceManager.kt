/*
 * Creates the video output view for an ExoPlayer. VideoSurfaceTypeChooser picks a surface type
 * from the SDK level and the preferred type, and the matching TextureView, SphericalGLSurfaceView
 * or SurfaceView fills an AspectRatioFrameLayout exposed as view. setPlayer moves the surface and
 * the video listener from the previous player to the new one. Each video size change updates the
 * frame's aspect ratio. For a TextureView, the unapplied rotation is also drawn through a
 * transform matrix, which is rebuilt on every layout change while the rotation is non-zero.
 */
package ag.sportradar.avvplayer.player.ui

import ag.sportradar.avvplayer.player.exoplayer.AVVVideoSurfaceType

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView

/**
 * Klasse welche das korrekte Video-Surface im Exoplayer anhand Android-Version und Feature-Config verwendet.
 */
class AVVVideoSurfaceManager : VideoListener, View.OnLayoutChangeListener {

    /**
     * Fixed at construction from the SDK level and the preferred type; it decides which surface
     * view class is created.
     */
    private val surfaceType: AVVVideoSurfaceType


    /**
     * A TextureView, SphericalGLSurfaceView or plain SurfaceView, held as the first child of view.
     */
    private val surfaceView: View

    val view: AspectRatioFrameLayout

    private var player: ExoPlayer? = null

    /**
     * The last unapplied rotation from the player; while it is non-zero, this manager is
     * registered as a layout listener on the TextureView.
     */
    private var textureViewRotation = 0


    constructor(context: Context, preferredSurfaceType: AVVVideoSurfaceType) {
        surfaceType = VideoSurfaceTypeChooser(Build.VERSION.SDK_INT, preferredSurfaceType)
                .determineSurfaceType()

        view = AspectRatioFrameLayout(context)
        // Fit mode keeps the whole video visible inside the frame at the ratio set in
        // onContentAspectRatioChanged.
        view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

        val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        surfaceView = when (surfaceType) {
            AVVVideoSurfaceType.TEXTURE_VIEW -> {
                TextureView(context)
            }
            AVVVideoSurfaceType.MONO360_VIEW -> {
                SphericalGLSurfaceView(context)
            }
            else -> {
                // Default SurfaceView
                SurfaceView(context)
            }
        }
        surfaceView.layoutParams = params

        view.addView(surfaceView, 0)
    }

    fun setPlayer(player: ExoPlayer?) {
        // Must run on the main thread, and the player must use the main looper as its application
        // looper, or the assertions fail.
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        Assertions.checkArgument(
                player == null || player.applicationLooper == Looper.getMainLooper()
        )
        // Passing the same instance does nothing, which avoids a needless detach and reattach.
        if (this.player === player) {
            return
        }
        if (this.player != null) {
            // The old player loses the listener and the surface, so it no longer renders into this
            // view; passing null only detaches.
            val oldVideoComponent: ExoPlayer.VideoComponent? = this.player!!.videoComponent
            if (oldVideoComponent != null) {
                oldVideoComponent.removeVideoListener(this)
                if (surfaceView is TextureView) {
                    oldVideoComponent.clearVideoTextureView(surfaceView)
                } else if (surfaceView is SphericalGLSurfaceView) {
                    oldVideoComponent.clearVideoSurfaceView(surfaceView)
                } else if (surfaceView is SurfaceView) {
                    oldVideoComponent.clearVideoSurfaceView(surfaceView)
                }
            }
        }
        this.player = player
        if (this.player != null) {
            val newVideoComponent = this.player!!.videoComponent
            // Without a video component nothing is attached, and no size updates arrive.
            if (newVideoComponent != null) {
                if (surfaceView is TextureView) {
                    newVideoComponent.setVideoTextureView(surfaceView)
                } else if (surfaceView is SphericalGLSurfaceView) {
                    newVideoComponent.setVideoSurfaceView(surfaceView)
                } else if (surfaceView is SurfaceView) {
                    newVideoComponent.setVideoSurfaceView(surfaceView)
                }
                newVideoComponent.addVideoListener(this)
            }
        }
    }

    override fun onVideoSizeChanged(
            width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {

        // Width is scaled by the pixel aspect ratio, so 1920x1080 with square pixels gives about
        // 1.778; a zero dimension falls back to 1.
        var videoAspectRatio = if (height == 0 || width == 0) 1f else (width * pixelWidthHeightRatio) / height

        // With 90 or 270 degrees the ratio is inverted, turning 1.778 into 0.5625, because the
        // rotated picture is taller than it is wide.
        if (surfaceView is TextureView) {
            // Try to apply rotation transformation when our surface is a TextureView.
            if (unappliedRotationDegrees == 90 || unappliedRotationDegrees == 270) {
                // We will apply a rotation 90/270 degree to the output texture of the TextureView.
                // In this case, the output video's width and height will be swapped.
                videoAspectRatio = 1 / videoAspectRatio
            }
            // Removing before re-adding keeps at most one layout listener registration, and leaves
            // none when the new rotation is zero.
            if (textureViewRotation != 0) {
                surfaceView.removeOnLayoutChangeListener(this)
            }
            textureViewRotation = unappliedRotationDegrees
            if (textureViewRotation != 0) {
                surfaceView.addOnLayoutChangeListener(this)
            }
            // The rotation is applied now as well, since no layout change may follow to trigger
            // it.
            this.applyTextureViewRotation(surfaceView, textureViewRotation)
        }

        this.onContentAspectRatioChanged(videoAspectRatio, view, surfaceView)
    }

    private fun onContentAspectRatioChanged(
            contentAspectRatio: Float,
            contentFrame: AspectRatioFrameLayout?,
            contentView: View
    ) {
        // A spherical view gets 0, which AspectRatioFrameLayout treats as unset, so the frame
        // fills its bounds instead of keeping a ratio.
        val aspectRatio = if (contentView is SphericalGLSurfaceView) 0.0f else contentAspectRatio
        contentFrame?.setAspectRatio(aspectRatio)
    }

    override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The listener is only ever registered on the TextureView, so the cast holds; the
        // transform depends on the view size and must be rebuilt after each layout.
        this.applyTextureViewRotation(v as TextureView, textureViewRotation)
    }

    private fun applyTextureViewRotation(textureView: TextureView?, textureViewRotation: Int) {
        val textureViewWidth = textureView!!.width.toFloat()
        val textureViewHeight = textureView.height.toFloat()
        // A zero size or a zero rotation resets the view to the identity transform by passing
        // null.
        if (textureViewWidth != 0f && textureViewHeight != 0f && textureViewRotation != 0) {
            val transformMatrix = Matrix()
            val pivotX = textureViewWidth / 2
            val pivotY = textureViewHeight / 2
            transformMatrix.postRotate(textureViewRotation.toFloat(), pivotX, pivotY)

            // After rotation, scale the rotated texture to fit the TextureView size.
            val originalTextureRect = RectF(0f, 0f, textureViewWidth, textureViewHeight)
            val rotatedTextureRect = RectF()
            transformMatrix.mapRect(rotatedTextureRect, originalTextureRect)
            // Scales the rotated bounds back to the view size: a 1600x900 view turned 90 degrees
            // has 900x1600 bounds, so x scales by about 1.78 and y by 0.5625.
            transformMatrix.postScale(
                    textureViewWidth / rotatedTextureRect.width(),
                    textureViewHeight / rotatedTextureRect.height(),
                    pivotX,
                    pivotY
            )
            textureView.setTransform(transformMatrix)
        } else {
            textureView.setTransform(null)
        }
    }
}
