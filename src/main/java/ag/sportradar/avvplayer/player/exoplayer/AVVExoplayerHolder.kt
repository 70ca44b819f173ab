/*
 * Builds and holds one ExoPlayer instance set up from AVVPlayerSettings. Buffer limits feed a load
 * control, renderer flags choose the extension and buffer-queueing modes, and a track selector is
 * kept so bitrate limits can be applied later. Kotlin runs property initializers in declaration
 * order before the init block, so the track selector, audio attributes and load control already
 * exist when the player is built. Views from createPlayerView and limits from
 * limitMaxVideoBitrateAccordingToConfig both act on this same player and selector.
 */
package ag.sportradar.avvplayer.player.exoplayer

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.ui.AVVVideoSurfaceManager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator

class AVVExoplayerHolder(
    val context: Context,
    val settings: AVVPlayerSettings
) {

    private val bufferSettings = settings.bufferSettings

    val simpleExoPlayer: SimpleExoPlayer
    val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)

    private val audioAttributes: AudioAttributes =
        AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.CONTENT_TYPE_MOVIE)
            .build()

    /**
     * Durations go in as milliseconds, in this order: minimum buffer, maximum buffer, buffer
     * needed to start playback, and buffer needed to resume after a rebuffer.
     */
    private val exoLoadControl: DefaultLoadControl = DefaultLoadControl.Builder()
        .setAllocator(DefaultAllocator(true, 16))
        .setBufferDurationsMs(
            bufferSettings.minimumBufferMs,
            bufferSettings.maximumBufferMs,
            bufferSettings.bufferForPlaybackMs,
            bufferSettings.bufferForPlaybackAfterReBufferMs
        )
        .setTargetBufferBytes(bufferSettings.targetBufferBytes)
        .setPrioritizeTimeOverSizeThresholds(bufferSettings.prioritizeTimeOverSizeThreshold)
        .build()

    init {
        simpleExoPlayer = SimpleExoPlayer.Builder(context, buildRenderersFactory())
            .setTrackSelector(trackSelector)
            .setLoadControl(exoLoadControl)
            .build()
        // Passing true makes the player handle audio focus itself for this media playback.
        simpleExoPlayer.setAudioAttributes(audioAttributes, true)
    }

    fun createPlayerView(): View {
        // Each call makes a new surface manager and view, and each one is bound to the same
        // player.
        val videoSurfaceManager =
            AVVVideoSurfaceManager(context, settings.preferredSurfaceType)
        videoSurfaceManager.view.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        videoSurfaceManager.setPlayer(simpleExoPlayer)
        return (videoSurfaceManager.view)
    }

    fun limitMaxVideoBitrateAccordingToConfig(config: AVVConfig) {
        val maxBitrate = config.quality.maxBitrate
        // A fresh builder starts from default parameters, so any other selection parameters set
        // earlier on the selector are replaced, not merged.
        val parametersBuilder = DefaultTrackSelector.ParametersBuilder(context)
        parametersBuilder.setMaxVideoBitrate(maxBitrate)
        trackSelector.parameters = parametersBuilder.build()
    }

    private fun buildRenderersFactory(): RenderersFactory {
        // The prefer flag only matters when extensions are used. Extensions off gives OFF,
        // extensions on gives ON, and extensions on plus prefer gives PREFER.
        val extensionRendererMode = if (settings.rendererSettings.useExtensionRenderer) {
            if (settings.rendererSettings.preferExtensionRenderer) {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            } else {
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
            }
        } else {
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        }
        return DefaultRenderersFactory(context)
            .setExtensionRendererMode(extensionRendererMode)
            .experimentalSetAsynchronousBufferQueueingEnabled(
                settings.rendererSettings.operationMode != AVVMediaCodecOperationMode.SYNCHRONOUS
            )
    }
}
