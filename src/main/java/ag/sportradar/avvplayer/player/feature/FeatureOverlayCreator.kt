package ag.sportradar.avvplayer.player.feature

import ag.sportradar.avvplayer.config.AVVConfig

import android.view.View
import android.view.ViewGroup

/**
 * Creates the feature overlay through the delegate and removes it again when the delegate asks to
 * close it.
 */
class FeatureOverlayCreator(
    private val config: AVVConfig,
    private val featureOverlayDelegate: AVVFeatureOverlayDelegate,
    private val adapter: Adapter
) {

    fun create(requestedFeature: AVVFeatureType?) {
        val callback = object : AVVFeatureOverlayCallback {
            override fun closeFeatureOverlay() {
                adapter.onRemoveFeatureView()
            }
        }
        adapter.onFeatureOverlayViewCreated(
            featureOverlayDelegate.onCreateFeatureView(adapter.getParentView(), requestedFeature, config, callback)
        )
    }

    interface Adapter {
        fun getParentView(): ViewGroup
        fun onFeatureOverlayViewCreated(view: View)
        fun onRemoveFeatureView()
    }
}
