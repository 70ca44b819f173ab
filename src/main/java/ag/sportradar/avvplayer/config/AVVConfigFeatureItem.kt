package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.feature.AVVFeatureType

/**
 * A config part that belongs to a premium feature and changes with the user's access to it.
 */
interface AVVConfigFeatureItem<T> : AVVConfigItem<T> {
    val featureType: AVVFeatureType

    fun adaptToAccessType(granted: Boolean)
}
