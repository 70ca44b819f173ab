/*
 * Holds the end-screen settings and related videos, created only through the nested Builder
 * because the constructor is private. Builder defaults are disabled, countdown on, 10 seconds,
 * template 1 and no related videos.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo

class AVVEndscreen private constructor(
    var enabled: Boolean,
    var countdown: Boolean,
    var countdownSeconds: Int,
    var template: Int,
    var relatedVideos: List<AVVRelatedVideo>,
) : AVVConfigItem<AVVEndscreen> {

    class Builder {

        private var enabled = false
        private var countdown = true
        private var countdownSeconds = 10
        private var template = 1
        private val relatedVideos = mutableListOf<AVVRelatedVideo>()

        fun enabled(enabled: Boolean): Builder = apply { this.enabled = enabled }
        fun countdown(countdown: Boolean): Builder = apply { this.countdown = countdown }
        fun countdownSeconds(countdownSeconds: Int): Builder =
            apply { this.countdownSeconds = countdownSeconds }

        fun template(template: Int): Builder = apply { this.template = template }
        fun addRelatedVideo(relatedVideo: AVVRelatedVideo): Builder =
            apply {
                relatedVideos.add(relatedVideo)
            }

        /**
         * Hands over the builder's own mutable list rather than a copy, so videos added to the
         * same builder after build also appear in every AVVEndscreen it built.
         */
        fun build() =
            AVVEndscreen(
                enabled,
                countdown,
                countdownSeconds,
                template,
                relatedVideos
            )
    }
}
