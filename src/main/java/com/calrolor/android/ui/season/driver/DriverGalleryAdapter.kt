/*
 * Displays a list of images, loading each into its cell with Glide from what data.resized(400)
 * returns, and passes the tapped image's url to onClick. addItems replaces the whole list and
 * rebinds every row.
 */
package com.calrolor.android.ui.season.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.data.model.api.ApiImage
import com.calrolor.android.databinding.ItemDriverGalleryBinding

class DriverGalleryAdapter(
    private val mData: ArrayList<ApiImage> = ArrayList(),
    private val onClick: (String) -> Unit,
) : RecyclerView.Adapter<DriverGalleryAdapter.VH>() {
    /**
     * Replaces rather than appends, so calling it twice with the same list leaves no duplicates.
     */
    fun addItems(data: List<ApiImage>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        ItemDriverGalleryBinding.inflate(
            LayoutInflater.from(parent.context)
        )
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class VH(private val binding: ItemDriverGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ApiImage) = with(binding) {
            Glide.with(image).load(data.resized(400)).into(image)

            // Set on every bind so a recycled cell reports the url of the image it currently
            // shows.
            itemView.setOnClickListener {
                onClick(data.url)
            }
        }

    }
}
