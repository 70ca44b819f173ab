package ag.sportradar.avvplayer.player.feature

/**
 * A premium feature of the config; it is locked until access is granted.
 */
class AVVFeature(val type: AVVFeatureType, var accessGranted: Boolean = false)
