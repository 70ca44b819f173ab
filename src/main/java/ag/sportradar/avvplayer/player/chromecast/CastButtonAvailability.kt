package ag.sportradar.avvplayer.player.chromecast

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.feature.AVVFeatureType

/**
 * The cast button shows when Chromecast is enabled and casting is not a locked premium feature.
 */
class CastButtonAvailability(private val config: AVVConfig) {
    fun isAvailable(): Boolean =
        config.casting.chromecast.enabled &&
            config.featureConfig.features.none { it.type == AVVFeatureType.CASTING && !it.accessGranted }
}
