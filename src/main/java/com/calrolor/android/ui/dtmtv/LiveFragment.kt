/*
 * Shows a header, a list holding at most the first live video from TvViewModel, and a pulsing
 * livestream button. onCreateView inflates the binding, attaches the adapter, then starts
 * observation and the pulse ticker. observeVm maps the LiveData status to loading state and list
 * content. Tapping a video checks DTMAuth and either opens PlayerActivity or asks the user to sign
 * in first.
 */
package com.calrolor.android.ui.dtmtv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentTvLiveBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class LiveFragment : Hilt_LiveFragment() {

    /**
     * Set only in onCreateView, so every access goes through safe calls.
     */
    private var binding: FragmentTvLiveBinding? = null
    @set:Inject
    lateinit var dtmAuth: DTMAuth
    private val viewModel: TvViewModel by viewModels()
    /**
     * Built with the fragment rather than the view, so one adapter instance serves every view this
     * fragment creates.
     */
    private val mAdapter: TvAdapter = TvAdapter { videoClick(it) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTvLiveBinding.inflate(inflater, container, false)

        binding?.apply {
            header.title.text = getString(R.string.live_title)

            liveVideo.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            liveVideo.adapter = mAdapter

            // Runs after the adapter is attached, so the first SUCCESS update already has an
            // adapter to receive it.
            observeVm()

            // Periodically pulse the livestream button
            Utils.tickerFlow(1600)
                .onEach {
                    // Each pulse grows to 1.2x over 800 ms and shrinks back over 800 ms, 1600 ms
                    // in all, the same value passed to tickerFlow. Launching in
                    // viewLifecycleOwner's scope stops the loop when the view is destroyed.
                    btnLivestream.animate().scaleX(1.2f).scaleY(1.2f).setDuration(800).withEndAction {
                        btnLivestream.animate().scaleX(1f).scaleY(1f).setDuration(800).start()
                    }.start()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        return binding?.root
    }

    private fun observeVm() {
        viewModel.liveVideos.observe(viewLifecycleOwner) { videos ->
            when(videos.status) {
                Status.SUCCESS -> {
                    // take(1) keeps at most one video. If data is null, an empty list is added and
                    // the whole fragment root is hidden.
                    val firstVideo = videos.data?.take(1)
                    mAdapter.addItems(firstVideo ?: arrayListOf())
                    binding?.root?.visibility = if (firstVideo.isNullOrEmpty()) View.GONE else View.VISIBLE
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // On error only the progress bar is hidden, and the list content and root
                // visibility stay as they were.
                Status.ERROR -> showLoading(false)
                else -> {}
            }
        }
        // The fetch is requested after the observer is registered, and because observeVm runs from
        // onCreateView, each new view triggers a new fetch.
        viewModel.fetchLiveVideoFeed()

    }

    /**
     * With no attached activity the tap does nothing.
     */
    private fun videoClick(videoId: Int) {
        activity?.let { activity ->
            dtmAuth.let {
                if (it.isLoggedIn()) {
                    startVideo(videoId)
                } else {
                    MaterialDialog(activity).show {
                        message(R.string.dialog_auth_message)
                        positiveButton(R.string.dialog_ok) { _ ->
                            dtmAuth.startUserFlow(activity) { success ->
                                if (success == true) {
                                    startVideo(videoId)
                                } else if (success == false) {
                                    Toast.makeText(activity,
                                        "Failed to authenticate", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        negativeButton(R.string.dialog_cancel) { _ ->

                        }
                    }
                }
            }
        }
    }

    fun startVideo(videoId: Int) {
        val intent = Intent(context, PlayerActivity::class.java)
        intent.putExtra("ARG_VIDEO_ID", videoId)
        startActivity(intent)
    }

    private fun showLoading(show: Boolean) {
        binding?.apply {
            // While loading, the list and the livestream button are hidden and only the progress
            // bar shows.
            liveVideo.visibility = if (show) View.GONE else View.VISIBLE
            btnLivestream.visibility = if (show) View.GONE else View.VISIBLE
            progressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

}
