/*
 * Shows drivers as grid cells with avatar, number, first and last name, and passes a tapped
 * driver's slug to onClick. addItems swaps in a new list and rebinds all cells. The avatar and
 * number come from currDriverSeason, so a driver without one gets a null image and a dash.
 */
package com.calrolor.android.ui.season.driver

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.data.model.api.Driver
import com.calrolor.android.databinding.ItemDriverGridBinding

class DriversGridAdapter(
    private val mData: ArrayList<Driver> = ArrayList(),
    private val onClick: (String) -> Unit,
) : RecyclerView.Adapter<DriversGridAdapter.VH>() {
    fun addItems(data: List<Driver>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(
        ItemDriverGridBinding.inflate(
            LayoutInflater.from(parent.context)
        )
    )

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount() = mData.size

    inner class VH(private val binding: ItemDriverGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Driver) = with(binding) {

            itemView.setOnClickListener {
                // With no slug the lambda returns early, so the tap does nothing.
                onClick(data.slug ?: return@setOnClickListener)
            }

            // Glide gets null when currDriverSeason or its image is null.
            Glide.with(avatar).load(data.currDriverSeason?.image?.resized(height = 180))
                .into(avatar)

            // Driver number 7 gives "Nr. 7"; a missing season or number gives "Nr. -".
            number.text = "Nr. ${data.currDriverSeason?.driverNumber ?: '-'}"

            firstname.text = data.firstName

            lastname.text = data.lastName
        }

    }
}
