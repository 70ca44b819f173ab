/*
 * Describes the HD quality feature: an enabled flag, bitrate labels and a bitrate cap stored in
 * bits per second. Instances come only from the nested Builder, which converts kbps to bps and
 * sorts labels ascending by bitrate before building. getNameForBitRate depends on that ascending
 * order to pick the nearest label, and adaptToAccessType lifts the cap.
 */
package ag.sportradar.avvplayer.player.tracks.quality

import ag.sportradar.avvplayer.config.AVVConfigFeatureItem
import ag.sportradar.avvplayer.player.feature.AVVFeatureType

class AVVQuality private constructor(
    var enabled: Boolean,
    var labels: List<AVVQualityLabel>,
    maxBr: Int
) : AVVConfigFeatureItem<AVVQuality> {
    var maxBitrate = maxBr
        private set

    override val featureType: AVVFeatureType = AVVFeatureType.HD

    override fun adaptToAccessType(granted: Boolean) {
        // A cap of zero or below counts as no cap, so it becomes Int.MAX_VALUE just as when access
        // is granted; otherwise the configured cap stays.
        if (maxBitrate <= 0 || granted) {
            maxBitrate = Int.MAX_VALUE
        }
    }

    fun setMaxBitrate(bitrate: Int, unit: BitrateUnit) {
        var br: Int = bitrate
        when (unit) {
            // Kbps values are multiplied by 1000 so the cap is held in bits per second; other
            // units are stored unchanged.
            BitrateUnit.KBPS -> br *= 1000
            else -> {}
        }
        maxBitrate = br
    }

    fun getNameForBitRate(bitrate: Int): String {
        if (labels.isEmpty()) {
            return "${bitrate / 1000} kbit/s"
        }
        var label: AVVQualityLabel? = null
        // Walking from the last label down, each label at or above the bitrate overwrites the
        // earlier hit, so the lowest-index match wins; with ascending labels 500 and 2000, a
        // bitrate of 1200 yields the 2000 label, and 3000 matches none and falls back to the last
        // label.
        for (i in labels.size - 1 downTo 0) {
            val currentLabel = labels[i]
            if (bitrate <= currentLabel.bitrate) {
                label = currentLabel
            }
        }

        if (label == null) {
            label = labels[labels.size - 1]
        }
        return label.label
    }

    class Builder {
        private var enabled = false
        private val labels: MutableList<AVVQualityLabel> = ArrayList()
        private var maxBitrate = Int.MAX_VALUE

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun addQualityLabel(name: String, bitrate: Int, unit: BitrateUnit): Builder {
            this.labels.add(AVVQualityLabel(name, bitrate, unit))
            return this
        }

        fun maxBitrate(maxBitrate: Int, unit: BitrateUnit): Builder {
            var br: Int = maxBitrate
            when (unit) {
                BitrateUnit.KBPS -> br *= 1000
                else -> {}
            }
            this.maxBitrate = br
            return this
        }

        fun build(): AVVQuality {
            if (labels.size > 1) {
                // Sorting here gives getNameForBitRate the ascending order it needs, whatever
                // order the labels were added in.
                labels.sortBy { it.bitrate }
            }
            return AVVQuality(enabled, labels, maxBitrate)
        }
    }
}
