/*
 * Shows one event's details, fetched by the slug passed in the fragment arguments. onCreateView
 * inflates the binding, wires the back button and header, then subscribes to the view model's
 * eventDetail and asks it to fetch. Each emitted Result is routed by its status to showLoading or
 * populateUI. The binding field is shared by every method that touches views and is cleared in
 * onDestroyView, so results that arrive late return early instead of touching a destroyed view.
 */
package com.calrolor.android.ui.event

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.calrolor.android.R
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.EventDetail
import com.calrolor.android.databinding.FragmentEventDetailBinding
import com.calrolor.android.helpers.EventFormatter
import com.calrolor.android.helpers.Utils
import com.calrolor.android.helpers.glide.ImageHelper
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class EventDetailFragment : Hilt_EventDetailFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why every reader checks it
     * first.
     */
    private var binding: FragmentEventDetailBinding? = null
    private val viewModel: EventViewModel by viewModels()

    @set:Inject
    lateinit var dtmAuth: DTMAuth


    /*
    || View setup
    */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEventDetailBinding.inflate(inflater, container, false)

        binding?.btnBack?.setOnClickListener {
            findNavController().popBackStack()
        }

        // Pull slug arg and fetch details from VM
        val eventSlug = arguments?.getString("event_slug")
            // Without a slug nothing is observed or fetched, but the view is still inflated and
            // returned while the pop is pending.
            if (eventSlug != null) observeVm(eventSlug)
            else findNavController().popBackStack() // no slug, go back

        // Setup header
        if (binding != null) {
            Utils.setupHeader(
                findNavController(),
                dtmAuth,
                resources,
                binding?.toolbar,
                binding?.scrolly
            ) {
                // The DTMAuth user flow starts only when an activity is attached, and the toast
                // appears only when the callback reports exactly false.
                activity?.let { ctx ->
                    dtmAuth.startUserFlow(ctx) { success ->
                        if (success == false) {
                            Toast.makeText(ctx, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding dropped, populateUI and showLoading can detect the destroyed view, and
        // the old view tree is not held.
        binding = null
    }

    /*
    || Observe
     */
    private fun observeVm(eventSlug: String) {
        // Bound to viewLifecycleOwner so the observer goes away with the view; it is registered
        // before the fetch is triggered.
        viewModel.eventDetail.observe(viewLifecycleOwner) { result ->
            observeVmResult(result)
        }

        viewModel.fetchEventDetails(eventSlug)
    }

    /*
    || Handle case based on result status (success, loading, error)
     */
    private fun observeVmResult(result: Result<EventDetail?>) {
        // A SUCCESS with null data only hides the spinner, and ERROR also reveals the scroller
        // with whatever it held, without any error message.
        when (result.status) {

            // Handle success
            Status.SUCCESS -> {

                // Render
                result.data?.let { populateUI(it) }

                // Hide
                showLoading(false)
            }

            // Handle loading, error
            Status.LOADING -> showLoading(true)
            Status.ERROR -> showLoading(false)
            else -> { }
        }
    }

    /*
    || Populate event detail
    */
    private fun populateUI(eventDetail: EventDetail) {

        // Early return if view is gone
        val b = binding ?: return

        // ----- H E A D L I N E -----
        val countrySvg = eventDetail.country.appCountryFlag.url // url for country ball
        Glide.with(b.countryBall)
            .load(countrySvg)
            .into(b.countryBall)

        b.eventDate.text =
            EventFormatter.dateRangeDay(eventDetail.startTime, eventDetail.endTime) + " " +
                    EventFormatter.dateRangeMonth(eventDetail.startTime, eventDetail.endTime)


        val eLoc = eventDetail.name // name, ALWAYS FOLLOWS number
        // Zero-padded to two digits, so 3 becomes "03" and 12 stays "12".
        val eNum = String.format("%02d", eventDetail.eventNumber)
        val green = ResourcesCompat.getColor(resources, R.color.brightGreen, null)
        val head = SpannableStringBuilder()
        // The exclusive end keeps the span on the number alone, so the space and name appended
        // next keep the default colour; for "03 Name" only "03" is green.
        head.append(eNum, ForegroundColorSpan(green), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        head.append(" ").append(eLoc)
        b.eventLocation.text = head

        // Circuit (SVG)
        ImageHelper.loadSvg(b.circuit, eventDetail.racetrack.circuit.url)

        // Details
        b.btnTickets.setOnClickListener { Utils.linkOut(eventDetail.ticketUrl) }
        b.topline.text = eventDetail.introTopline
        b.headline.text = eventDetail.introHeadline

        //----- T E A S E R -----
        b.introText.text = Utils.bulleted(
            eventDetail.introText.styledHtml,
            resources
        )
    }

    // Helper to show/hide loading state
    private fun showLoading(show: Boolean) {

        // Early return if view is gone
        val b = binding ?: return

        // spin and hide scroller
        b.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // The spinner and the scroller are always opposite: loading hides the content, and any
        // other call shows it.
        b.scrolly.visibility = if (show) View.GONE else View.VISIBLE
    }
}
