/*
 * First onboarding page that only inflates its layout and returns the root, with no listeners or
 * state, so everything it shows comes from that layout.
 */
package com.calrolor.android.ui.startup.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calrolor.android.databinding.SlideOnboarding1Binding

class Slide1 : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SlideOnboarding1Binding.inflate(inflater, container, false)
        return binding.root
    }
}
