/*
 * Builds the view that shows a watermark over the player. onCreateView inflates one of four corner
 * layouts, chosen from the watermark's position. When an image URL is set, it then has Picasso
 * load that image into the layout's ImageView with id watermark.
 */
package ag.sportradar.avvplayer.player.watermark

import ag.sportradar.avvplayer.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso

class AVVDefaultWatermarkOverlay : AVVWatermarkOverlayDelegate {

    override fun onCreateView(context: Context, parent: ViewGroup, watermark: AVVWaterMark): View {
        // attachToRoot is false, so the caller must add the returned view to parent itself;
        // inflation only uses parent for layout params.
        val view = LayoutInflater.from(context).inflate(getLayoutFromPosition(watermark.position), parent, false)

        // With an empty URL no request is made, and the ImageView keeps whatever the layout gives
        // it.
        if (watermark.imageUrl.isNotEmpty()) {
            Picasso.get().load(watermark.imageUrl).into(view.findViewById<ImageView>(R.id.watermark))
        }

        return view
    }

    private fun getLayoutFromPosition(position: AVVWaterMark.Position): Int {
        return when (position) {
            AVVWaterMark.Position.BottomRight -> R.layout.avv_watermark_br
            AVVWaterMark.Position.TopRight -> R.layout.avv_watermark_tr
            AVVWaterMark.Position.BottomLeft -> R.layout.avv_watermark_bl
            AVVWaterMark.Position.TopLeft -> R.layout.avv_watermark_tl
        }
    }
}
