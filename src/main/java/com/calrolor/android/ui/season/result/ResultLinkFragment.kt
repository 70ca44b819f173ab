/*
 * Inflates the widget layout, sets the header title and wires each button to open its fixed link
 * through Utils.linkOut. The binding is a local, so the fragment holds no view references after
 * onCreateView returns.
 */
package com.calrolor.android.ui.season.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calrolor.android.Constants
import com.calrolor.android.R
import com.calrolor.android.databinding.FragmentResultLinkBinding
import com.calrolor.android.helpers.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The results widget of the home feed: two buttons opening the DTM and the Trophy results pages.
 */
@AndroidEntryPoint(Fragment::class)
class ResultLinkFragment : Hilt_ResultLinkFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentResultLinkBinding.inflate(inflater, container, false)
        binding.header.title.setText(R.string.results_title)
        binding.btnResultsDtm.setOnClickListener { Utils.linkOut(Constants.linkResultsDtm) }
        binding.btnResultsTrophy.setOnClickListener { Utils.linkOut(Constants.linkResultsTrophy) }
        return binding.root
    }
}
