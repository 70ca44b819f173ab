package ag.sportradar.avvplayer.player.advertisement

import android.view.View
import android.view.ViewGroup

/**
 * Creates the layer that plays an ad and controls it.
 */
interface AVVAdvertisementOverlayDelegate {
    fun onCreateAdView(parent: ViewGroup, ad: AVVAdvertisement, group: AdGroup, listener: AVVAdOverlayListener): View
    fun adIsPlaying(): Boolean
    fun pauseAd()
    fun resumeAd()
    fun destroy()
}
