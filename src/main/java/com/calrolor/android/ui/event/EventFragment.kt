/*
 * Shows a horizontal row of events and a progress bar, driven by the events LiveData of
 * EventViewModel. onCreateView inflates the layout, attaches the adapter and a horizontal
 * LinearLayoutManager, starts observing, and only then asks the ViewModel to fetch. Loading hides
 * the list behind the progress bar. Success and error both bring the list back.
 */
package com.calrolor.android.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentEventBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The events widget of the home feed: one tile per event, a tap opens the event's details.
 */
@AndroidEntryPoint(Fragment::class)
class EventFragment : Hilt_EventFragment() {

    private val viewModel: EventViewModel by viewModels()

    private var binding: FragmentEventBinding? = null

    /**
     * Created together with the fragment rather than the view, so the same adapter serves each
     * recreated view. A tapped event's slug goes to the details destination under the key
     * event_slug.
     */
    private val mAdapter = EventAdapter {
        findNavController().navigate(R.id.eventDetails, bundleOf("event_slug" to it))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventBinding.inflate(inflater, container, false)

        binding?.apply {
            header.title.setText(R.string.events_title)
            eventsRv.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
        }

        // Tied to viewLifecycleOwner, so updates stop once this view is destroyed and a recreated
        // view does not collect duplicate observers.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data is passed as an empty list, so addItems always receives a list.
                    mAdapter.addItems(it.data ?: listOf())
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // On error the list keeps what it showed before.
                Status.ERROR -> showLoading(false)
            }
        }
        // Runs on every onCreateView, so each new view requests the events again.
        viewModel.fetchEvents()
        return binding?.root
    }

    /**
     * Keeps the list and the progress bar mutually exclusive. While binding is null it does
     * nothing.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        eventsRv.isVisible = !show
        progressBar.isVisible = show
    }
}
