/*
 * Shows race standings for one race series and season year in an accordion list. The series
 * buttons and the year spinner each update one of paramSeries and paramYear, then send both to the
 * view model through setRequestParams. Results come back through the provStandings LiveData, whose
 * observer swaps in a new adapter on success and shows or hides the progress bar. The observer is
 * registered before the first request is sent.
 */
package com.calrolor.android.ui.season.prov

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.WigeResultContainer
import com.calrolor.android.databinding.FragmentProvStandingsBinding
import com.calrolor.android.helpers.Utils.setup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ProvStatsFragment : Hilt_ProvStatsFragment() {

    private var binding: FragmentProvStandingsBinding? = null

    private val viewModel: ProvStandingsViewModel by viewModels()

    private val seasonYears = listOf(
        "2022", "2021", "2020"
    )

    /**
     * Defaults to the first year in the list, which matches the spinner's initial position 0.
     */
    private var paramYear: String = seasonYears[0]

    private var paramSeries = RaceSeries.DTM

    private var adapter: ProvStandingsAdapter? = null

    private val dataArray = ArrayList<WigeResultContainer>()

    companion object {
        fun newInstance(limit: Int = -1) = ProvStatsFragment().apply {
            arguments = bundleOf(
                "arg_limit" to limit,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val limit = arguments?.getInt("arg_limit") ?: -1
        binding = FragmentProvStandingsBinding.inflate(inflater, container, false).apply {
            series.btnDtm.also {
                // The DTM button starts tinted, and each new view starts on DTM to match.
                paramSeries = RaceSeries.DTM
                it.backgroundTintList = ColorStateList.valueOf(
                    ResourcesCompat.getColor(
                        resources, R.color.fadedBlue, null
                    )
                )
            }.setup(series, RaceSeries.DTM) {
                // Stores the chosen series so later year changes from the spinner request it
                // together with the current year.
                paramSeries = it
                viewModel.setRequestParams(it, paramYear)
            }


            series.btnTrophy.setup(series, RaceSeries.Trophy) {
                paramSeries = it
                viewModel.setRequestParams(it, paramYear)
            }

            progressBar.visibility = View.VISIBLE
        }

        observeVm(limit)
        // Sends the first request using DTM and the default year. Android spinners usually report
        // their initial selection too, which repeats this same request.
        viewModel.setRequestParams(paramSeries, paramYear)
        setupSpinner()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is not held; the null-safe binding calls below
        // then do nothing.
        binding = null
    }

    private fun observeVm(limit: Int) {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a fresh view.
        viewModel.provStandings.observe(viewLifecycleOwner) { res ->

            when (res.status) {
                Status.SUCCESS -> {
                    // On null or empty data the list is cleared, but no new adapter is set on the
                    // accordion.
                    dataArray.clear()
                    if (res.data != null && res.data.isNotEmpty()) {
                        dataArray.addAll(res.data)
                        adapter = null
                        adapter = ProvStandingsAdapter(this, dataArray)
                        binding?.accordion?.setAdapter(adapter!!)
                        // Open the section of the last event
                        val grouped = dataArray.groupBy { it.wigeEventId }

                        // Counts distinct event ids. For example, rows with ids 5, 5, 7 and 9 give
                        // three groups, so position 2 is opened.
                        binding?.accordion?.updatePosition(grouped.size - 1)


                        binding?.progressBar?.visibility = View.GONE
                    }
                    // Also runs when the data is empty, so the progress bar hides even when there
                    // is nothing to show.
                    showLoading(false)
                }
                Status.LOADING -> {
                    showLoading(true)
                }
                // On error the progress bar is hidden and the previously shown list stays as it
                // was.
                Status.ERROR -> {
                    showLoading(false)
                }
            }


        }
    }

    private fun setupSpinner() {
        binding?.spinnerSeason?.also {
            val adapter = ArrayAdapter(
                it.context,
                R.layout.item_spinner_event_sel,
                seasonYears
            )
            adapter.setDropDownViewResource(R.layout.item_spinner_event)
            it.adapter = adapter
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes seasonYears directly, because the spinner's adapter was
                    // built from that same list.
                    paramYear = seasonYears[position]
                    viewModel.setRequestParams(paramSeries, paramYear)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
        }
    }

    /**
     * Returns the binding, or null once the view is gone, in which case nothing happens.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        progressBar.visibility = if (show) View.VISIBLE
        else View.GONE
    }


}
