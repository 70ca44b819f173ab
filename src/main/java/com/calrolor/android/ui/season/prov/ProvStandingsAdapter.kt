/*
 * Builds an accordion of race events from a flat list of result containers. The constructor groups
 * the containers by event id into raceTitles, whose size is the item count and whose index maps
 * each accordion position to an event id and name. Title rows show a zero-padded position, the
 * uppercased event name and an arrow for the expand state. Content rows pick the containers of
 * that event, fill a spinner with its sessions and draw a result table through layoutResults, once
 * at bind time and again on each session choice.
 */
package com.calrolor.android.ui.season.prov

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calrolor.android.DtmApp
import com.calrolor.android.R
import com.calrolor.android.data.model.api.WigeResult
import com.calrolor.android.data.model.api.WigeResultContainer
import com.calrolor.android.helpers.accordion.AccordionAdapter
import com.calrolor.android.helpers.accordion.AccordionView
import com.google.android.material.progressindicator.LinearProgressIndicator

class ProvStandingsAdapter(
    val frag: Fragment,
    val dataArray: List<WigeResultContainer>
) :
    AccordionAdapter {

    /**
     * One (event id, event name) pair per distinct event id in dataArray, in the order each id
     * first appears; a pair's index is the accordion position of that event.
     */
    private var raceTitles = ArrayList<Pair<Int, String>>()

    init {
        // groupBy keeps keys in first-appearance order, so containers with event ids 7, 3, 7 give
        // raceTitles [(7, …), (3, …)] and position 0 is event 7.
        dataArray.groupBy { it.wigeEventId }.also { result ->
            raceTitles.clear()
            for (race in result)
                // Each group made by groupBy holds at least one container, so the id and name come
                // from the first container of the group.
                raceTitles.add(Pair(result[race.key]?.first()?.wigeEventId ?: -1, result[race.key]?.first()?.wigeName ?: ""))
        }
    }

    override fun onCreateViewHolderForTitle(parent: ViewGroup): AccordionView.ViewHolder {
        return TitleViewHolder.create(parent)
    }

    override fun onCreateViewHolderForContent(parent: ViewGroup): AccordionView.ViewHolder {
        return ContentViewHolder.create(parent)
    }

    override fun onBindViewForTitle(
        viewHolder: AccordionView.ViewHolder,
        position: Int,
        arrowDirection: AccordionAdapter.ArrowDirection
    ) {
        // Shows the one-based position padded to two digits: position 0 gives "01", position 9
        // gives "10", and positions from 99 on show three digits unpadded.
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.posTextView).text = (position + 1).toString().padStart(2, '0')
        // getOrNull leaves the title empty instead of throwing when position is past the end of
        // raceTitles.
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.titleTextView).text = raceTitles.getOrNull(position)?.second?.uppercase() ?: ""
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.titleArrowIcon).also { titleArrow ->
            when (arrowDirection) {
                AccordionAdapter.ArrowDirection.UP -> titleArrow.text = "▲"
                AccordionAdapter.ArrowDirection.DOWN -> titleArrow.text = "▼"
                AccordionAdapter.ArrowDirection.NONE -> titleArrow.text = ""
                else -> {}
            }
        }
    }

    override fun onBindViewForContent(viewHolder: AccordionView.ViewHolder, position: Int) {
        // raceTitles[position] throws for an out-of-range position. Every id in raceTitles came
        // from dataArray, so for a valid position this list is never empty and the first() calls
        // below succeed.
        val eventResults = dataArray.filter { it.wigeEventId == raceTitles[position].first }
        // The spinner entries come only from the sessions list of the first container of the
        // event, as (sessionid, name) pairs.
        val sessionContainer = eventResults.first().session.sessions.map { it.sessionid to it.name }.toCollection(ArrayList())

        val layoutContent = viewHolder.itemView.findViewById<LinearLayoutCompat>(R.id.layoutContent)
        val progressBar = viewHolder.itemView.findViewById<LinearProgressIndicator>(R.id.progressBar)
        val spinnerRace = viewHolder.itemView.findViewById<AppCompatSpinner>(R.id.spinnerRace)

        // The callback gets the chosen session id and redraws with the container whose
        // session.sessionid, parsed with toInt, equals it. If no container matches or its result
        // is null, the table shown stays as it was.
        setupSpinner(spinnerRace, sessionContainer) {
            eventResults.firstOrNull { result -> result.session.sessionid.toInt() == it }?.session?.result?.also { result ->
                layoutResults(layoutContent, progressBar, result)
            }
        }

        // Draws the first container's results right away, so the table is filled before any
        // spinner selection is reported.
        layoutResults(layoutContent, progressBar, eventResults.first().session.result)
    }

    override fun getItemCount() = raceTitles.size

    /**
     * Shows the second value of each pair. On selection it passes the first value of the pair at
     * that position, or 0 when raceParts is null or the position is out of range. A null raceParts
     * gives an empty spinner.
     */
    private fun setupSpinner(spinner: AppCompatSpinner, raceParts: ArrayList<Pair<Int, String>>?, racePartSelected: (Int) -> Unit) {
        val context = spinner.context
        val raceStrings = raceParts?.map { it.second } ?: listOf()
        val adapter = ArrayAdapter(context, R.layout.item_spinner_event_sel, raceStrings)
        adapter.setDropDownViewResource(R.layout.item_spinner_event)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                racePartSelected(raceParts?.getOrNull(position)?.first ?: 0)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Starts with removeAllViews, so each call replaces the table instead of appending to it. A
     * null results list leaves only the header row. The progress bar is hidden at the end in every
     * case.
     */
    fun layoutResults(
        layoutContent: LinearLayoutCompat,
        progressBar: LinearProgressIndicator,
        results: List<WigeResult>?
    ) {
        layoutContent.removeAllViews()
        // Both colours are resolved once per call and reused for every row.
        val whiteHex = ContextCompat.getColor(DtmApp.instance.applicationContext, R.color.white)
        val darkBlueHex = ContextCompat.getColor(DtmApp.instance.applicationContext, R.color.darkBlue)

        // The header uses the same row layout as the results: the position cell is blanked and the
        // stops and points cells keep the layout's own text.
        val headerView = View.inflate(frag.requireContext(), R.layout.item_result, null)
        headerView.findViewById<AppCompatTextView>(R.id.position).apply {
            text = " "
        }
        headerView.findViewById<AppCompatTextView>(R.id.name).apply {
            text = DtmApp.instance.applicationContext.getText(R.string.result_title_driver).toString().uppercase()
        }
        headerView.findViewById<AppCompatTextView>(R.id.time).apply {
            text = DtmApp.instance.applicationContext.getText(R.string.result_title_time).toString().uppercase()
        }
        headerView.findViewById<AppCompatTextView>(R.id.fastestlaptime).apply {
            text = DtmApp.instance.applicationContext.getText(R.string.result_title_fastest).toString().uppercase()
        }
        layoutContent.addView(headerView)

        for ((i, res) in (results ?: emptyList()).withIndex()) {

            // A null or empty totalpoints shows as "-".
            val pointsText = if (!res.totalpoints.isNullOrEmpty()) res.totalpoints else "-"
            // The gap is shown unless it is exactly "-"; in that case the row shows its time
            // instead.
            val timeText = if (res.gap != "-") res.gap else res.time

            val resultView = View.inflate(frag.requireContext(), R.layout.item_result, null)
            resultView.findViewById<AppCompatTextView>(R.id.position).apply {
                text = res.position
            }
            resultView.findViewById<AppCompatTextView>(R.id.name).apply {
                text = res.name
            }
            resultView.findViewById<AppCompatTextView>(R.id.time).apply {
                text = timeText
            }
            resultView.findViewById<AppCompatTextView>(R.id.fastestlaptime).apply {
                text = res.fastestlap
            }
            resultView.findViewById<AppCompatTextView>(R.id.stops).apply {
                text = res.pitstops
            }
            resultView.findViewById<AppCompatTextView>(R.id.points).apply {
                text = pointsText
            }

            // The index counts result rows only, not the header. Rows 0, 2, … get a white
            // background with dark blue text, and rows 1, 3, … get the inverse.
            if (i % 2 == 0) {
                // resultView is not attached to any parent yet, so rootView is resultView itself.
                resultView.rootView.setBackgroundColor(whiteHex)
                resultView.findViewById<AppCompatTextView>(R.id.position).apply {
                    setTextColor(darkBlueHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.name).apply {
                    setTextColor(darkBlueHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.time).apply {
                    setTextColor(darkBlueHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.fastestlaptime).apply {
                    setTextColor(darkBlueHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.stops).apply {
                    setTextColor(darkBlueHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.points).apply {
                    setTextColor(darkBlueHex)
                }
            } else {
                resultView.rootView.setBackgroundColor(darkBlueHex)
                resultView.findViewById<AppCompatTextView>(R.id.position).apply {
                    setTextColor(whiteHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.name).apply {
                    setTextColor(whiteHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.time).apply {
                    setTextColor(whiteHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.fastestlaptime).apply {
                    setTextColor(whiteHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.stops).apply {
                    setTextColor(whiteHex)
                }
                resultView.findViewById<AppCompatTextView>(R.id.points).apply {
                    setTextColor(whiteHex)
                }
            }

            layoutContent.addView(resultView)
        }
        progressBar.visibility = View.GONE
    }
}
