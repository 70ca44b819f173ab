package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.feature.AVVFeatureConfig

/**
 * Lets the app change a loaded config, then the user's feature access, before the player uses
 * them. Both do nothing unless overridden.
 */
open class AVVConfigAdaptationCallback {
    open fun adaptConfig(config: AVVConfig) {}

    open fun changeFeatureAccess(featureConfig: AVVFeatureConfig) {}
}
