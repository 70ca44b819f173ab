/*
 * Shows one hero page for a stage: a looping video or a resized image, a headline, a subheadline
 * and one button per stage link. It starts empty, and addItems swaps in a stage and rebinds. A
 * button whose url holds the grid address calls the deeplink lambda. Any other button opens its
 * link through Utils.linkOut, with internal links built from the loaded globals.
 */
package com.calrolor.android.ui.home.stage

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calrolor.android.DtmApp
import com.calrolor.android.data.model.Stage
import com.calrolor.android.databinding.ItemHeroBinding
import com.calrolor.android.databinding.ViewStageButtonBinding
import com.calrolor.android.helpers.Utils

class StageAdapter(
    private var mData: Stage? = null, private val deeplink: () -> Unit
) : RecyclerView.Adapter<StageAdapter.VH>() {

    /**
     * With one fixed item, a full data-set change is enough to rebind the page with the new stage.
     */
    fun addItems(data: Stage) {
        mData = data
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemHeroBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(mData)
    }

    /**
     * There is always one page, even before data arrives. Binding then gets null and leaves the
     * views as inflated.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class VH(private val binding: ItemHeroBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: Stage?
        ) = with(binding) {
            data?.run {
                // A stage video takes precedence. The image loads only when there is no video, and
                // it prefers the mobile media over the general media.
                if (stageVideo != null) {
                    loadHeroVideo(heroVideo, stageVideo!!.url)
                } else {
                    Glide.with(binding.root)
                        .load((stageMediaMobile ?: stageMedia).resized(900))
                        .into(heroImage)
                }

                heroTitle.text = stageHeadline
                subheadline.text = stageSubheadline

                // Clears the buttons of any earlier bind, so rebinding the same holder does not
                // duplicate them.
                buttonsContainer.removeAllViews()
                data.stageButtons.forEach { link ->
                    val binding = ViewStageButtonBinding.inflate(
                        LayoutInflater.from(root.context), buttonsContainer, false
                    )
                    binding.btnCta.text = link.title
                    binding.btnCta.setOnClickListener {
                        val url = link.url
                        // Grid links are handled inside the app
                        if (url.contains("https://grid.example")) {
                            deeplink()
                        } else {
                            // An internal link needs the page address of the loaded globals.
                            val target = if (link.external) link.url
                            else (DtmApp.globals?.pageUrl ?: return@setOnClickListener) +
                                "${DtmApp.locale}/${link.url}"
                            Utils.linkOut(target)
                        }
                    }
                    buttonsContainer.addView(binding.root)
                }
            }
        }

        private fun loadHeroVideo(heroVideo: VideoView, url: String) {
            try {
                heroVideo.setVideoURI(Uri.parse(url))
                heroVideo.setOnPreparedListener { mp ->
                    val videoRatio = mp.videoWidth / mp.videoHeight.toFloat()
                    val screenRatio = heroVideo.width / heroVideo.height.toFloat()
                    val scale = videoRatio / screenRatio
                    if (scale >= 1f) {
                        heroVideo.scaleX = scale
                    } else {
                        heroVideo.scaleY = 1f / scale
                    }
                    mp.isLooping = true
                }
                heroVideo.start()
                heroVideo.visibility = View.VISIBLE
            } catch (ex: Exception) {
                // Playback errors are ignored
            }
        }
    }
}
