/*
 * Last onboarding page, where the register and login buttons both start the same DTMAuth user
 * flow. A true result pops the current navigation destination and navigates to
 * fragmentPersonalize, false shows a short failure toast, and a null result does nothing.
 */
package com.calrolor.android.ui.startup.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.databinding.SlideOnboarding3Binding
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class Slide3 : Hilt_Slide3() {
    /**
     * The injection annotation targets the setter, so Hilt fills this property through it; openSSO
     * reads it, so it must be set before a click.
     */
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SlideOnboarding3Binding.inflate(inflater, container, false)
        binding.btnRegister.setOnClickListener {
            openSSO()
        }
        binding.btnLogin.setOnClickListener {
            openSSO()
        }
        return binding.root
    }

    private fun openSSO() {
        activity?.let {
            dtmAuth.startUserFlow(it) { success ->
                if (success == true) onSuccess()
                else if (success == false) Toast.makeText(it, "Failed to authenticate", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onSuccess() {
        // Popping first means back from the personalize screen does not return to this
        // destination.
        findNavController().popBackStack() // Remove from backstack
        findNavController().navigate(R.id.fragmentPersonalize)
    }
}
