package ag.sportradar.avvplayer.player.feature

import ag.sportradar.avvplayer.config.AVVConfig

import android.view.View
import android.view.ViewGroup

/**
 * Creates the FEATURE layer that promotes the premium features; requestedFeature is null when the
 * promo button opened it.
 */
interface AVVFeatureOverlayDelegate {
    fun onCreateFeatureView(
        parent: ViewGroup,
        requestedFeature: AVVFeatureType?,
        config: AVVConfig,
        callback: AVVFeatureOverlayCallback
    ): View
}
