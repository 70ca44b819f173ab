/*
 * Shows a list of tiles in a RecyclerView, where each row shows an image, a title and a crumb, and
 * passes the tapped tile's id to the onClick callback. addItems replaces the whole backing list
 * and redraws every row. onBindViewHolder gives the tile at each position to its holder, which
 * sets up the click and fills in the views.
 */
package com.calrolor.android.ui.home.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.data.model.Tile
import com.calrolor.android.databinding.ItemNewsListBinding

public class NewsAdapter(private val mData : ArrayList<Tile> = ArrayList(), val onClick: (String) -> Unit) : RecyclerView.Adapter<NewsAdapter.VH>() {

    fun addItems(data : List<Tile>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemNewsListBinding.inflate(LayoutInflater.from(parent.getContext()))
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int)  = holder.bind(mData.get(position))

    override fun getItemCount(): Int = mData.size

    public inner class VH(private val binding: ItemNewsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Tile) {
            // The listener is set again on each bind, so a recycled row reports the id of the tile
            // it shows now.
            itemView.setOnClickListener { onClick.invoke(data.id) }
            Glide.with(binding.root).load(data.image).into(binding.image)
            binding.title.text = data.title
            binding.crumb.text = data.crumb
        }
    }
}
