/*
 * Shows partners in two lists, with premium ones in a two-column grid and the rest in a vertical
 * list, both fed by one PartnerViewModel result. onCreateView inflates the binding, gives each
 * RecyclerView its own PartnerAdapter, then starts observing and fetching. On success the list is
 * split by premiumPartner between the two adapters. Loading and error states only toggle the
 * progress bar against the regular list. The binding is nullable, so calls after onDestroyView do
 * nothing.
 */
package com.calrolor.android.ui.home.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.databinding.FragmentPartnersBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PartnerFragment : Hilt_PartnerFragment() {

    private val viewModel: PartnerViewModel by viewModels()

    private var binding: FragmentPartnersBinding? = null

    /**
     * The premium adapter only ever receives premium partners, so every one of its rows uses the
     * image-only layout.
     */
    private val mAdapterPremium = PartnerAdapter()
    private val mAdapter = PartnerAdapter()

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPartnersBinding.inflate(inflater, container, false)

        binding?.apply {
            header.title.setText(R.string.partners_title)

            partnersRvPremium.run {
                adapter = mAdapterPremium
                layoutManager = GridLayoutManager(context, 2)
            }

            partnersRv.run {
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // This runs after both adapters are attached, so the first delivered result has
            // somewhere to go.
            observeVm()
        }
        return binding?.root
    }

    private fun observeVm() {
        // Because the observer is tied to the view's lifecycle, it is removed when the view is
        // destroyed, and a fresh one is added on the next onCreateView.
        viewModel.partners.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // If a success result carries null data, both adapters keep their current
                    // items, but the progress bar is still hidden.
                    it.data?.run {
                        // For example, partners [A premium, B, C] give the grid [A] and the list
                        // [B, C].
                        mAdapterPremium.addItems(filter { partner -> partner.premiumPartner })
                        mAdapter.addItems(filter { partner -> !partner.premiumPartner })
                    }
                    showLoading(false)
                }
                Status.LOADING -> {
                    showLoading(true)
                }
                Status.ERROR -> {
                    showLoading(false)
                }
                else -> {}
            }
        }

        // A new fetch is started every time the view is created.
        viewModel.fetchPartners()
    }

    /**
     * Returns the binding, or null when the view is gone, in which case nothing changes.
     */
    private fun showLoading(show: Boolean) = binding?.apply {
        partnersRv.visibility = if (show) View.GONE else View.VISIBLE
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the view tree.
        binding = null
    }
}
