/*
 * Shows an event's timetable as swipeable pages, reading event data from an EventViewModel shared
 * with the parent fragment and live video state from its own TvViewModel. onCreateView inflates
 * the binding, hides the root and wires three day-filter buttons, then observeVM subscribes to
 * event detail, the timetable PDF link and the live video feed. Each successful event detail goes
 * through populateUI, which fills the adapter, jumps to the first entry that has not yet ended and
 * restarts a one-minute refresh ticker. Adapter clicks either navigate to the TV destination or
 * open the URL in a modal sheet.
 */
package com.calrolor.android.ui.event.timetable

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.EventDetail
import com.calrolor.android.data.model.api.TimeTableItem
import com.calrolor.android.databinding.FragmentTimetableBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.helpers.ViewPager2ViewHeightAnimator
import com.calrolor.android.ui.dtmtv.TvFragment
import com.calrolor.android.ui.dtmtv.TvViewModel
import com.calrolor.android.ui.event.EventViewModel
import com.calrolor.android.ui.event.TimeTableAdapter
import com.calrolor.android.ui.home.HomeFragment
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class TimeTableFragment : Hilt_TimeTableFragment() {

    var binding: FragmentTimetableBinding? = null
    /**
     * Scoped to the parent fragment so the same EventViewModel instance and its data are shared
     * with it; requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel: EventViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val videoViewModel: TvViewModel by viewModels()
    /**
     * Active day filter, 1 to 3, or null for no filter; changed only by the day buttons in
     * setupClick.
     */
    private var currentSelection: Int? = null
    private val heightAnimator = ViewPager2ViewHeightAnimator()
    /**
     * Kept so each populateUI call can cancel the previous refresh ticker before starting a new
     * one.
     */
    private var refresh: Job? = null

    /**
     * The boolean from the adapter decides the route: true navigates to the TV screen and ignores
     * the URL, false opens the URL in a modal sheet.
     */
    private val mAdapter =
        TimeTableAdapter(lifecycleScope) { timingUrl, shouldNavigateToDTMTV ->
            if (shouldNavigateToDTMTV) {
                findNavController().navigate(R.id.navigation_dtmtv)
            } else {
                showModalView(timingUrl)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimetableBinding.inflate(inflater, container, false)
        binding?.run {
            // Stays hidden until populateUI finds the event is live.
            root.visibility = View.GONE
            day1.setupClick(1)
            day2.setupClick(2)
            day3.setupClick(3)
        }

        observeVM()
        return binding?.root
    }

    private fun observeVM() {
        viewModel.eventDetail.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // A success result with null data leaves the pages as they were but still ends
                    // the loading state.
                    result.data?.run { populateUI(this) }
                    showLoading(show = false)
                }
                Status.LOADING -> showLoading(show = true)
                Status.ERROR -> {
                    showLoading(show = false)
                }
            }
        })

        viewModel.pdfModel.observe(viewLifecycleOwner, { result ->
            val timetableUrl = result.data?.url
            // The PDF button is shown only for a non-null, non-empty URL and is hidden otherwise.
            if (!timetableUrl.isNullOrEmpty()) {
                binding?.btnPDF?.run {
                    setOnClickListener {
                        Utils.linkOut(timetableUrl)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                binding?.btnPDF?.visibility = View.GONE
            }
        })

        videoViewModel.liveVideos.observe(viewLifecycleOwner, { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // Non-loading, non-error results set the flag from whether any live videos
                    // came back; loading and error results keep the previous value.
                    mAdapter.hasLivestream = result.data.isNullOrEmpty().not()
                }
                else -> {
                }
            }
        })

        // Polls the live feed once a minute while the view lives, so the adapter's livestream flag
        // follows the feed.
        Utils.tickerFlow(TimeUnit.MINUTES.toMillis(1)).onEach {
            videoViewModel.fetchLiveVideoFeed()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun populateUI(eventDetail: EventDetail) {
        binding?.run {
            // When hosted in TvFragment, every child except the pager is hidden and swiping is
            // turned off.
            val isFromDTMTV = (parentFragment is TvFragment)
            if (isFromDTMTV) {
                root.children.forEach {
                    it.visibility = if (it.id == R.id.vpTimeTable) View.VISIBLE else View.GONE
                }
                vpTimeTable.isUserInputEnabled = false
            }
            root.visibility = if (eventDetail.isLive) View.VISIBLE else View.GONE

            header.apply {
                this.root.visibility = if (parentFragment is HomeFragment) View.VISIBLE else View.GONE
                title.setText(R.string.live_title)
            }

            // Copies the timetable into a new list; a null timetable gives an empty one.
            val list = ArrayList<TimeTableItem>(eventDetail.timetable ?: arrayListOf())
            mAdapter.addItems(list, isFromDTMTV)

            // First entry whose end is after now; with entries ending 10:00, 11:00 and 12:00 and a
            // clock of 10:30, this picks the second, so the pager opens on index 1.
            val currentItem = list.find { it.end.after(Date()) }

            vpTimeTable.run {
                adapter = mAdapter
                heightAnimator.setViewPager2(viewPager = this)
                // Posting lets the pager take the new adapter before the page is set.
                post {
                    this.currentItem = list.indexOf(currentItem)
                }
            }

            pageIndicator.apply {
                setSliderHeight(resources.getDimension(R.dimen.circleIndicatorSize))
                setSliderWidth(resources.getDimension(R.dimen.circleIndicatorSize))
                setupWithViewPager(vpTimeTable)
            }

            // Refresh the pages every minute, with one ticker for the latest event
            refresh?.cancel()
            // Only one ticker runs at a time; each tick rebinds every page, and the ticker stops
            // with the view lifecycle.
            refresh = Utils.tickerFlow(TimeUnit.MINUTES.toMillis(1)).onEach {
                mAdapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun showLoading(show: Boolean) {
    }

    private fun showModalView(url: String) {
        this.activity?.let {
            val navHost: View? = it.findViewById(R.id.navHostFragment)
            if (navHost != null) {
                // The sheet is sized from the nav host's measured height and width; if there is no
                // activity or nav host, nothing is shown.
                ModalSheet(navHost.measuredHeight, navHost.measuredWidth).apply {
                    withWebView(url = url)
                    show(it.supportFragmentManager, null)
                }
            }
        }
    }

    private fun MaterialButton.setupClick(position: Int) {
        setOnClickListener {
            val selectedColor = ColorStateList.valueOf(ResourcesCompat.getColor(this.resources, R.color.fadedBlue, null))
            val unselectedColor = ColorStateList.valueOf(ResourcesCompat.getColor(this.resources, R.color.darkBlue, null))

            // Tapping the selected day clears the filter, tapping another day selects it: with 2
            // selected, tapping day2 gives null and tapping day3 gives 3.
            currentSelection =
                if (currentSelection == null || currentSelection != position) {
                    position
                } else {
                    null
                }

            binding?.run {
                // Only the button matching the selection gets the faded blue tint; with no
                // selection all three are dark blue.
                day1.backgroundTintList = if (currentSelection != null && currentSelection == 1) selectedColor else unselectedColor
                day2.backgroundTintList = if (currentSelection != null && currentSelection == 2) selectedColor else unselectedColor
                day3.backgroundTintList = if (currentSelection != null && currentSelection == 3) selectedColor else unselectedColor
            }

            // The filter callback passes a page index, which is posted to the pager before the
            // indicator is told the page count changed.
            mAdapter.filter(currentSelection) {
                binding?.run {
                    vpTimeTable?.post {
                        vpTimeTable?.currentItem = it
                    }
                    pageIndicator?.notifyDataChanged()
                }
            }
        }
    }
}
