/*
 * Shows a three-page onboarding pager with a zoom-out page transform, a sized page indicator and a
 * skip button. OnboardingAdapter maps pager positions to Slide1, Slide2 and Slide3. Skip stores
 * "onboarding_seen" as true, which SplashScreen reads on later launches to go straight to
 * MainActivity, then finishes this activity and opens MainActivity.
 */
package com.calrolor.android.ui.startup.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentOnboardingBinding
import com.calrolor.android.helpers.ZoomOutPageTransformer
import com.pixplicity.easyprefs.library.Prefs

class OnboardingFragment : Fragment() {
    private var binding: FragmentOnboardingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)

        binding?.apply {
            binding?.pagerOnboarding?.setAdapter(OnboardingAdapter())
            binding?.pagerOnboarding?.setPageTransformer(ZoomOutPageTransformer())

            // getDimension returns the resource value converted to pixels, which is what the
            // indicator's slider sizes receive.
            pageIndicator.setSliderHeight(pageIndicator.resources.getDimension(R.dimen.indicatorHeight));
            pageIndicator.setSliderWidth(pageIndicator.resources.getDimension(R.dimen.indicatorWidth));
            pageIndicator.setupWithViewPager(pagerOnboarding);

            btnSkip.setOnClickListener {
                startApp()
            }
        }

        return binding?.root
    }

    private fun startApp() {
        activity?.let {
            // The flag is written only when an activity is attached; with a null activity the
            // click changes nothing.
            Prefs.putBoolean("onboarding_seen", true)
            // Finishing this activity means pressing back in MainActivity does not return to
            // onboarding; the launch below still works on the finishing activity.
            it.finish()

            it.startActivity(Intent(it, MainActivity::class.java))
        }
    }

    inner class OnboardingAdapter : FragmentStateAdapter(this@OnboardingFragment) {
        override fun createFragment(position: Int): Fragment {
            // Positions 0 and 1 map directly, and any other position falls to Slide3; with an item
            // count of 3 that is only position 2.
            return when (position) {
                0 -> Slide1()
                1 -> Slide2()
                else -> Slide3()
            }
        }
        override fun getItemCount() = 3
    }
}
