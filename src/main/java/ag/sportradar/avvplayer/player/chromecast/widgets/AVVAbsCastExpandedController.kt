/*
 * An abstract activity that shows an expanded controller for the media playing in the current Cast
 * session. onCreate closes the activity when there is no session or remote media client. Otherwise
 * it inflates the subclass layout and lets the subclass swap the drawables in DrawableSet. It
 * binds play/pause and mute through UIMediaController, wires the seek buttons and seek bar to
 * AVVCastConnection, and fills the texts and background image from the media metadata. While
 * resumed, progress updates from AVVCastConnection drive the position, duration and seek bar. The
 * isSeeking flag, shared by the seek bar listener and the progress callback, stops those updates
 * from moving the bar while the user drags it.
 */
package ag.sportradar.avvplayer.player.chromecast.widgets

import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastConnection
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgress
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgressListener
import ag.sportradar.avvplayer.util.AVVLog
import ag.sportradar.avvplayer.util.fromMillisToReadableDuration

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.android.gms.common.images.WebImage
import com.squareup.picasso.Picasso

abstract class AVVAbsCastExpandedController : AppCompatActivity(), AVVCastMediaProgressListener {

    /**
     * Inflated in onCreate, and only after the session check passes.
     */
    abstract val layoutId: Int

    /**
     * Every view is nullable, and every setup step and progress update skips a null view.
     */
    abstract val backgroundImageView: ImageView?
    abstract val titleTextView: TextView?
    abstract val subTitleTextView: TextView?
    abstract val deviceTextView: TextView?
    abstract val muteButton: ImageView?
    abstract val playPause: ImageView?
    abstract val rewindButton: ImageView?
    abstract val forwardButton: ImageView?
    abstract val seekBar: SeekBar?
    abstract val positionTextView: TextView?
    abstract val durationTextView: TextView?

    private var isSeeking = false

    /**
     * A single instance, so newPosition survives from the drag callbacks to the release callback.
     */
    private val videoSeekBarChangeListener = VideoSeekBarChangeListener()
    /**
     * Holds the defaults until setDrawables runs in onCreate, before any drawable is loaded, so a
     * subclass can override them.
     */
    private val drawableSet = DrawableSet()

    /**
     * Drawable resource ids, mutable so a subclass can replace any of them.
     */
    inner class DrawableSet(
        var playDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_avv_play,
        var pauseDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_avv_pause,
        var stopDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_media_stop_light,
        var muteDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_avv_volume_mute,
        var forwardDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_avv_fast_forward,
        var rewindDrawable: Int = ag.sportradar.avvplayer.R.drawable.ic_avv_fast_rewind
    )

    /**
     * Zero means no extra style; any other value is applied over the activity theme in getTheme.
     */
    open fun getThemeStyleRes(): Int = 0

    abstract fun setDrawables(drawableSet: DrawableSet)

    /**
     * Looked up from the shared CastContext on each access, so the session and client below are
     * read fresh every time.
     */
    protected val sessionManager: SessionManager
        get() = CastContext.getSharedInstance(this).sessionManager

    private val currentCastSession: CastSession?
        get() = sessionManager.currentCastSession

