/*
 * Shows driver standings for a chosen race series, with buttons to switch series. It reads an
 * optional row limit, sets up the list and buttons, then observes the ViewModel: loading shows a
 * progress bar, and success fills the adapter, trimmed to the limit. Tapping a row opens driver
 * details, and the first fetch is for DTM.
 */
package com.calrolor.android.ui.standings

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentStandingsBinding
import com.calrolor.android.helpers.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StandingsFragment: Hilt_StandingsFragment() {

    companion object {

        /**
         * A limit of zero or below means every driver is shown; the value is stored under
         * arg_limit for onCreateView to read back.
         */
        fun newInstance(limit: Int = -1): StandingsFragment {
            val fragment = StandingsFragment()

            fragment.arguments = bundleOf(
                "arg_limit" to limit
            )

            return fragment
        }
    }

    private var binding: FragmentStandingsBinding? = null
    private val viewModel by viewModels<StandingsViewModel>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val binding = FragmentStandingsBinding.inflate(
            inflater, container, false
        )
        this.binding = binding

        // getInt yields 0 when the key is absent, and the -1 fallback only covers missing
        // arguments; both count as no limit below.
        val limit = arguments?.getInt("arg_limit") ?: -1

        binding.header.title.setText(R.string.standings_title)
        // Vertical scrolling is only enabled when a limit is given
        binding.standingsRv.layoutManager = object: LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically() = limit > 0
        }

        val standingsAdapter = StandingsAdapter {
            // The adapter passes the row's value, which is sent as driver_slug to the driver
            // details destination.
            findNavController().navigate(R.id.driverDetails, bundleOf(
                "driver_slug" to it
            ))
        }
        binding.standingsRv.adapter = standingsAdapter

        with(binding.series) {
            // DTM's button starts tinted, matching the DTM series that observeVm fetches first.
            btnDtm.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, R.color.fadedBlue, null)
            )
            // Each selection hands its series to the ViewModel, which stores it and starts a new
            // fetch.
            Utils.setup(btnDtm, this, RaceSeries.DTM) { seriesSelected ->
               viewModel.setRaceSeries(seriesSelected)
            }
            Utils.setup(btnTrophy, this, RaceSeries.Trophy) { seriesSelected ->
               viewModel.setRaceSeries(seriesSelected)
            }
        }

        observeVm(standingsAdapter, limit)
        return binding.root
    }

    private fun observeVm(
        standingsAdapter: StandingsAdapter, limit: Int
    ) = viewModel.standings.observe(viewLifecycleOwner, {
        when (it.status) {
            Status.LOADING -> showLoading(true)
            Status.ERROR -> showLoading(false)
            Status.SUCCESS -> {
                // With a limit of 3 and 20 drivers, only the first 3 rows are added; missing data
                // adds an empty list.
                standingsAdapter.addItems(
                    if (limit > 0)
                        it.data?.take(limit) ?: arrayListOf()
                    else
                        it.data ?: arrayListOf()
                )
                showLoading(false)
            }
        }
    })
        .also {
            // Runs after the observer is attached, so the results of the initial fetch reach this
            // fragment.
            viewModel.setRaceSeries(RaceSeries.DTM)
        }

    /**
     * Keeps the progress bar and the list in opposite visibility.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.isVisible = show
        standingsRv.isVisible= !show
    }

}
