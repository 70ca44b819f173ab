package ag.sportradar.avvplayer.player.playbackoptions

import ag.sportradar.avvplayer.config.AVVConfigItem

import java.util.concurrent.TimeUnit

/**
 * Holds whether playback starts automatically and the start offset in milliseconds. Instances are
 * created through Builder, which defaults to no autoplay and position 0.
 */
class AVVPlaybackOptions private constructor(
    autoPlay: Boolean,
    startPositionMs: Long
) : AVVConfigItem<AVVPlaybackOptions> {
    var autoPlay: Boolean = autoPlay

    var startPositionMs: Long = startPositionMs
        private set

    /**
     * Converts the position to milliseconds, so 3 SECONDS becomes 3000; zero or negative positions
     * are ignored and the previous value is kept.
     */
    fun setStartPosition(position: Long, timeUnit: TimeUnit) {
        if (position > 0) {
            this.startPositionMs = TimeUnit.MILLISECONDS.convert(position, timeUnit)
        }
    }

    class Builder {
        private var autoPlay: Boolean = false
        private var startPositionMs: Long = 0

        fun autoPlay(autoPlay: Boolean) = apply {
            this.autoPlay = autoPlay
        }

        /**
         * Applies the same conversion and non-positive guard as setStartPosition before the
         * options object exists.
         */
        fun startPosition(position: Long, timeUnit: TimeUnit) = apply {
            if (position > 0) {
                this.startPositionMs = TimeUnit.MILLISECONDS.convert(position, timeUnit)
            }
        }

        fun build() = AVVPlaybackOptions(autoPlay, startPositionMs)
    }
}
