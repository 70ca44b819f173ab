/*
 * Shows the drivers of the chosen race series in a two-column grid and opens driverDetails with
 * the tapped driver's slug. onCreateView builds the grid and series buttons, then observeVm
 * subscribes to the drivers data and requests DTM. LOADING hides the grid behind a progress bar,
 * and SUCCESS fills it. Both SUCCESS and ERROR hide the bar again.
 */
package com.calrolor.android.ui.season.driver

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
import androidx.recyclerview.widget.GridLayoutManager
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentDriversGridBinding
import com.calrolor.android.helpers.GridDecoration
import com.calrolor.android.helpers.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DriversGridFragment : Hilt_DriversGridFragment() {

    /**
     * Created once per fragment and reused when the view is rebuilt; the slug goes out under
     * "driver_slug".
     */
    private val mAdapter = DriversGridAdapter {
        findNavController().navigate(R.id.driverDetails, bundleOf("driver_slug" to it))
    }
    /**
     * Nulled in onDestroyView because the fragment outlives its view.
     */
    private var binding: FragmentDriversGridBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDriversGridBinding.inflate(
            inflater, container, false
        ).also { this.binding = it }
        binding.rvDrivers?.also {
            it.layoutManager = GridLayoutManager(it.context, 2)
            val spacing = it.resources.getDimensionPixelSize(R.dimen.grid_spacing)
            it.addItemDecoration(GridDecoration(spacing))
            it.adapter = mAdapter
        }
        binding.series?.also { s ->
            s.btnDtm.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.fadedBlue, null));
            // Each button hands its own series to the view model, which reloads drivers for it.
            Utils.setup(s.btnDtm, s, RaceSeries.DTM) { viewModel.setRaceSeries(it) }
            Utils.setup(s.btnTrophy, s, RaceSeries.Trophy) { viewModel.setRaceSeries(it) }
        }
        observeVm()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val viewModel: DriversViewModel by viewModels()

    private fun observeVm() {
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed.
        viewModel.drivers.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data becomes an empty list, which clears the grid.
                    mAdapter.addItems(it.data ?: ArrayList())
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // The grid shows again with whatever items it held before.
                Status.ERROR -> showLoading(false)
                else -> {}
            }
        }
        // Requested after observing so the first LOADING and result reach the observer.
        viewModel.setRaceSeries(RaceSeries.DTM)
    }

    /**
     * Does nothing once binding is null after onDestroyView.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        rvDrivers.isVisible = !show
        progressBar.isVisible = show
    }

}