    private val remoteMediaClient: RemoteMediaClient?
        get() = currentCastSession?.remoteMediaClient

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)

        // Without a session and media client there is nothing to control.
        if (currentCastSession == null || remoteMediaClient == null) {
            // Returning before setContentView leaves no view inflated or bound.
            finish()
            return
        }

        setContentView(layoutId)

        val controller = UIMediaController(this)

        setDrawables(drawableSet)

        muteButton?.setImageDrawable(ContextCompat.getDrawable(this, drawableSet.muteDrawable))

        forwardButton?.setImageDrawable(ContextCompat.getDrawable(this, drawableSet.forwardDrawable))
        rewindButton?.setImageDrawable(ContextCompat.getDrawable(this, drawableSet.rewindDrawable))

        // The three drawables are force-unwrapped, so each id must resolve; no loading indicator
        // view is given.
        playPause?.let {
            controller.bindImageViewToPlayPauseToggle(
                it,
                ContextCompat.getDrawable(this, drawableSet.playDrawable)!!,
                ContextCompat.getDrawable(this, drawableSet.pauseDrawable)!!,
                ContextCompat.getDrawable(this, drawableSet.stopDrawable)!!,
                null,
                false
            )
        }
        muteButton?.let {
            controller.bindImageViewToMuteToggle(it)
        }

        // Each tap seeks 20,000 ms (20 seconds); rewind mirrors this backwards.
        forwardButton?.setOnClickListener {
            AVVCastConnection.getInstance().seekForward(20_000)
        }
        rewindButton?.setOnClickListener {
            AVVCastConnection.getInstance().seekBackward(20_000)
        }

        seekBar?.setOnSeekBarChangeListener(videoSeekBarChangeListener)
        // Progress is in thousandths of the duration; for example, 250 of 1000 on a 600,000 ms
        // item is 150,000 ms.
        seekBar?.max = 1000

        // These run once in onCreate, so the texts and image are not refreshed later from this
        // class.
        setDeviceTitle()
        setBackgroundImage()
        setTitle()
        setSubTitle()
    }

    override fun onPause() {
        // The listener is registered only between onResume and onPause, so a paused activity gets
        // no updates.
        AVVCastConnection.getInstance().removeMediaProgressListener(this)
        super.onPause()
    }

    override fun onResume() {
        AVVCastConnection.getInstance().addMediaProgressListener(this)
        super.onResume()
    }

    /**
     * Loads the first metadata image through Picasso; with no client, metadata, images or URL it
     * leaves the view as it is.
     */
    private fun setBackgroundImage() {
        if (backgroundImageView == null) {
            return
        }

        val remoteMediaClient: RemoteMediaClient? = remoteMediaClient
        val mediaInfo = remoteMediaClient?.mediaInfo
        val metadata = mediaInfo?.metadata

        val images: List<WebImage>? = if (remoteMediaClient != null && mediaInfo != null && metadata != null) {
            metadata.images
        } else {
            null
        }

        if (images != null && images.isNotEmpty() && images.size > 0) {
            val image = images[0]
            val url = image.url
            if (url != null) {
                Picasso.get().load(url).into(backgroundImageView)
            }
        }
    }

    /**
     * A missing client, media info, metadata or value gives an empty text.
     */
    protected fun getExtraFromRemoteMediaClient(key: String): String =
        remoteMediaClient?.mediaInfo?.metadata?.getString(key).orEmpty()

    private fun setTitle() {
        titleTextView?.text = getExtraFromRemoteMediaClient(MediaMetadata.KEY_TITLE)
    }

    private fun setSubTitle() {
        subTitleTextView?.text = getExtraFromRemoteMediaClient(MediaMetadata.KEY_SUBTITLE)
    }

    private fun setDeviceTitle() {
        // With no session or device, the name falls back to an empty string.
        deviceTextView?.text = getString(ag.sportradar.avvplayer.R.string.this_video_is_playing_on, castDeviceName)
    }

    private val castDeviceName: String
        get() = CastContext.getSharedInstance(this).sessionManager
            .currentCastSession
            ?.castDevice
            ?.friendlyName
            ?: ""

    private inner class VideoSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

        /**
         * The target position in milliseconds, computed while dragging and used on release.
         */
        internal var newPosition: Long = 0

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Set only for user changes, so programmatic progress set from updates does not
                // start a seek.
                isSeeking = true
                // Multiplying before dividing keeps precision; for example, duration 3,600,000 ms
                // at progress 500 gives 1,800,000 ms.
                newPosition = AVVCastConnection.getInstance().currentCastProgress.duration * progress / 1000L
                positionTextView?.text = (newPosition.toInt()).fromMillisToReadableDuration()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // No need do anything on start of the touch
        }

        /**
         * Seeks once, on release, if the thumb was moved. Clearing isSeeking lets progress updates
         * drive the bar again.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (!isSeeking) return
            isSeeking = false
            AVVCastConnection.getInstance().seekTo(newPosition)
            AVVLog.i("DEV_CAST", "seekTo: ${newPosition.toInt().fromMillisToReadableDuration()}")
        }
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (getThemeStyleRes() != 0) {
            // With force set to true, the style overrides attributes the base theme already
            // defines.
            theme.applyStyle(getThemeStyleRes(), true)
        }
        return theme
    }

    override fun onCastMediaProgressUpdate(progress: AVVCastMediaProgress) {
        // Skipped while dragging so the bar and position text keep showing the user's choice.
        if (!isSeeking) {
            if (progress.isLiveStream) {
                // Shows position minus duration, e.g. 50,000 − 60,000 = −10,000 ms, and the live
                // label replaces the duration.
                positionTextView?.text = (progress.currentPosition - progress.duration).fromMillisToReadableDuration()
                durationTextView?.setText(ag.sportradar.avvplayer.R.string.avv_live)
            } else {
                positionTextView?.text = (progress.currentPosition).fromMillisToReadableDuration()
                durationTextView?.text = (progress.duration).fromMillisToReadableDuration()
            }

            seekBar?.let {
                // The bar is hidden during a break and shown otherwise.
                it.visibility = if (progress.isBreak) View.GONE else View.VISIBLE
                // The guard avoids division by zero; for example, 90,000 of 360,000 ms gives
                // progress 250.
                if (progress.duration > 0) {
                    it.progress = (progress.currentPosition * 1000L / progress.duration).toInt()
                }
            }
        }
    }
}
