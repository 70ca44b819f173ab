/*
 * Holds the DVR feature setting, built only through its Builder, which by default allows DVR with
 * the window constant below; access checks can later turn it off or on.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.config.AVVConfigFeatureItem
import ag.sportradar.avvplayer.player.feature.AVVFeatureType

class DVR private constructor(
    var allowDvr: Boolean,
    var dvrSeconds: Int
): AVVConfigFeatureItem<DVR> {

    override val featureType = AVVFeatureType.DVR

    companion object {
        const val maxDVRWindow = -1
    }

    /**
     * Replaces whatever allowDvr the builder set, so denied access turns DVR off even when it was
     * configured on.
     */
    override fun adaptToAccessType(granted: Boolean) {
        allowDvr = granted
    }

    class Builder {
        private var allowDvr: Boolean = true
        private var dvrSeconds: Int = maxDVRWindow

        fun dvrSeconds(dvrSeconds: Int) = apply { this.dvrSeconds = dvrSeconds }
        fun allowDvr(allowDvr: Boolean) = apply { this.allowDvr = allowDvr }

        fun build() = DVR(allowDvr, dvrSeconds)
    }

}
