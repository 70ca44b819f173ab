/*
 * Builds the preferences screen from its view binding and wires two buttons: one logs the user out
 * through the injected DTMAuth and then leaves the screen by popping the navigation back stack,
 * and the other navigates to the personalize destination.
 */
package com.calrolor.android.ui.mydtm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentPreferencesBinding
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PreferencesFragment : Hilt_PreferencesFragment() {

    private var binding: FragmentPreferencesBinding? = null
    private val viewModel: PreferenceViewModel by viewModels()

    @set:Inject
    lateinit var dtmAuth: DTMAuth

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreferencesBinding.inflate(inflater, container, false).apply {
            btnLogout.setOnClickListener {
                dtmAuth.logout()
                findNavController().popBackStack()
            }
            btnPersonalize.setOnClickListener {
                findNavController().navigate(R.id.fragmentPersonalize)
            }
        }
        return binding?.root
    }
}
