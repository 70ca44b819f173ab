package ag.sportradar.avvplayer.player.advertisement

/**
 * Told by the ad overlay when its ad starts, finishes or fails.
 */
interface AVVAdOverlayListener {
    fun onAdStart(group: AdGroup, ad: AVVAdvertisement)
    fun onAdFinish(group: AdGroup, ad: AVVAdvertisement)
    fun onAdError(group: AdGroup, ad: AVVAdvertisement)
}
