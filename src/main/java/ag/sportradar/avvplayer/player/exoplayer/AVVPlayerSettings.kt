package ag.sportradar.avvplayer.player.exoplayer

import com.google.android.exoplayer2.DefaultLoadControl

/**
 * Defaults use ExoPlayer's own buffer values, a SurfaceView, the default renderer settings and
 * no debug info. Subclasses override these to change them.
 */
open class AVVPlayerSettings {
    open val bufferSettings: BufferSettings = BufferSettings()
    open val preferredSurfaceType: AVVVideoSurfaceType = AVVVideoSurfaceType.SURFACE_VIEW
    open val rendererSettings: AVVRendererSettings = AVVRendererSettings()
    open val showVideoDebugInfo: Boolean = false

    /**
     * Durations in ms; the load control rejects them unless
     * bufferForPlayback(AfterReBuffer)Ms <= minimumBufferMs <= maximumBufferMs.
     */
    open class BufferSettings {
        open val minimumBufferMs: Int = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS
        open val maximumBufferMs: Int = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS
        open val bufferForPlaybackMs: Int = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS
        open val bufferForPlaybackAfterReBufferMs: Int =
            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        open val targetBufferBytes: Int = DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES
        open val prioritizeTimeOverSizeThreshold: Boolean =
            DefaultLoadControl.DEFAULT_PRIORITIZE_TIME_OVER_SIZE_THRESHOLDS
    }
}
