/*
 * Builds the default player control overlay. onCreateControls inflates the controls layout and
 * passes each button, label, time bar and track picker to the AVVPlayerControlBinding, along with
 * the drawables and skin to use. It then returns the inflated root to the caller. An
 * AVVPlayerControlVisibilityV2 wraps the root and its control container, and every visibility
 * change it reports goes back to the binding. An observer attached to the binding shows the
 * settings button only when tracks exist, and drives the visibility helper while the time bar is
 * dragged. The two settings buttons swap the settings panel with the control background.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.tracks.AVVTracks
import ag.sportradar.avvplayer.util.AVVLog

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import kotlinx.android.synthetic.main.avv_videoplayer_controls.view.*

class AVVDefaultControlOverlay : AVVControlOverlayDelegate {
    override fun onCreateControls(
        parent: ViewGroup,
        controlBinding: AVVPlayerControlBinding,
        mediaControllable: MediaControllable,
        modeControllable: AVVModeControllable,
        config: AVVConfig
    ): View {
        val context = parent.context
        // attachToRoot is false, so inflate returns the layout root itself and only takes layout
        // params from parent; placing it in a hierarchy is up to the receiver of the returned
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.avv_videoplayer_controls, parent, false)

        // The cast throws ClassCastException if the layout's root is not a ViewGroup;
        // controlViewContainer comes from the synthetic accessors of the same inflated layout.
        val playerControlVisibility = AVVPlayerControlVisibilityV2(view as ViewGroup,view.controlViewContainer, 500, 3000)
        playerControlVisibility.visibilityChangeListener = object :
            AVVPlayerControlVisibilityV2.ControlVisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                // Each change reported by the helper is handed on unchanged to the binding.
                controlBinding.onControlsVisibilityChanged(visible)
            }
        }

        // bind play/pause button
        controlBinding.bindPlayPauseButton(
            view.playPauseButton,
            R.drawable.ic_avv_play,
            R.drawable.ic_avv_pause,
            config.skin
        )
        controlBinding.bindFullscreenButton(
            view.fullscreenButton,
            R.drawable.ic_avv_fullscreen_enter,
            R.drawable.ic_avv_fullscreen_exit
        )
        controlBinding.bindLiveIndicatorView(
            view.liveindicator,
            R.drawable.ic_avv_live_indicator,
            config.skin
        )
        // The remaining controls are bound with config.skin, except the Chromecast button, which
        // is bound without one.
        controlBinding.bindPromotionButton(view.promoButton, config.skin)
        controlBinding.bindChromecastButton(view.chromecast)
        controlBinding.bindTimeBar(view.timeBar, config.skin)
        controlBinding.bindDurationView(view.duration, config.skin)
        controlBinding.bindPositionView(view.position, config.skin)
        controlBinding.bindFastForwardButton(view.fastForwardButton, config.skin)
        controlBinding.bindRewindButton(view.rewindButton, config.skin)
        // Audio, subtitle and quality pickers all build their entries from
        // R.layout.avv_item_language, each with its own title view and group.
        controlBinding.bindAudioSelectionView(
            view.languageTitle,
            view.languageGroup,
            R.layout.avv_item_language,
            config.skin
        )
        controlBinding.bindSubtitleSelectionView(
            view.subtitleTitle,
            view.subtitleGroup,
            R.layout.avv_item_language,
            config.skin
        )
        controlBinding.bindQualitySelectionView(
            view.qualityTitle,
            view.qualityGroup,
            R.layout.avv_item_language,
            config.skin
        )


        // Acts only while the panel is GONE: it shows the panel and hides controlBackground in one
        // step, and a tap while the panel is open changes nothing.
        view.settingsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (view.settingContainer.visibility == View.GONE) {
                    view.settingContainer.visibility = View.VISIBLE
                    view.controlBackground.visibility = View.GONE
                }
            }
        })

        // Mirror of the settings button, going only from VISIBLE back to GONE and restoring
        // controlBackground.
        view.closeSettingsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (view.settingContainer.visibility == View.VISIBLE) {
                    view.settingContainer.visibility = View.GONE
                    view.controlBackground.visibility = View.VISIBLE
                }
            }
        })

        // show or hide settings button dependent on available language, subtitle or quality tracks
        controlBinding.attachPlayerControlsObserver(object :
            AVVDefaultPlayerControlsObserver() {
            override fun onTracksChanged(tracks: AVVTracks) {
                // The button stays hidden only when all three lists are empty; a single audio
                // track with no subtitles or bitrates still makes it visible.
                val hasNoTracks = tracks.audioTracks.isEmpty() && tracks.subtitleTracks.isEmpty() && tracks.bitrateTracks.isEmpty()
                view.settingsButton.isVisible = hasNoTracks.not()
                // Every bitrate track is logged under the VideoTracks tag on each tracks change.
                tracks.bitrateTracks.forEach { AVVLog.d("VideoTracks", it.toString()) }
            }

            override fun onTimeBarScrubStart(progressMs: Long) {
                // A drag calls show(true) here and its release calls hideAfterDelay() below, so
                // these two callbacks must stay paired.
                playerControlVisibility.show(true)
            }

            override fun onTimeBarScrubStop(progressMs: Long) {
                playerControlVisibility.hideAfterDelay()
            }
        })

        return view
    }

   override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
        mediaControllable: MediaControllable,
        config: AVVConfig?
    ) {
    }
}
