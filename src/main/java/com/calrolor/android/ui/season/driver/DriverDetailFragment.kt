/*
 * Shows one driver's profile screen from the slug passed in the fragment arguments. observeVm
 * subscribes to the view model's detail LiveData and then asks it to fetch. Each emitted status
 * switches the progress bar against the scroll view, and a successful result feeds populateUI.
 * populateUI fills the text fields, loads images through Glide and reveals the socials, gallery
 * and text sections only when data for them exists. The nullable binding is the shared state, and
 * every helper reaches its views through it.
 */
package com.calrolor.android.ui.season.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calrolor.android.R
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.Driver
import com.calrolor.android.data.model.api.DriverModule
import com.calrolor.android.data.model.api.Socials
import com.calrolor.android.databinding.FragmentDriverDetailBinding
import com.calrolor.android.helpers.Utils
import com.calrolor.android.ui.sso.DTMAuth
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.Drawable
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DriverDetailFragment : Hilt_DriverDetailFragment() {

    /**
     * Hilt sets this through its setter when the fragment is injected, so it is ready by the time
     * onCreateView runs.
     */
    @set:Inject
    lateinit var dtmAuth: DTMAuth

    /**
     * Set in onCreateView. Helpers reach views only through safe calls, so they do nothing while
     * this is null.
     */
    private var binding: FragmentDriverDetailBinding? = null
    private val viewModel: DriversViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDriverDetailBinding.inflate(inflater, container, false)

        binding?.btnBack?.setOnClickListener { findNavController().popBackStack() }

        // Without a slug the screen pops itself, but the header setup below still runs on the
        // inflated view.
        val slug = arguments?.getString("driver_slug")
        if (slug != null) {
            observeVm(slug)
        } else {
            findNavController().popBackStack()
        }

        if (binding != null) {
            Utils.setupHeader(
                findNavController(),
                dtmAuth,
                resources,
                binding?.toolbar,
                binding?.scrolly
            ) {
                val activity = this.activity
                if (activity != null) {
                    // Only an explicit false result shows the toast; true or null stays silent.
                    dtmAuth.startUserFlow(activity) {
                        if (it == false) {
                            Toast.makeText(activity, "Failed to authenticate", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
        return binding?.root
    }

    private fun observeVm(slug: String) {
        // Using viewLifecycleOwner ties the observer to the view's lifetime, so a recreated view
        // does not stack extra observers.
        viewModel.getDriverDetail().observe(this.viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A SUCCESS with null data only hides the spinner and leaves the fields as
                    // they were.
                    it.data?.let { driver -> populateUI(driver) }
                    showLoading(false)
                }
                Status.LOADING -> {
                    showLoading(true)
                }
                Status.ERROR -> {
                    showLoading(false)
                }
            }
        }

        viewModel.fetchDriverDetail(slug)
    }

    /**
     * Evaluates to the binding or null; callers ignore the result.
     */
    private fun populateUI(driver: Driver) = binding?.apply {

        // Basic info
        image.let {
            Glide.with(it)
                .load(driver.currDriverSeason?.image?.resized(900))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        progress.visibility = View.GONE
                        return false
                    }

                })
                .placeholder(R.drawable.dummy_avatar)
                .into(it)
        }
        firstname.text = driver.firstName
        lastname.text = driver.lastName
        countryBall.let {
            Glide.with(it)
                .load(driver.country?.appCountryFlag?.url)
                .into(it)
        }
        // Load team manufacturer icon
        teamIcon.let {
            Glide.with(it)
                .load(driver.team?.manufacturer?.image?.url)
                .error(R.drawable.placeholder_round)
                .into(it)
        }
        teamname.text = driver.team?.name
        age.text = driver.age.toString()
        debut.text = driver.appDtmDebut
        career.text = driver.appCareer

        // Socials
        driver.appDriverSocialMedia?.let { buildSocials(it) }

        // Car image
        val carInfoImage = driver.currDriverSeason?.car?.carInfoImage
        // The thumbnail loads the 900-resized variant, but the tap handler below passes the
        // unresized url to the viewer.
        Glide.with(car)
            .load(carInfoImage?.resized(900))
            .into(car)
        car.setOnClickListener {
            findNavController().navigate(R.id.imageViewer, bundleOf("url" to carInfoImage?.url))
        }

        // Gallery
        driver.moduleSets.firstOrNull()?.modules
            ?.firstOrNull { it.moduleName == "VerticalSlider" }?.let {
                binding?.apply {
                    this.galleryHeader.apply {
                        root.visibility = View.VISIBLE
                        title.text = it.headline
                    }
                }

                // Build gallery
                buildGallery(it)
            }

        // QnA
        driver.moduleSets.firstOrNull()?.modules
            ?.firstOrNull { it.moduleName == "ModuleText" }?.let {
                qnaHeader.apply {
                    root.visibility = View.VISIBLE
                    title.text = it.headline
                }

                // A missing styledHtml sets the text to null, which clears the view instead of
                // keeping older text.
                qna.text = it.text?.styledHtml?.let { styledHtml ->
                    Utils.bulleted(
                        styledHtml,
                        resources
                    )
                }
            }
    }

    private fun buildSocials(socialData: Socials) = binding?.socials?.apply {
        instagram.setup(socialData.instagramUrl)
        facebook.setup(socialData.facebookUrl)
        twitter.setup(socialData.twitterUrl)
        tiktok.setup(socialData.tiktokUrl)
        twitch.setup(socialData.twitchUrl)
        btnWWW.setup(socialData.wwwUrl)
    }

    // Shows the social link view and opens the url on tap; hidden when there is no url
    private fun View.setup(url: String?) {
        if (url != null) {
            visibility = View.VISIBLE
            setOnClickListener {
                Utils.linkOut(url)
            }
            // Any one non-null link reveals the whole socials container. If all six urls are null,
            // the container and the buttons keep their layout visibility.
            binding?.socials?.root?.visibility = View.VISIBLE
        }
    }

    private fun buildGallery(module: DriverModule) = binding?.apply {
        // Items without an image are dropped. For example, 5 items of which 2 lack images give 3
        // thumbnails. An empty result still installs an adapter, while null items install none.
        module.items?.mapNotNull { it.image }?.let {
            gallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A tap on a thumbnail opens the shared image viewer with that image's source as the
            // "url" argument.
            gallery.adapter = DriverGalleryAdapter(ArrayList(it)) { src ->
                findNavController().navigate(R.id.imageViewer, bundleOf("url" to src))
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (binding != null) {
            // The progress bar and the scroll content are always shown one at a time, never both.
            binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.scrolly?.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
    }
}
