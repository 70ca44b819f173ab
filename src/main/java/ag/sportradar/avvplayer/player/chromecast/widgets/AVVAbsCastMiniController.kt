/*
 * An abstract fragment that shows a mini controller for the current Cast media. onCreateView
 * inflates the subclass layout hidden and builds a UIMediaController on the hosting activity. It
 * binds view visibility, title, smart subtitle, root click, play/pause and the thumbnail to that
 * controller, and skips each binding whose view or controller is null. While resumed, progress
 * updates from AVVCastConnection set the progress bar. The controller is disposed and cleared in
 * onDestroyView.
 */
package ag.sportradar.avvplayer.player.chromecast.widgets

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastConnection
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgress
import ag.sportradar.avvplayer.player.chromecast.connection.AVVCastMediaProgressListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

abstract class AVVAbsCastMiniController : Fragment(), AVVCastMediaProgressListener {

    /**
     * Captured in onCreateView and written from the progress callback.
     */
    private var progressBar: ProgressBar? = null
    /**
     * Kept so onDestroyView can dispose the bindings made on it.
     */
    private var mediaController: UIMediaController? = null
    private val drawableSet = DrawableSet()

    abstract val layoutId: Int

    /**
     * Subclasses find these views inside the inflated root; a null return skips that binding.
     */
    abstract fun getProgressBar(rootView: View): ProgressBar?

    abstract fun getTitleTextView(rootView: View): TextView?
    abstract fun getSubTitleTextView(rootView: View): TextView?
    abstract fun getPlayPause(rootView: View): ImageView?
    abstract fun getIconImageView(rootView: View): ImageView?

    abstract fun setDrawables(drawableSet: DrawableSet)

    inner class DrawableSet(
        var playDrawable: Int = R.drawable.cast_ic_mini_controller_play,
        var pauseDrawable: Int = R.drawable.cast_ic_mini_controller_pause,
        var stopDrawable: Int = R.drawable.cast_ic_mini_controller_stop
    )

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when the fragment has no activity; every binding is then skipped. It is disposed
        // with the view.
        val controller = activity?.let { UIMediaController(it) }.also { mediaController = it }
        val view = inflater.inflate(layoutId, parent, false)
        // Starts hidden; the visibility binding below shows it while a media session is active and
        // uses GONE otherwise.
        view.visibility = View.GONE

        // Runs before the drawables are resolved, so subclass changes apply.
        setDrawables(drawableSet)

        progressBar = getProgressBar(view)

        controller?.bindViewVisibilityToMediaSession(view, View.GONE)
        getTitleTextView(view)?.let { controller?.bindTextViewToMetadataOfCurrentItem(it, MediaMetadata.KEY_TITLE) }
        getSubTitleTextView(view)?.let { controller?.bindTextViewToSmartSubtitle(it) }

        setRootViewClickBehaviour(view, controller)

        // The context check guards the force-unwraps below; a new ProgressBar serves as the
        // loading indicator.
        if (context != null) {
            val playPause = getPlayPause(view)
            if (playPause != null && controller != null) {
                controller.bindImageViewToPlayPauseToggle(
                    playPause,
                    ContextCompat.getDrawable(context!!, drawableSet.playDrawable)!!,
                    ContextCompat.getDrawable(context!!, drawableSet.pauseDrawable)!!,
                    ContextCompat.getDrawable(context!!, drawableSet.stopDrawable)!!,
                    ProgressBar(context!!),
                    true
                )
            }
        }

        // The thumbnail size comes from dimension resources and goes into ImageHints; the
        // placeholder shows until an image loads.
        val desiredWidthInPx: Int = resources
            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_width)
        val desiredHeightInPx: Int = resources
            .getDimensionPixelSize(R.dimen.cast_mini_controller_icon_height)
        getIconImageView(view)?.let {
            controller?.bindImageViewToImageOfCurrentItem(
                it,
                ImageHints(ImagePicker.IMAGE_TYPE_MINI_CONTROLLER_THUMBNAIL, desiredWidthInPx, desiredHeightInPx),
                R.drawable.cast_album_art_placeholder
            )
        }
        return view
    }

    override fun onDestroyView() {
        mediaController?.dispose()
        mediaController = null
        super.onDestroyView()
    }

    /**
     * Open so a subclass can replace the default of launching the expanded controller on a root
     * tap.
     */
    open fun setRootViewClickBehaviour(rootView: View, mediaController: UIMediaController?) {
        mediaController?.bindViewToLaunchExpandedController(rootView)
    }

    override fun onPause() {
        AVVCastConnection.getInstance().removeMediaProgressListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        AVVCastConnection.getInstance().addMediaProgressListener(this)
    }

    override fun onCastMediaProgressUpdate(progress: AVVCastMediaProgress) {
        // For example, 30,000 of 120,000 ms gives 25; ProgressBar's default max of 100 fits this
        // scale unless the layout sets another.
        val progressPercent = (progress.currentPosition.toDouble() / progress.duration * 100).toInt()
        progressBar?.setProgress(progressPercent)
    }
}
