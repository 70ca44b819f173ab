package com.calrolor.android.ui.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calrolor.android.R
import com.calrolor.android.data.model.api.TimeTableItem
import com.calrolor.android.databinding.ItemTimetableBinding
import com.calrolor.android.helpers.EventFormatter
import com.calrolor.android.helpers.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Calendar
import java.util.Date

class TimeTableAdapter(
    private val scope: CoroutineScope,
    val onClick: (url: String, livestream: Boolean) -> Unit
) :
    RecyclerView.Adapter<TimeTableAdapter.VH>() {

    /**
     * Full list; filter always starts from this, while dataFiltered is what the rows show.
     */
    private val mData: MutableList<TimeTableItem> = mutableListOf()
    private val dataFiltered: MutableList<TimeTableItem> = mutableListOf()
    private var compactView:Boolean = false

    /**
     * Replacing the data also clears any day filter.
     */
    fun addItems(data: List<TimeTableItem>, compact: Boolean = false) {
        mData.clear()
        mData.addAll(data)

        dataFiltered.clear()
        dataFiltered.addAll(data)

        compactView = compact

        notifyDataSetChanged()
    }

    /**
     * Every row is rebound because the livestream button depends on this flag.
     */
    var hasLivestream:Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }




    fun filter(day: Int?, onComplete:(openDay:Int) -> Unit) {
        // days are numbered from 1 in chronological order of their dates
        val filtered: List<TimeTableItem> = if (day == null)
            mData
        else
            day.let {
                // Entries are grouped by date (year and day of year), sorted ascending and numbered
                // from 1; entries on the 31st and the 1st after it give day 1 and day 2. A day number
                // with no group yields an empty list.
                sortedMapOf(*mData.groupBy { entry ->
                    val cal = Calendar.getInstance().apply {
                        time = entry.start
                    }
                    cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
                }.toSortedMap().values
                    .mapIndexed { index, entry -> (index + 1) to entry }
                    .toTypedArray()
                ).getOrDefault(it, mutableListOf())
            }
        dataFiltered.clear()
        dataFiltered.addAll(filtered)
        notifyDataSetChanged()

        // Index of the first entry that has not ended yet, or -1 when every entry has ended or the
        // list is empty.
        val actualIndex = filtered.find {
            it.end.after(Date())
        }?.let {
            filtered.indexOf(it)
        }?:-1
        onComplete(actualIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemTimetableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) =
        holder.bind(dataFiltered[position], position)

    override fun getItemCount() = dataFiltered.size

    // A row put back in the pool stops pulsing, and so does one dropped because it is still
    // animating.
    override fun onViewRecycled(holder: VH) {
        holder.pulse?.cancel()
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        holder.pulse?.cancel()
        return false
    }

    inner class VH(private val binding: ItemTimetableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var pulse: Job? = null

        fun bind(data: TimeTableItem, pos: Int) {
            // Compact mode hides every child. Only btnLiveTiming has its visibility set again
            // below, so the other children stay hidden.
            if (compactView) binding.root.children.forEach {
                it.visibility = View.GONE
                if(it.id == R.id.btnLiveTiming){
                    val params = it.layoutParams as ViewGroup.MarginLayoutParams
                    params.marginStart = 0
                    it.layoutParams = params
                }
            }
            binding.title.text = data.headline
            binding.label.text = data.label
            binding.time.text = EventFormatter.dateRangeTime(data.start, data.end)
            binding.btnLiveTiming.isVisible = data.showLiveTiming()
            binding.btnLiveTiming.setOnClickListener { data.timingUrl?.let { this@TimeTableAdapter.onClick(it, false) } }

            // Same rule as in filter, so the livestream button sits on the row that filter
            // reports.
            val upcomingIndex = dataFiltered.find { it.end.after(Date()) }
                ?.let { dataFiltered.indexOf(it) }?:-1

            // gone when no livestream or compact, otherwise show only at relevant entry indexed
            binding.btnLivestream.isVisible = hasLivestream && !compactView && pos == upcomingIndex
            binding.btnLivestream.setOnClickListener { this@TimeTableAdapter.onClick("", true) }

            // Pulses to 1.2x and back over 800 ms each way, once every 1600 ms, until the row is
            // bound again or leaves the list, or scope ends.
            pulse?.cancel()
            pulse = if (binding.btnLivestream.isVisible) Utils.tickerFlow(1600).onEach {
                binding.btnLivestream.animate().scaleX(1.2f).scaleY(1.2f).setDuration(800).withEndAction {
                    binding.btnLivestream.animate().scaleX(1f).scaleY(1f).setDuration(800).start()
                }.start()
            }.launchIn(scope) else null
        }
    }
}
