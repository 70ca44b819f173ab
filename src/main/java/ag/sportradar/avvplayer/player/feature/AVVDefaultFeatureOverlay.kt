/*
 * Inflates the default feature overlay layout without attaching it to the parent, so the caller
 * must add it. Its close image calls the callback's closeFeatureOverlay.
 */
package ag.sportradar.avvplayer.player.feature

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class AVVDefaultFeatureOverlay : AVVFeatureOverlayDelegate {
    override fun onCreateFeatureView(
        parent: ViewGroup,
        requestedFeature: AVVFeatureType?,
        config: AVVConfig,
        callback: AVVFeatureOverlayCallback
    ): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_feature_overlay, parent, false)
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            callback.closeFeatureOverlay()
        }
        return view
    }
}
