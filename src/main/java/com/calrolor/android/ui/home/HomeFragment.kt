/*
 * Builds the home screen as a feed of child fragments. The view model emits an ordered widget
 * list, and on each emission the fragment removes its current child fragments and adds one new
 * fragment per widget into the feed container. It also sets up the shared header, whose action
 * starts the sign-in flow.
 */
package com.calrolor.android.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.data.model.HomeWidget
import com.calrolor.android.databinding.FragmentHomeBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.event.EventFragment
import com.calrolor.android.ui.event.timetable.TimeTableFragment
import com.calrolor.android.ui.home.news.NewsFragment
import com.calrolor.android.ui.home.partner.PartnerFragment
import com.calrolor.android.ui.home.stage.StageFragment
import com.calrolor.android.ui.season.result.ResultLinkFragment
import com.calrolor.android.ui.sso.DTMAuth
import com.calrolor.android.ui.standings.StandingsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Nullable so that populateUI can stop early when no view exists.
     */
    private var binding: FragmentHomeBinding? = null
    private val homeViewModel: HomeViewModel by viewModels()

    @set:Inject
    lateinit var dtmAuth: DTMAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // Uses the view's lifecycle owner, so updates stop once the view is destroyed. Each
        // emission rebuilds the whole feed, and clearing first keeps old and new widgets from
        // piling up.
        homeViewModel.widgets.observe(viewLifecycleOwner) {
            clearFragments()
            populateUI(it)
        }

        // The trailing lambda is the header's action. It needs a host activity, so it does nothing
        // while the fragment is detached.
        Utils.setupHeader(findNavController(), dtmAuth, resources, binding?.toolbar, binding?.scrolly) {
            activity?.let {
                dtmAuth.startUserFlow(it) { success ->
                    if (success == false) {
                        Toast.makeText(it, "Failed to authenticate", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

        }
        return binding?.root
    }

    /**
     * Returns the filled container, or null when there is no binding; the caller ignores the
     * result.
     */
    private fun populateUI(widgets: List<HomeWidget>): LinearLayoutCompat? {
        val container = binding?.feedContainer ?: return null
        container.removeAllViews()

        // Each widget gets its own transaction, in list order. The when has no else branch, so any
        // new widget value must be mapped here before the code compiles.
        widgets.forEach { widget ->
            childFragmentManager.beginTransaction().add(
                R.id.feedContainer, when (widget) {
                    HomeWidget.STAGE -> StageFragment()
                    HomeWidget.LIVE -> TimeTableFragment()
                    HomeWidget.EVENT -> EventFragment()
                    HomeWidget.RESULT -> StandingsFragment.newInstance(4)
                    HomeWidget.NEWS -> NewsFragment()
                    HomeWidget.PARTNER -> PartnerFragment()
                    HomeWidget.RESULT_LINK -> ResultLinkFragment()
                }
            ).commit()
        }

        return container
    }

    /**
     * Removes every child fragment, committing one transaction per fragment. The returned manager
     * goes unused.
     */
    private fun clearFragments(): FragmentManager {
        val fragmentManager = childFragmentManager
        for (fragment in fragmentManager.fragments) {
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        return fragmentManager
    }
}
