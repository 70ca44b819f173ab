/*
 * Binds one related video to a list row: the row shows the video's title and image, and a tap
 * passes that video to the endscreen callback.
 */
package ag.sportradar.avvplayer.player.endscreen.relatedvideo

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.endscreen.AVVEndscreenCallback
import ag.sportradar.avvplayer.util.AVVUrlUtil

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

class RelatedVideoViewHolder(itemView: View, val callback: AVVEndscreenCallback) : RecyclerView.ViewHolder(itemView) {
    fun bind(avvRelatedVideo: AVVRelatedVideo) {
        // The listener is replaced on each bind, so a recycled row selects the video it currently
        // shows.
        itemView.setOnClickListener {
            callback.selectRelatedVideo(avvRelatedVideo)
        }

        val imageView = itemView.findViewById<ImageView>(R.id.relatedVideoImage)
        val titleView = itemView.findViewById<TextView>(R.id.relatedVideoTitle)

        // An unusable image URL falls back to the bundled black drawable, so each bind still sets
        // an image.
        if (avvRelatedVideo.image.isNotEmpty() && AVVUrlUtil.isValidUrl(avvRelatedVideo.image)) {
            Picasso.get().load(avvRelatedVideo.image).into(imageView)
        } else {
            Picasso.get().load(R.drawable.black_16_9).into(imageView)
        }
        titleView.text = avvRelatedVideo.title
    }
}
