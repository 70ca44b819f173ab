/*
 * Hosts the stage pager and its page indicator, and wires in a StageAdapter whose deeplink
 * navigates to navigation_dtmtv. While its view lives, it observes the view model's stage results
 * and switches between the progress bar and the pager. On success it hands the data to the adapter
 * and refreshes the indicator. Each view creation registers the observer and then starts a fetch.
 */
package com.calrolor.android.ui.home.stage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentHeroBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StageFragment : Hilt_StageFragment() {

    private var binding: FragmentHeroBinding? = null
    private val viewModel: StageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHeroBinding.inflate(inflater, container, false)
        binding?.apply {
            StageAdapter { findNavController().navigate(R.id.navigation_dtmtv) }.let { adapter ->
                pagerHero.adapter = adapter
                pageIndicator.run {
                    setSliderHeight(resources.getDimension(R.dimen.indicatorHeight))
                    setSliderWidth(resources.getDimension(R.dimen.indicatorWidth))
                    // The indicator follows the pager from here, and notifyDataChanged refreshes
                    // it after each successful load.
                    setupWithViewPager(pagerHero)
                }
                observeVm(adapter)
            }
        }
        return binding?.root
    }

    private fun observeVm(adapter: StageAdapter) {
        viewModel.stage.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data keeps the current page but still hides the loader.
                    it.data?.let { data ->
                        adapter.addItems(data)
                    }
                    binding?.apply {
                        pageIndicator?.apply {
                            notifyDataChanged()
                        }
                    }
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // Errors only hide the progress bar, so the pager keeps whatever it last bound.
                Status.ERROR -> showLoading(false)
                else -> {}
            }
        }

        // This runs on each onCreateView, so every recreated view asks the repository again.
        viewModel.fetchStage()
    }

    /**
     * While loading, the pager is INVISIBLE rather than GONE, so it keeps its layout space under
     * the progress bar.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        pagerHero.visibility = if (show) View.INVISIBLE else View.VISIBLE
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
}
