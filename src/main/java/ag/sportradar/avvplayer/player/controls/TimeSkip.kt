/*
 * Holds the seek-button and timeline display settings, built only through its Builder, which
 * starts with every option enabled and a seek step of ten seconds.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.config.AVVConfigItem

class TimeSkip private constructor (
    var seekButtonSeconds: Int,
    var enableSeekBehind: Boolean,
    var enableSeekForward: Boolean,
    var enableProgressbar: Boolean,
    var enableTimeLabels: Boolean
    ) : AVVConfigItem<TimeSkip> {

    class Builder {
        private var seekButtonSeconds: Int = 10
        private var enableSeekBehind: Boolean = true
        private var enableSeekForward: Boolean = true
        private var enableProgressbar: Boolean = true
        private var enableTimeLabels: Boolean = true

        /**
         * No range check is done here; TvControls multiplies this value by 1000 for each D-pad
         * seek, so 10 gives a 10000 ms jump.
         */
        fun seekButtonSeconds(seekButtonSeconds: Int) = apply { this.seekButtonSeconds = seekButtonSeconds }

        fun enableSeekBehind(enableSeekBehind: Boolean) = apply { this.enableSeekBehind = enableSeekBehind }
        fun enableSeekForward(enableSeekForward: Boolean) = apply { this.enableSeekForward = enableSeekForward }

        fun enableProgressbar(enableProgressbar: Boolean) = apply { this.enableProgressbar = enableProgressbar }
        fun enableTimeLabels(enableTimeLabels: Boolean) = apply { this.enableTimeLabels = enableTimeLabels }

        /**
         * The fields are var, so the built object can still be changed after build.
         */
        fun build() = TimeSkip(seekButtonSeconds, enableSeekBehind, enableSeekForward, enableProgressbar, enableTimeLabels)
    }
}
