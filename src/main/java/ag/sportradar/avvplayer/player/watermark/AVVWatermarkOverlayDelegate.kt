package ag.sportradar.avvplayer.player.watermark

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Creates the WATERMARK layer when the config enables a watermark.
 */
interface AVVWatermarkOverlayDelegate {
    fun onCreateView(context: Context, parent: ViewGroup, watermark: AVVWaterMark): View
}
