/*
 * Shows a feed of videos from TvViewModel, filtered by one of four category buttons and, for the
 * DTM category only, by an event picked in a spinner. The buttons and the spinner write the shared
 * currentSelection and currentEvent fields and then ask the view model for a new feed. The
 * observer in observeVm switches between the list and the progress bar as the feed's status
 * changes. Tapping a video opens PlayerActivity once DTMAuth reports a login; otherwise a dialog
 * first runs the login flow.
 */
package com.calrolor.android.ui.dtmtv

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentDtmtvBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.sso.DTMAuth
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TvFragment : Hilt_TvFragment() {

    /**
     * Hilt fills this through its setter before onCreateView uses it for the header and for login
     * checks.
     */
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    /**
     * Set only in onCreateView; every use goes through a safe call, so those calls do nothing
     * while it is null.
     */
    private var binding: FragmentDtmtvBinding? = null

    private val catDTM = 3132
    private val catESports = 6284
    private val catTrophy = 4586
    private val catClassic = 35182

    /**
     * Starts at catDTM to match the first fetch in observeVm and the spinner being visible.
     */
    private var currentSelection = catDTM
    /**
     * Null means all events, the first spinner entry; the value is kept when the category changes.
     */
    private var currentEvent: Int? = null

    // Spinner entries: event name to event id, null meaning all events
    private val eventMap = arrayListOf(Pair("Alle", null),
        Pair("Norisring", 33477),
        Pair("Hockenheimring", 33486),
        Pair("Nürburgring", 33489),
        Pair("Lausitzring", 33498),
        Pair("Spa-Francorchamps", 38548)
    )

    private val viewModel: TvViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDtmtvBinding.inflate(inflater, container, false)
        binding?.apply {
            btn1.setupClick(catDTM)
            btn2.setupClick(catClassic)
            btn3.setupClick(catTrophy)
            btn4.setupClick(catESports)

            tvRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            val adapter = TvAdapter { videoClick(it) }
            tvRv.adapter = adapter

            // The observer is attached before setupSpinner, so the observer already receives any
            // fetch the spinner triggers.
            observeVm(adapter)
            setupSpinner()

            // In the header callback, a toast is shown only when the login flow reports false; a
            // null result is ignored.
            Utils.setupHeader(findNavController(), dtmAuth, resources, binding?.toolbar, null) {
                activity?.let { act -> dtmAuth.startUserFlow(act) { success ->
                    if(success == false) { Toast.makeText(act, "Failed to authenticate", Toast.LENGTH_SHORT).show() }
                } }
            }
        }
        return binding?.root
    }

    private fun observeVm(adapter: TvAdapter) {
        // distinctUntilChanged drops a response equal to the previous one, so repeated identical
        // results do not reach the adapter again.
        viewModel.videos.distinctUntilChanged().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    adapter.addItems(response.data ?: arrayListOf())
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // On error the loading state ends with no message, leaving the list as it was.
                Status.ERROR -> showLoading(false)
            }
        }

        // First load is always DTM with the current event, which is null at this point.
        viewModel.fetchVideoFeed(catDTM, currentEvent)
    }

    /**
     * Only the button whose category equals currentSelection gets the faded tint, and the spinner
     * shows only for DTM. Example: after picking Norisring (33477), btn3 fetches (4586, null);
     * btn1 then fetches (3132, 33477).
     */
    private fun MaterialButton.setupClick(filter: Int) {
        setOnClickListener {
            val selColor = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.fadedBlue, null))
            val normColor = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.darkBlue, null))
            currentSelection = filter

            binding?.let {
                it.btn1.backgroundTintList = if (currentSelection == catDTM) selColor else normColor
                it.btn2.backgroundTintList = if (currentSelection == catClassic) selColor else normColor
                it.btn3.backgroundTintList = if (currentSelection == catTrophy) selColor else normColor
                it.btn4.backgroundTintList = if (currentSelection == catESports) selColor else normColor

                it.spinner.visibility = if (currentSelection == catDTM) View.VISIBLE else View.GONE
            }
            // The chosen event filters DTM only, the category whose spinner shows it.
            viewModel.fetchVideoFeed(currentSelection, currentEvent.takeIf { currentSelection == catDTM })
        }
    }

    private fun setupSpinner() {
        binding?.spinner?.let { spinner ->
            val arrAdapter = ArrayAdapter(spinner.context, R.layout.item_spinner_event_sel, eventMap.map { it.first })
            arrAdapter.setDropDownViewResource(R.layout.item_spinner_event)
            spinner.adapter = arrAdapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position indexes eventMap directly, because the adapter's labels are built
                    // from eventMap in the same order.
                    currentEvent = eventMap[position].second
                    // Always fetches DTM, since the spinner is hidden for the other categories.
                    viewModel.fetchVideoFeed(catDTM, currentEvent)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Returns null without acting when the fragment has no activity.
     */
    private fun videoClick(videoId: Int) = activity?.let { fragActivity ->
        if (dtmAuth.isLoggedIn()) startVideo(videoId)
        else MaterialDialog(fragActivity).apply {
            message(R.string.dialog_auth_message)
            positiveButton(R.string.dialog_ok) { dtmAuth.startUserFlow(fragActivity) {
                when (it) {
                    true -> startVideo(videoId)
                    false -> Toast.makeText(fragActivity, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                    // A null result from the login flow neither plays the video nor shows a toast.
                    null -> {}
                }
            } }
            negativeButton(R.string.dialog_cancel) {}
            show()
        }
    }

    private fun startVideo(videoId: Int) {
        Intent(context, PlayerActivity::class.java).apply {
            // PlayerActivity must read the id under this same key.
            putExtra("ARG_VIDEO_ID", videoId)
        }.also { startActivity(it)  }
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        // The spinner is shown only when loading has finished and DTM is selected, so showing the
        // list never reveals it for the other categories.
        spinner.visibility = if (!show && currentSelection == catDTM) View.VISIBLE else View.GONE
        tvRv.visibility = if (!show) View.VISIBLE else View.GONE
        progressBar.visibility = if (!show) View.GONE else View.VISIBLE
    }
}
