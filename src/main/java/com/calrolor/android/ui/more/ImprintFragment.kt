/*
 * Shows one legal page on its own screen. onCreateView inflates the layout and makes the back
 * button pop the navigation stack. It then observes LegalViewModel's legal LiveData and calls
 * fetchPage last, which subclasses override to choose the page. Each emitted status switches
 * between the progress bar and the header, and fills the content text with either the page or an
 * error string.
 */
package com.calrolor.android.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.SettingsLegalBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
open class ImprintFragment : Hilt_ImprintFragment() {

    private var binding: SettingsLegalBinding? = null
    protected val viewModel: LegalViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsLegalBinding.inflate(inflater, container, false)

        binding!!.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Observed with viewLifecycleOwner, so results only reach this view while it is alive. A
        // SUCCESS with null data just hides the spinner and leaves the text unchanged.
        viewModel.legal.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    showLoading(false)
                    resource.data?.let { legal ->
                        binding!!.header.title.text = legal.title
                        binding!!.legalContent.text = legal.content.styledHtml
                    }
                }
                Status.LOADING -> showLoading(true)
                Status.ERROR -> {
                    showLoading(false)
                    binding!!.legalContent.setText(R.string.error_content)
                }
                else -> {}
            }
        }
        fetchPage()
        return binding?.root
    }

    /**
     * Open so a subclass can load a different page into the same screen. It runs on each view
     * creation, after the observer is attached.
     */
    open fun fetchPage() {
        viewModel.fetchImprint()
    }

    /**
     * Spinner and header alternate: true shows the progress bar and hides the header, false does
     * the reverse. Both calls do nothing once binding is null.
     */
    private fun showLoading(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.header?.root?.visibility = if (show) View.GONE else View.VISIBLE
    }
}
