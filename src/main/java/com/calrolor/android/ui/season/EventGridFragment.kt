/*
 * Shows events as two grids, upcoming and past, with three toggle buttons that filter the upcoming
 * grid by year. The events observer splits each successful result by isOver into the two adapters.
 * It then reapplies the current selection, because addItems clears any filter. A button tap
 * updates currentSelection, retints all three buttons and refilters only the upcoming adapter, so
 * the past grid always shows every finished event. Both adapters open the event details screen and
 * pass the tapped event's slug under event_slug.
 */
package com.calrolor.android.ui.season

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.calrolor.android.Constants
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentEventGridBinding
import com.calrolor.android.helpers.GridDecoration
import com.calrolor.android.ui.event.EventViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EventGridFragment : Hilt_EventGridFragment() {

    private var binding: FragmentEventGridBinding? = null
    private val viewModel: EventViewModel by viewModels()
    /**
     * The season year that filters the upcoming grid, or null for no filter. It is read on each
     * data load and toggled by the buttons.
     */
    private var currentSelection: Int? = Constants.currentSeason

    private val adapter = EventGridAdapter {
        findNavController().navigate(R.id.eventDetails, bundleOf("event_slug" to it))
    }

    private val pastAdapter = EventGridAdapter {
        findNavController().navigate(R.id.eventDetails, bundleOf("event_slug" to it))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventGridBinding.inflate(inflater, container, false).apply {
            rvEvents.layoutManager = GridLayoutManager(context, 2)
            // Each grid gets its own decoration with the same spacing.
            rvEvents.addItemDecoration(GridDecoration(resources.getDimensionPixelSize(R.dimen.grid_spacing)))
            rvEvents.adapter = adapter

            rvPast.layoutManager = GridLayoutManager(context, 2)
            rvPast.addItemDecoration(GridDecoration(resources.getDimensionPixelSize(R.dimen.grid_spacing)))
            rvPast.adapter = pastAdapter

            header.title.text = getString(R.string.events_past_divider)

            // The button of the current selection starts tinted, 2022 at first.
            when (currentSelection) { 2020 -> btnSeason20; 2021 -> btnSeason21; 2022 -> btnSeason22; else -> null }
                ?.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.fadedBlue, null))
            // Each button toggles its own year. These years must match the ones in the when above
            // and in setupClick, or the tints will not agree with the filter.
            setupClick(btnSeason20, 2020)
            setupClick(btnSeason21, 2021)
            setupClick(btnSeason22, 2022)
        }
        observeVm()
        return binding?.root
    }

    /**
     * The observer is registered on the view lifecycle before fetchEvents is called, so it is
     * already in place for the states that request produces.
     */
    private fun observeVm() = viewModel.events.observe(viewLifecycleOwner) {
        when (it.status) {
            Status.SUCCESS -> {
                // A successful result with no data empties both grids.
                val data = it.data ?: listOf()
                adapter.addItems(data.filter { !it.isOver() })
                // This must follow addItems, which resets the upcoming list to unfiltered.
                adapter.filter(currentSelection)
                pastAdapter.addItems(data.filter { it.isOver() })
                showLoading(false)
            }
            // On error the grids are shown again with whatever they held before.
            Status.ERROR -> { showLoading(false) }
            Status.LOADING -> { showLoading(true) }
            null -> {}
        }
    }.also { viewModel.fetchEvents() }

    /**
     * True hides both grids and the header and shows the progress bar. False does the reverse.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        rvEvents.isVisible = !show
        rvPast.isVisible = !show
        header.root.isVisible = !show
        progressBar.isGone = !show
    }

    private fun setupClick(button: MaterialButton, season: Int) = button.setOnClickListener {
        val selected = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                button.resources,
                R.color.fadedBlue,
                null
            )
        )
        val unselected = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                button.resources,
                R.color.darkBlue,
                null
            )
        )

        // Tapping the selected year clears the filter, and tapping another year selects it. With
        // 2021 selected, tapping 2021 gives null and all buttons dark, while tapping 2022 gives
        // 2022.
        currentSelection = if (currentSelection != season) season else null
        binding?.apply {
            btnSeason20.backgroundTintList = if (currentSelection != 2020) unselected else selected
            btnSeason21.backgroundTintList = if (currentSelection != 2021) unselected else selected
            btnSeason22.backgroundTintList = if (currentSelection != 2022) unselected else selected
        }
        // Only upcoming events are refiltered, and pastAdapter is left unchanged.
        adapter.filter(currentSelection)
    }
}
