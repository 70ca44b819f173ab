/*
 * Shows driver standings in a RecyclerView and passes the driver's slug to a callback when a row
 * is tapped. addItems replaces the whole list and redraws every row. Each holder fills its row
 * from a single Driver, and the last row is drawn faded.
 */
package com.calrolor.android.ui.standings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrolor.android.R
import com.calrolor.android.data.model.api.Driver
import com.calrolor.android.databinding.ItemStandingBinding
import com.calrolor.android.helpers.glide.ImageHelper

/**
 * When a caller passes its own list, addItems clears and refills that same ArrayList object.
 */
class StandingsAdapter(
    private val mData: ArrayList<Driver> = arrayListOf(),
    private val onClick: (driverSlug: String) -> Unit,
) : RecyclerView.Adapter<StandingsAdapter.VH>() {

    fun addItems(data: List<Driver>) {
        mData.apply {
            clear()
            addAll(data)
            // There is no per-item diffing, so every visible row is rebound after each
            // replacement.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            ItemStandingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class VH(private val binding: ItemStandingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Driver) {
            binding.root.setOnClickListener {
                // Tapping a driver whose slug is null does nothing.
                onClick(data.slug ?: return@setOnClickListener)
            }
            // For example, with 10 drivers only position 9 gets alpha 0.5.
            binding.root.alpha = if (adapterPosition == itemCount - 1) 0.5f else 1f

            ImageHelper.loadSvg(binding.countryBall, data.country?.appCountryFlag?.url)

            binding.position.text = data.standing?.positionFormatted
            binding.name.text = data.standing?.name
            binding.team.text = data.team?.name

            // totalpoints is passed to the formatted string as it is, even when it is null.
            binding.points.text = binding.root.resources.getString(
                R.string.standings_points,
                data.standing?.totalpoints
            )
        }

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size
}
