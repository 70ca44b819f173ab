/*
 * Builds a screen with a two-tab pager, news on the first tab and preferences on the second. A
 * toolbar above it is set up through Utils.setupHeader with the injected DTMAuth. The header
 * callback starts DTMAuth's user flow on the hosting activity and shows a toast when that flow
 * reports failure.
 */
package com.calrolor.android.ui.mydtm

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
import com.calrolor.android.databinding.FragmentMydtmBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.home.news.NewsFragment
import com.calrolor.android.ui.sso.DTMAuth
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MyDtmFragment : Hilt_MyDtmFragment() {
    private var binding: FragmentMydtmBinding? = null

    /**
     * Hilt sets this before onCreateView runs; onCreateView passes it to the header setup and uses
     * it to start the user flow.
     */
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMydtmBinding.inflate(inflater, container, false)
        binding?.apply {
            btnBack.setOnClickListener { findNavController().popBackStack() }

            vpMyDtm.adapter = MyDtmAdapter()
            vpMyDtm.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                /**
                 * Select the matching tab as soon as a page is selected
                 */
                override fun onPageSelected(position: Int) {
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            })

            // The title choice must match createFragment: position 0 is news, and any other
            // position is preferences.
            TabLayoutMediator(tabLayout, vpMyDtm) { tab, position ->
                tab.setText(if (position == 0) R.string.mydtm_news else R.string.mydtm_prefs)
            }.attach()

            Utils.setupHeader(findNavController(), dtmAuth, resources, binding?.toolbar, null) {
                // If the fragment is no longer attached to an activity, the tap does nothing.
                activity?.let {
                    // Only an explicit false result shows the failure toast.
                    dtmAuth.startUserFlow(it) { success ->
                        if (success == false) Toast.makeText(it, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        return binding?.root
    }

    /**
     * The page fragments are owned by this fragment, so they follow its lifecycle rather than the
     * activity's.
     */
    inner class MyDtmAdapter : FragmentStateAdapter(this@MyDtmFragment) {
        /**
         * Fixed at two pages; the tab titles assume there are no more.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                NewsFragment.newInstance(true)
            } else {
                PreferencesFragment()
            }
        }
    }
}
