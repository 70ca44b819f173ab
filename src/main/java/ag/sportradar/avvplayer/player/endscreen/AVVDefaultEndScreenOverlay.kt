/*
 * Builds the end-screen view shown after playback, picking one of three layouts by the parent's
 * converted width. Each layout shows the finished stream's image and replays it on tap. The normal
 * and large layouts also show the first related video as the next video, and the large one lists
 * the other related videos horizontally. The normal and large builders store their countdown views
 * in the public fields, which onCountdownTick and onCountdownNotAvailable then update; while the
 * fields are null those calls change nothing.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.config.AVVPlayerConfigConvertible
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.RelatedVideoRecyclerViewAdapter
import ag.sportradar.avvplayer.player.ui.PxTpDpConverter
import ag.sportradar.avvplayer.util.AVVUrlUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

class AVVDefaultEndScreenOverlay : AVVEndScreenOverlayDelegate {

    /**
     * Set by inflateNormalEndScreen and inflateLargeEndScreen to the views of the last such layout
     * inflated; inflating the mini layout leaves them as they were.
     */
    var countdownContainer: ViewGroup? = null
    var countdownTextView: TextView? = null
    var countdownStopButton: TextView? = null

    /**
     * One-second ticks, matching the division by 1000 when the remaining time is shown.
     */
    override val countDownIntervalMs: Long
        get() = 1000

    override fun onCountdownStarted() {
    }

    override fun onCountdownTick(milliesUntilNextVideo: Long) {
        countdownTextView?.let {
            // Integer division drops the fraction, so 9500 ms shows 9 and anything under 1000 ms
            // shows 0; the number is passed as a string format argument.
            it.text = it.context.getString(R.string.next_video_starts_in, (milliesUntilNextVideo / 1000).toInt().toString())
        }
    }

    override fun onCountdownNotAvailable() {
        // GONE frees the container's layout space, whereas the stop button only makes it INVISIBLE
        // and keeps the space.
        hideCountdown()
    }

    override fun onCreateEndscreen(
        parent: ViewGroup,
        avvConfig: AVVConfig,
        callback: AVVEndscreenCallback
    ): View {
        // parent.width is in pixels and is converted before the thresholds apply: a converted 250
        // gives the mini layout, 300 to 900 inclusive the normal one, and 901 the large one. A
        // parent not yet laid out has width 0 and gets the mini layout.
        val containerWidth = PxTpDpConverter.convert(parent.width)
        return if (containerWidth < 300) {
            inflateMiniEndScreen(
                parent,
                avvConfig,
                callback
            )
        } else if (containerWidth > 900) {
            inflateLargeEndScreen(
                parent,
                avvConfig,
                callback
            )
        } else {
            inflateNormalEndScreen(
                parent,
                avvConfig,
                callback
            )
        }
    }

    private fun inflateMiniEndScreen(
        parent: ViewGroup,
        avvConfig: AVVConfig,
        callback: AVVEndscreenCallback
    ): View {
        val endScreenView = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_endscreen_mini, parent, false)

        val imageView = endScreenView.findViewById<ImageView>(R.id.imageView)
        loadImage(avvConfig.streamMetaData.image, imageView)

        endScreenView.findViewById<ImageView>(R.id.previewPlay).setOnClickListener {
            callback.replayVideo()
        }

        // The mini layout has no countdown views, so the countdown is stopped as soon as the view
        // is built.
        callback.stopCountdown()

        return endScreenView
    }

    private fun loadImage(imageUrl: String, imageView: ImageView) {
        // An empty or invalid URL falls back to a black drawable, so an unusable URL still puts an
        // image into the view.
        if(imageUrl.isNotEmpty() && AVVUrlUtil.isValidUrl(imageUrl)) {
            Picasso.get().load(imageUrl).into(imageView)
        } else {
            Picasso.get().load(R.drawable.black_16_9).into(imageView)
        }
    }

    private fun inflateNormalEndScreen(
        parent: ViewGroup,
        avvConfig: AVVConfig,
        callback: AVVEndscreenCallback
    ): View {
        val endScreenView = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_endscreen_normal, parent, false)

        val watchAgainFrame = endScreenView.findViewById<ViewGroup>(R.id.watchAgainFrame)
        val nextVideoFrame = endScreenView.findViewById<ViewGroup>(R.id.nextVideoFrame)
        countdownContainer = endScreenView.findViewById(R.id.countdownContainer)
        countdownTextView = endScreenView.findViewById(R.id.countdownText)
        countdownStopButton = endScreenView.findViewById(R.id.stopCountdownButton)

        // Stopping hides the countdown with INVISIBLE, which keeps its space in the layout.
        countdownStopButton?.setOnClickListener {
            callback.stopCountdown()
            countdownContainer?.visibility = View.INVISIBLE
        }

        fillRelatedVideoView(
            watchAgainFrame,
            avvConfig.streamMetaData.image,
            avvConfig.streamMetaData.title
        ) {
            callback.replayVideo()
        }

        // The first related video is the next video; with an empty list the next-video frame keeps
        // whatever the layout defines.
        avvConfig.endScreen.getNextVideo()?.let { nextVideo: AVVRelatedVideo ->
            fillRelatedVideoView(nextVideoFrame, nextVideo.image, nextVideo.title) {
                callback.selectRelatedVideo(nextVideo)
            }
        }

        return endScreenView
    }

    private fun inflateLargeEndScreen(
        parent: ViewGroup,
        avvConfig: AVVConfig,
        callback: AVVEndscreenCallback
    ): View {
        val endScreenView = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_endscreen_large, parent, false)

        val watchAgainFrame = endScreenView.findViewById<ViewGroup>(R.id.watchAgainFrame)
        val nextVideoFrame = endScreenView.findViewById<ViewGroup>(R.id.nextVideoFrame)
        val relatedVideoList = endScreenView.findViewById<RecyclerView>(R.id.relatedVideoList)
        countdownContainer = endScreenView.findViewById(R.id.countdownContainer)
        countdownTextView = endScreenView.findViewById(R.id.countdownText)
        countdownStopButton = endScreenView.findViewById(R.id.stopCountdownButton)

        countdownStopButton?.setOnClickListener {
            callback.stopCountdown()
            countdownContainer?.visibility = View.INVISIBLE
        }

        fillRelatedVideoView(
            watchAgainFrame,
            avvConfig.streamMetaData.image,
            avvConfig.streamMetaData.title
        ) {
            callback.replayVideo()
        }

        avvConfig.endScreen.getNextVideo()?.let { nextVideo ->
            fillRelatedVideoView(nextVideoFrame, nextVideo.image, nextVideo.title) {
                callback.selectRelatedVideo(nextVideo)
            }
        }

        // Each related video item takes a quarter of the list width
        val relatedVideoLayoutManager: LinearLayoutManager =
            object : LinearLayoutManager(parent.context) {
                // RecyclerView calls this for each child's params. Setting the width to a quarter
                // of the layout manager's own width and returning true keeps the params from being
                // replaced. For example, a 1200-pixel list gives 300-pixel items, with integer
                // division rounding down.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    if (lp != null) {
                        lp.width = width / 4
                    }
                    return true
                }
            }
        relatedVideoLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        relatedVideoList.layoutManager = relatedVideoLayoutManager
        val recyclerViewAdapter = RelatedVideoRecyclerViewAdapter(
            1,
            callback
        )

        // Skips the first related video, which is already shown in the next-video frame, so it is
        // not listed twice.
        val relatedVideos = avvConfig.endScreen.getRelatedVideosWithoutNextVideo()
        recyclerViewAdapter.relatedVideos = relatedVideos
        relatedVideoList.adapter = recyclerViewAdapter
        return endScreenView
    }

    /**
     * Expects parent to contain relatedVideoImage and relatedVideoTitle children; the whole frame,
     * not only the image, receives the click listener.
     */
    private fun fillRelatedVideoView(
        parent: ViewGroup,
        imageUrl: String,
        title: String,
        onClickListener: View.OnClickListener
    ) {
        val imageView = parent.findViewById<ImageView>(R.id.relatedVideoImage)
        val titleTextView = parent.findViewById<TextView>(R.id.relatedVideoTitle)
        loadImage(imageUrl, imageView)

        titleTextView.text = title
        parent.setOnClickListener(onClickListener)
    }

    override fun onRelatedVideoSelected(relatedVideo: AVVRelatedVideo): AVVPlayerConfigConvertible? {
        // A video without configLink yields null instead of a config.
        return relatedVideo.configLink?.let { AVVConfigUrl(it) }
    }

    private fun hideCountdown() {
        countdownContainer?.visibility = View.GONE
    }
}
