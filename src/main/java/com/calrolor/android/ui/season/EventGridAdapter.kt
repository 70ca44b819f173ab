/*
 * Drives a two-column grid of event cards through a RecyclerView adapter that keeps the full event
 * list and a season-filtered copy. addItems replaces both lists and clears any filter. filter
 * rebuilds only the displayed copy from the full list. The inner holder fills each card and
 * reports a tap with the event's slug.
 */
package com.calrolor.android.ui.season

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.R
import com.calrolor.android.data.model.Event
import com.calrolor.android.databinding.ItemEventGridBinding
import com.calrolor.android.helpers.EventFormatter
import com.calrolor.android.helpers.glide.ImageHelper
import java.util.Calendar

class EventGridAdapter(private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<EventGridAdapter.VH>() {

    /**
     * Holds the full list as last given to addItems. filter always works from it, so narrowing to
     * one season and then to another never loses events.
     */
    private val mData = mutableListOf<Event>()
    private val dataFiltered = mutableListOf<Event>()

    /**
     * Replaces the data and shows every item unfiltered, so a caller that wants a season filter
     * must call filter again afterwards.
     */
    fun addItems(data: List<Event>) {
        mData.clear()
        mData.addAll(data)

        dataFiltered.clear()
        dataFiltered.addAll(data)

        notifyDataSetChanged()
    }

    /**
     * Null shows everything. A year keeps the events whose start time falls in that calendar year
     * in the device's default time zone, so 2021 keeps an event that starts in March 2021.
     */
    fun filter(season: Int?) {
        val filtered = if (season == null) {
            mData
        } else {
            mData.filter {
                val calendar = Calendar.getInstance()
                calendar.time = it.startTime
                season == calendar.get(Calendar.YEAR)
            }
        }

        // When season is null, filtered is mData itself, not dataFiltered, so clearing
        // dataFiltered here does not empty the source.
        dataFiltered.clear()
        dataFiltered.addAll(filtered)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemEventGridBinding.inflate(LayoutInflater.from(parent.context))
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(dataFiltered[position])

    override fun getItemCount(): Int = dataFiltered.size

    inner class VH(private val binding: ItemEventGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Event) {
            // The callback receives the event's slug, not the Event object.
            itemView.setOnClickListener { onClick(data.slug) }
            Glide.with(binding.countryBall).load(data.country.appCountryFlag.url)
                .into(binding.countryBall)
            // A missing racetrack or circuit passes an empty URL to the SVG loader.
            ImageHelper.loadSvg(binding.circuit, data.racetrack?.circuit?.url ?: "")

            val green = ResourcesCompat.getColor(itemView.resources, R.color.brightGreen, null)
            val eventLocation = SpannableStringBuilder()
            val numberSpan = ForegroundColorSpan(green)
            // The green span covers only the zero-padded number, so event 3 becomes "03" with the
            // span over 0..2. With no number the span is zero-length at 0. Its exclusive end keeps
            // the appended space and name uncolored.
            val start = eventLocation.length
            data.eventNumber?.let {
                val numberAsString = String.format("%02d", it)
                eventLocation.append(numberAsString)
            }
            eventLocation.setSpan(
                numberSpan,
                start,
                eventLocation.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            eventLocation.append(" ").append(data.name)
            binding.eventLocation.text = eventLocation

            binding.eventDate.text = "${EventFormatter.dateRangeDay(data.startTime, data.endTime)} " +
                    EventFormatter.dateRangeMonth(data.startTime, data.endTime)

            // Finished events are dimmed to 60% opacity. Other events are set back to 1 because
            // holders are reused.
            itemView.alpha = if (data.isOver()) 0.6f else 1f
        }
    }

}
