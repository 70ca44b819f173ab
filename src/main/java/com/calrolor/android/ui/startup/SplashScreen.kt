package com.calrolor.android.ui.startup

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.databinding.SplashBinding
import com.pixplicity.easyprefs.library.Prefs

class SplashScreen: Fragment() {
    private var binding: SplashBinding? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SplashBinding.inflate(inflater, container, false)

        // After 2000 ms, users with "onboarding_seen" set go straight to MainActivity and this
        // activity finishes; everyone else moves on to onboarding. A view destroyed before then
        // cancels it; a recreated view waits anew.
        handler.postDelayed({
            if (Prefs.getBoolean("onboarding_seen", false)) {
                activity?.let {
                    it.startActivity(Intent(it, MainActivity::class.java))
                    it.finish()
                }
            } else {
                // Popping first keeps the splash off the back stack, so Back from onboarding does
                // not land here again.
                findNavController().popBackStack() // Remove from backstack
                findNavController().navigate(R.id.fragmentOnboarding)
            }
        }, 2000)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }
}
