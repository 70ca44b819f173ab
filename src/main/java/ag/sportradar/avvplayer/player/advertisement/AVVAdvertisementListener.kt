package ag.sportradar.avvplayer.player.advertisement

/**
 * Told when an ad starts, finishes or fails, and when a group has no ads to play.
 */
interface AVVAdvertisementListener {
    fun onAdStateChanged(adState: AdState)
    fun onNoAdsForGroup(group: AdGroup)
}
