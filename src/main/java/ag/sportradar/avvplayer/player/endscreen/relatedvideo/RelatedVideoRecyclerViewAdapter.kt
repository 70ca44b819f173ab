package ag.sportradar.avvplayer.player.endscreen.relatedvideo

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.endscreen.AVVEndscreenCallback

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Is the RecyclerView.Adapter used to display a list of related videos in the endscreen.
 *
 * @property itemViewType the view type that indicates if the recycler view will be displayed in horizontal or vertical orientation
 */
class RelatedVideoRecyclerViewAdapter(
    val itemViewType: Int = 1,
    val callback: AVVEndscreenCallback
) : RecyclerView.Adapter<RelatedVideoViewHolder>() {

    /**
     * Assigning replaces the whole list and redraws every row; null shows an empty list.
     */
    var relatedVideos: List<AVVRelatedVideo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedVideoViewHolder {
        // A view type of 1 selects the vertical layout; any other value gives the horizontal one.
        val layout = if (viewType == 1) R.layout.avv_relatedvideo_vertical else R.layout.avv_relatedvideo_horizontal
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return RelatedVideoViewHolder(view, callback)
    }

    /**
     * Every row shares the one view type chosen at construction.
     */
    override fun getItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun getItemCount(): Int {
        return relatedVideos?.size ?: 0
    }

    override fun onBindViewHolder(holder: RelatedVideoViewHolder, position: Int) {
        // With a null list nothing is bound.
        relatedVideos?.get(position)?.let { avvRelatedVideo ->
            holder.bind(avvRelatedVideo)
        }
    }
}
