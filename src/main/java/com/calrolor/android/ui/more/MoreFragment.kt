/*
 * Builds the More screen. onCreateView inflates the layout, sets the two section titles and points
 * each option row at a navigation destination. It shows or hides the race PDF row based on
 * EventViewModel's pdfModel. It also sets up the toolbar header with a callback that starts the
 * DTMAuth user flow and reports failure with a toast. Only the binding is held between calls.
 */
package com.calrolor.android.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentMoreBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.event.EventViewModel
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class MoreFragment : Hilt_MoreFragment() {
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    private val viewModel by viewModels<EventViewModel>()
    private var binding: FragmentMoreBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMoreBinding.inflate(inflater, container, false)

        binding!!.headerFavs.title.setText(R.string.more_fav)
        binding!!.headerMore.title.setText(R.string.more_misc)

        binding!!.optionOnboarding.setOnClickListener {
            findNavController().navigate(R.id.fragmentOnboarding)
        }

        binding!!.optionPush.setOnClickListener {
            findNavController().navigate(R.id.settingsPush)
        }

        binding!!.optionImprint.setOnClickListener {
            findNavController().navigate(R.id.settingsImprint)
        }

        binding!!.optionPrivacy.setOnClickListener {
            findNavController().navigate(R.id.settingsPrivacy)
        }

        viewModel.pdfModel.observe(viewLifecycleOwner) {
            val url = it.data?.url
            // A null or empty URL hides the row. Otherwise the listener is replaced on each
            // emission, so a click opens the URL from the latest emission.
            if (!url.isNullOrEmpty()) {
                binding?.optionRacePDF?.also {
                    it.setOnClickListener {
                        Utils.linkOut(url)
                    }
                    it.visibility = View.VISIBLE
                }
            } else {
                binding?.optionRacePDF?.visibility = View.GONE
            }
        }

        Utils.setupHeader(findNavController(), dtmAuth, resources, binding?.toolbar, null) {
            // activity is null when the fragment is detached, and then the callback starts
            // nothing.
            activity?.let { a ->
                dtmAuth.startUserFlow(a) {
                    // Only a false result shows the toast; any other result, including success,
                    // stays silent.
                    if(it == false) {
                        Toast.makeText(a, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return binding?.root
    }
}
