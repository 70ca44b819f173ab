/*
 * Runs an onboarding screen that pages through preference questions. On view creation it
 * subscribes to the view model's prefData and then starts the fetch. Each LOADING, SUCCESS or
 * ERROR result toggles the spinner. A success also hands the key-sorted questions back to the view
 * model and builds one pager page per question. Next advances pages until the last one, where it
 * sends the collected answers and opens the main app, while Skip opens the app directly without
 * sending anything.
 */
package com.calrolor.android.ui.mydtm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentPersonalizeBinding
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PersonalizeFragment : Hilt_PersonalizeFragment() {
    /**
     * Nullable and only read through safe calls, so a callback that fires when no view is inflated
     * does nothing.
     */
    private var binding: FragmentPersonalizeBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation and
     * holds the answers that Next sends.
     */
    private val viewModel: PreferenceViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalizeBinding.inflate(inflater, container, false)
        binding?.btnSkip?.setOnClickListener { startApp() }
        observeVm()
        return binding?.root
    }

    private fun observeVm() {
        viewModel.prefData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // A null payload becomes an empty list, which yields a pager with zero pages.
                    val data = result.data ?: arrayListOf()
                    // The view model gets a sorted copy, while the page count comes from the
                    // unsorted list; both have the same size.
                    viewModel.setQuestions(data.sortedBy { it.key })
                    binding?.let {
                        it.pagerPreferences.adapter = PrefsPager(data.size)
                        it.pageIndicator.setSliderHeight(
                            it.pageIndicator.resources.getDimension(
                                R.dimen
                                    .indicatorHeight
                            )
                        )
                        it.pageIndicator.setSliderWidth(
                            it.pageIndicator.resources.getDimension(
                                R.dimen
                                    .indicatorWidth
                            )
                        )
                        // Linked only after the adapter is set, so the indicator sees the final
                        // page count.
                        it.pageIndicator.setupWithViewPager(it.pagerPreferences)

                        // On the last page the answers are sent and the app starts, otherwise go to the next page
                        it.btnNext.setOnClickListener { _ ->
                            if (it.pagerPreferences.currentItem == (it.pagerPreferences.adapter?.itemCount
                                    ?: 0) - 1
                            ) {
                                // sendAnswers launches a coroutine and returns at once, so
                                // startApp runs without waiting for the upload.
                                viewModel.sendAnswers()
                                startApp()
                            } else {
                                // With 3 pages, indexes 0 and 1 land here and move forward by one,
                                // and index 2 takes the branch above. A missing adapter makes the
                                // target -1, so every click lands here.
                                it.pagerPreferences.currentItem =
                                    it.pagerPreferences.currentItem + 1
                            }
                        }
                        // The spinner is hidden only after the pager, indicator and button are
                        // fully configured.
                        showLoading(false)
                    }
                }
                Status.LOADING -> {
                    showLoading(true)
                }
                Status.ERROR -> {
                    // The pager and Next reappear, keeping whatever adapter they already had.
                    showLoading(false)
                    //TODO: manage error
                }
            }

        }
        // Runs on every view creation, so a recreated view triggers a new fetch after
        // re-observing.
        viewModel.fetchPreferenceData()

    }

    /**
     * Does nothing when detached from an activity. Otherwise it marks onboarding as seen, finishes
     * the host and starts MainActivity from it.
     */
    private fun startApp() {
        activity?.let {
            Prefs.putBoolean("onboarding_seen", true)
            it.finish()
            it.startActivity(Intent(it, MainActivity::class.java))
        }
    }

    private fun showLoading(show: Boolean) {
        binding?.let {
            // The progress bar is visible exactly when the pager and Next are hidden, and the
            // reverse.
            it.progressBar.visibility = if (show) View.VISIBLE else View.GONE
            it.pagerPreferences.visibility = if (!show) View.VISIBLE else View.GONE
            it.btnNext.visibility = if (show) View.GONE else View.VISIBLE
        }
    }


    /**
     * The page count is fixed at construction, so each successful result installs a new adapter.
     */
    inner class PrefsPager(private val pages: Int) : FragmentStateAdapter(this@PersonalizeFragment) {
        override fun getItemCount(): Int {
            return pages
        }

        override fun createFragment(position: Int): Fragment {
            // Each page is built from its index alone.
            return QuestionFragment.newInstance(position)
        }

    }


}
