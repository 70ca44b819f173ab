/*
 * Shows one news article. It reads a slug and an id from the arguments, asks NewsViewModel to
 * fetch the detail and renders it when the observed state reports success, while a progress bar
 * follows the loading, success and error states. populateUI sets the header image and headline,
 * merges the four module lists into one list sorted by each block's order, and adds one inflated
 * view per block through buildModule. Blocks it does not recognise add nothing. The header setup
 * can also start the user sign-in flow and shows a toast when that fails.
 */
package com.calrolor.android.ui.home.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.GalleryModule
import com.calrolor.android.data.model.api.ImageTextModule
import com.calrolor.android.data.model.api.ModuleBlock
import com.calrolor.android.data.model.api.NewsDetail
import com.calrolor.android.data.model.api.TextModule
import com.calrolor.android.databinding.BlockGalleryBinding
import com.calrolor.android.databinding.BlockImageTextBinding
import com.calrolor.android.databinding.BlockTextBinding
import com.calrolor.android.databinding.FragmentNewsDetailBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NewsDetailFragment : Hilt_NewsDetailFragment() {

    /**
     * The binding is set in onCreateView, and populateUI and showLoading use safe calls, so they
     * do nothing while it is null.
     */
    private var binding: FragmentNewsDetailBinding? = null

    @set:Inject lateinit var dtmAuth: DTMAuth

    private val viewModel: NewsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewsDetailBinding.inflate(inflater, container, false)
        binding?.btnBack?.setOnClickListener { findNavController().popBackStack() }

        // Without either value the article can't be resolved; pop the back stack.
        val slug = arguments?.getString("detail_slug")
        val id   = arguments?.getString("detail_id")
        if (slug == null && id == null) {
            findNavController().popBackStack()
        } else {
            observeVm(slug, id)
        }

        binding?.let { b ->
            Utils.setupHeader(findNavController(), dtmAuth, resources, b.toolbar, b.scrolly) {
                // The flow starts only while the fragment has a host activity. Only an explicit
                // false result shows the toast.
                activity?.let { ctx ->
                    dtmAuth.startUserFlow(ctx) { isAuth ->
                        if (isAuth == false) Toast.makeText(ctx, "Failed to authenticate", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        return binding?.root
    }

    private fun observeVm(slug: String?, id: String?){
        viewModel.details.observe(viewLifecycleOwner){
            when(it.status){
                Status.LOADING -> showLoading(true)
                Status.SUCCESS -> {
                    // A success with null data only hides the spinner and leaves the current
                    // content as it is.
                    it.data?.let { data -> populateUI(data) }
                    showLoading(false)
                }
                Status.ERROR -> {
                    showLoading(false)
                }
                else -> {}
            }
        }

        viewModel.fetchNewsDetail(slug, id)
    }

    private fun populateUI(detail: NewsDetail)=binding?.apply {
        this.articleImage.let { Glide.with(this.root).load(detail.image.resized(900)).into(it) }
        this.articleTitle.text = detail.headline

        // sortedBy returns a new, stable-sorted list. For example, a text block and a gallery
        // block that both have order 2 keep this insertion order, so the text block shows first.
        val blocks = ArrayList<ModuleBlock>().also {
            it.addAll(detail.textModules)
            it.addAll(detail.imageTextModules)
            it.addAll(detail.galleryModules)
            it.addAll(detail.videoModules)
        }.sortedBy { it.order }

        // Clearing first stops a second success result from adding its blocks below the blocks
        // from the last one.
        this.blockContainer.removeAllViews()

        blocks.forEach()
        {
            buildModule(it, this.blockContainer)?.let { view -> this.blockContainer.addView(view) }
        }
    }

    /**
     * Views are inflated unattached, and populateUI adds them. Video modules and any other type
     * reach the null branch, so they are skipped.
     */
    private fun buildModule(block: ModuleBlock, parent: ViewGroup): View? = when (block) {
        is TextModule -> BlockTextBinding.inflate(LayoutInflater.from(context), parent, false)
            .also { it.textBlock.text = Utils.bulleted(block.text.styledHtml, resources) }.root

        is ImageTextModule -> BlockImageTextBinding.inflate(LayoutInflater.from(context), parent, false).also {
            it.textBlock.text = Utils.bulleted(block.text.styledHtml, resources)
            Glide.with(it.image).load(block.image.url).into(it.image)
        }.root

        is GalleryModule -> BlockGalleryBinding.inflate(LayoutInflater.from(context), parent, false).root

        else -> null
    }

    /**
     * GONE hides the bar and also frees its layout space.
     */
    private fun showLoading(show: Boolean)=binding?.apply {
        this.progressBar.visibility = if(show) View.VISIBLE else View.GONE
    }
}
