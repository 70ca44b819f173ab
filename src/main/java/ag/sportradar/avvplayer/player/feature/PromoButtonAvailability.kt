package ag.sportradar.avvplayer.player.feature

/**
 * The promo button is offered while at least one premium feature is still locked.
 */
class PromoButtonAvailability(private val featureConfig: AVVFeatureConfig) {
    fun isAvailable(): Boolean = featureConfig.features.any { !it.accessGranted }
}
