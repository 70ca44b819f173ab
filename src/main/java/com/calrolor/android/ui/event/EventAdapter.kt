/*
 * Shows events in a RecyclerView: addItems swaps in a whole list, and onBindViewHolder hands each
 * row's Event to VH.bind, which loads the tile image with Glide, fills in the date and name text,
 * and passes the event's slug to the onClick callback when the row is tapped.
 */
package com.calrolor.android.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.R
import com.calrolor.android.data.model.Event
import com.calrolor.android.databinding.ItemEventBinding
import com.calrolor.android.helpers.EventFormatter

class EventAdapter (private val mData : ArrayList<Event> = ArrayList<Event>(), private val onClick: (String) -> Unit) : RecyclerView.Adapter<EventAdapter.VH>() {

        /**
         * Clears and refills mData in place, so a list passed to the constructor changes too;
         * notifyDataSetChanged then rebinds every row.
         */
        fun addItems(data: List<Event>) {
                mData.clear()
                mData.addAll(data)
                notifyDataSetChanged()
        }

        inner class VH(private val binding: ItemEventBinding) : RecyclerView.ViewHolder(binding.root) {
                fun bind(data: Event) = with(itemView) {
                        // The listener is set again on each bind, so a reused holder reports the
                        // slug of the event it now shows.
                        setOnClickListener {
                                onClick(data.slug)
                        }

                        Glide.with(binding.root)
                            .load(data.tileImage.resized(900))
                            .into(binding.image)

                        binding.crumb.text = context.getString(R.string.event_crumb)
                        // Day and month both come from the same start and end times, split across
                        // two views.
                        binding.eventDay.text = EventFormatter.dateRangeDay(data.startTime, data.endTime)
                        binding.eventMonth.text = EventFormatter.dateRangeMonth(data.startTime, data.endTime)
                        binding.eventLocation.text = data.name
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val binding = ItemEventBinding.inflate(LayoutInflater.from(parent.context))
                return VH(binding)
        }

        override fun getItemCount(): Int = mData.size

        override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(mData[position])
}
