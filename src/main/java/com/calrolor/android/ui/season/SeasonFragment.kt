/*
 * Shows the season screen as four swipeable pages: a ViewPager2 fed by the inner adapter, with a
 * tab strip tied to it through TabLayoutMediator and a title that follows the selected page.
 * onCreateView inflates the binding and wires the pager, tabs and toolbar header. The header's
 * action starts the injected auth flow against the host activity and shows a toast when that flow
 * reports failure.
 */
package com.calrolor.android.ui.season

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentSeasonBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.season.driver.DriversGridFragment
import com.calrolor.android.ui.season.prov.ProvStatsFragment
import com.calrolor.android.ui.sso.DTMAuth
import com.calrolor.android.ui.standings.StatsFragment
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class SeasonFragment : Hilt_SeasonFragment() {
    /**
     * Hilt fills this through its setter before onCreateView, which reads it when setting up the
     * header.
     */
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    /**
     * Null until onCreateView inflates the layout.
     */
    private var binding: FragmentSeasonBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeasonBinding.inflate(inflater, container, false)
        binding?.let {
            it.vpSeason.adapter = SeasonAdapter()
            // Keeps the tab strip and the title in step with swipes; for example, landing on page
            // 2 selects the third tab and sets the title to season_tab_results_overall.
            it.vpSeason.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    it.tabLayout.selectTab(it.tabLayout.getTabAt(position))
                    it.seasonTitle.setText(
                        when (position) {
                            0 -> R.string.season_tab_events
                            1 -> R.string.season_tab_results
                            2 -> R.string.season_tab_results_overall
                            3 -> R.string.season_tab_drivers
                            else -> R.string.season_tab_drivers
                        }
                    )
                }
            })
            // Labels each tab with the same strings as the title. attach() must run after the
            // pager's adapter is set, because the mediator reads its item count.
            TabLayoutMediator(it.tabLayout, it.vpSeason) { tab, position ->
                tab.setText(
                    when (position) {
                        0 -> R.string.season_tab_events
                        1 -> R.string.season_tab_results
                        2 -> R.string.season_tab_results_overall
                        3 -> R.string.season_tab_drivers
                        else -> R.string.season_tab_drivers
                    }
                )
            }.attach()
        }

        //Initialize Header
        Utils.setupHeader(findNavController(), dtmAuth, resources, binding?.toolbar, null) {
            // If the fragment is no longer attached, the click does nothing.
            activity?.let {
                // Only an explicit false result shows the toast.
                dtmAuth.startUserFlow(it) { result ->
                    if (result == false)
                        Toast.makeText(it, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                }
            }
        }

        return binding?.root
    }

    inner class SeasonAdapter : FragmentStateAdapter(this@SeasonFragment) {
        /**
         * The page order here must match the position-to-string mappings in onCreateView.
         */
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            return when (position){
                0 -> EventGridFragment()
                1 -> ProvStatsFragment()
                2 -> StatsFragment()
                3 -> DriversGridFragment()
                else -> DriversGridFragment()
            }
        }
    }
}
