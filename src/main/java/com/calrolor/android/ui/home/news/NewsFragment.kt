/*
 * Shows news items in a RecyclerView and opens the tapped one on the detail screen. onCreateView
 * inflates the binding and sets up the header and list. It then starts observing the view model's
 * news and asks for all race series, passing the personal flag from the arguments. While loading,
 * the progress bar takes the list's place; newInstance stores that flag in the arguments.
 */
package com.calrolor.android.ui.home.news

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
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentNewsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The news list of the home feed, or with [personal] the news matching the saved preference tags
 * (the News tab of MyDTM). A tap opens the article.
 */
@AndroidEntryPoint(Fragment::class)
class NewsFragment : Hilt_NewsFragment() {

    private val viewModel: NewsViewModel by viewModels()

    private var binding: FragmentNewsBinding? = null

    /**
     * The adapter's click callback passes the clicked value as detail_id to the newsDetails
     * destination.
     */
    private val mAdapter = NewsAdapter {
        findNavController().navigate(R.id.newsDetails, bundleOf("detail_id" to it))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsBinding.inflate(inflater, container, false)

        binding?.apply {
            header.title.setText(R.string.news_title)
            newsRv.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }

        viewModel.news.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Null data is passed on as an empty list, and the spinner hides once the
                    // items reach the adapter.
                    mAdapter.addItems(it.data ?: listOf())
                    showLoading(false)
                }
                Status.LOADING -> showLoading(true)
                // An error only hides the spinner and shows the list again, with whatever it
                // already holds.
                Status.ERROR -> showLoading(false)
            }
        }
        // Without arguments, or without the personal key, the flag is false.
        viewModel.setRaceSeries(RaceSeries.All, arguments?.getBoolean(ARG_PERSONAL) ?: false)
        return binding?.root
    }

    private fun showLoading(show: Boolean) = binding?.apply {
        newsRv.isVisible = !show
        progressBar.isVisible = show
    }

    companion object {
        private const val ARG_PERSONAL = "personal"

        fun newInstance(personal: Boolean) = NewsFragment().apply {
            arguments = bundleOf(ARG_PERSONAL to personal)
        }
    }
}
