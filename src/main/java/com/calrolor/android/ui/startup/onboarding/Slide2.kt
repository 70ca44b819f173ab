/*
 * Second onboarding page that inflates its layout and embeds PushFragment.newInstance(true) into
 * that layout's togglesFragment container.
 */
package com.calrolor.android.ui.startup.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calrolor.android.R
import com.calrolor.android.databinding.SlideOnboarding2Binding
import com.calrolor.android.ui.more.PushFragment

class Slide2 : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SlideOnboarding2Binding.inflate(inflater, container, false)

        // childFragmentManager makes the embedded fragment belong to this slide, and replace keeps
        // a single fragment in the container when the view is created again.
        childFragmentManager.beginTransaction().replace(R.id.togglesFragment, PushFragment.newInstance(true)).commit()

        return binding.root
    }
}
