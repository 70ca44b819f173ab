/*
 * Embeds the standings list as a child fragment inside the stats screen.
 */
package com.calrolor.android.ui.standings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentStatsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StatsFragment: Hilt_StatsFragment() {

    private var binding: FragmentStatsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStatsBinding.inflate(
            inflater, container, false
        )

        // newInstance with no argument passes -1, so the full standings are shown and the list's
        // own vertical scrolling stays off.
        childFragmentManager.beginTransaction()
            .replace(R.id.standingsContainer, StandingsFragment.newInstance())
            .commit()

        return binding?.root
    }
}
