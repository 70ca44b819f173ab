/*
 * Shows video tiles in a RecyclerView. `addItems` replaces the adapter's list and redraws it, and
 * each row's view holder fills in its image, title and crumb from one `VideoTile`. A tap on a row
 * passes that tile's id to the `onClick` callback given to the constructor.
 */
package com.calrolor.android.ui.dtmtv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.R
import com.calrolor.android.data.model.VideoTile
import com.calrolor.android.databinding.ItemVideoBinding

/**
 * Adapter for listing all tv videos
 * @param mData list of videos
 * @param onClick Click listener
 */
class TvAdapter(
    private val mData: ArrayList<VideoTile> = arrayListOf(),
    private val onClick: (Int) -> Unit,
) : RecyclerView.Adapter<TvAdapter.VH>() {

    /**
     * Update List
     */
    fun addItems(data: List<VideoTile>) {
        // Clearing first makes `addItems` replace the contents rather than append, so an empty
        // list leaves no rows.
        mData.clear()
        mData.addAll(data)
        // The whole list is redrawn, since no per-item change positions are worked out.
        notifyDataSetChanged()
    }

    /**
     * @see RecyclerView.Adapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The parent is passed only for layout params, and RecyclerView attaches the row itself.
        return VH(ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * @see RecyclerView.Adapter.onBindViewHolder
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData[position])
    }

    /**
     * @see RecyclerView.Adapter.getItemCount
     */
    override fun getItemCount() = mData.size

    /**
     * View Holder for a video item
     */
    inner class VH(private val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind item view
         */
        fun bind(data: VideoTile) {
            // The listener is set again on each bind so a recycled holder reports its current
            // tile's id.
            itemView.setOnClickListener { onClick(data.id) }
            // Glide starts a new load for each bind, and the placeholder shows until the image
            // arrives.
            Glide.with(binding.image)
                .load(data.image)
                .placeholder(R.drawable.dummy_16x9)
                .into(binding.image)
            binding.title.text = data.title
            binding.crumb.text = data.crumb
        }
    }
}
