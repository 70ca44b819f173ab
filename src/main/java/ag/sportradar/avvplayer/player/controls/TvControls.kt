/*
 * Builds the TV control overlay and maps remote-control keys to playback and overlay visibility.
 * onCreateControls inflates the layout, binds each control view through the given binding, and
 * creates the visibility helper over the inner container, which starts its auto-hide timer at
 * once. onKeyDown then drives both the media and that helper, so keys pressed before
 * onCreateControls runs still reach the media but leave the overlay untouched because the helper
 * is null.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class TvControls: AVVControlOverlayDelegate {
    /**
     * Null until onCreateControls runs; each call replaces it with a helper for the newly inflated
     * views.
     */
    var avvPlayerControlVisibilityV2: AVVPlayerControlVisibilityV2? = null

    override fun onCreateControls(parent: ViewGroup,
                                  controlBinding: AVVPlayerControlBinding,
                                  mediaControllable: MediaControllable,
                                  modeControllable: AVVModeControllable,
                                  config: AVVConfig): View {

        val contentView = LayoutInflater.from(parent.context).inflate(R.layout.tv_videoplayer_controls, parent, false)

        val playPauseButton = contentView.findViewById<ImageView>(R.id.playPauseButton)
        controlBinding.bindPlayPauseButton(playPauseButton, R.drawable.ic_avv_play, R.drawable.ic_avv_pause, config.skin)

        val liveIndicatorView = contentView.findViewById<ImageView>(R.id.liveindicator)
        controlBinding.bindLiveIndicatorView(liveIndicatorView, R.drawable.ic_avv_live_indicator, config.skin)

        val fullscreenButton = contentView.findViewById<ImageView>(R.id.fullscreenButton)
        controlBinding.bindFullscreenButton(fullscreenButton, R.drawable.ic_avv_fullscreen_enter, R.drawable.ic_avv_fullscreen_exit)

        val promotionButton = contentView.findViewById<TextView>(R.id.promoButton)
        controlBinding.bindPromotionButton(promotionButton, config.skin)

        val avvTimebar = contentView.findViewById<AVVTimebar>(R.id.timeBar)
        controlBinding.bindTimeBar(avvTimebar, config.skin)

        val durationView = contentView.findViewById<TextView>(R.id.duration)
        controlBinding.bindDurationView(durationView, config.skin)

        val positionView = contentView.findViewById<TextView>(R.id.position)
        controlBinding.bindPositionView(positionView, config.skin)


        val controlViewContainer = contentView.findViewById<ConstraintLayout>(R.id.controlViewContainer)
        // The whole inflated view is the click target that toggles visibility, while only
        // controlViewContainer fades and goes GONE, so taps still land after the controls hide;
        // the fade takes 500 ms and the display time is 3000 ms.
        avvPlayerControlVisibilityV2 = AVVPlayerControlVisibilityV2(contentView as ViewGroup, controlViewContainer, 500, 3000)
        avvPlayerControlVisibilityV2?.visibilityChangeListener = object: AVVPlayerControlVisibilityV2.ControlVisibilityListener {
            // Runs at the start of every fade in or out, so the parental lock is hidden at the
            // first visibility change unless the binding is an ad binding.
            override fun onVisibilityChanged(visible: Boolean) {
                // hide the parental lock after time
                val isAdVisible = controlBinding is AVVPlayerControlBindingAd
                if (controlBinding.parentalLockView?.isVisible == true && !isAdVisible) {
                    controlBinding.parentalLockView?.isInvisible = true
                }
            }
        }

        return contentView
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?, mediaControllable: MediaControllable, config: AVVConfig?) {
        when (keyCode) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (mediaControllable.isPlaying()) {
                    mediaControllable.pause()
                    // Pausing locks the controls on screen by clearing the pending auto-hide,
                    // while playing fades them out at once if they are shown.
                    avvPlayerControlVisibilityV2?.show(true)
                } else {
                    mediaControllable.play()
                    avvPlayerControlVisibilityV2?.hide()
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                avvPlayerControlVisibilityV2?.show(false)
                // Falls back to 10 seconds when config or its timeSkip is missing; show(false)
                // restarts the auto-hide timer only when the controls were hidden, and otherwise
                // the running timer is left as it is.
                mediaControllable.fastForward((config?.timeSkip?.seekButtonSeconds ?: 10) * 1000L)
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                avvPlayerControlVisibilityV2?.show(false)
                mediaControllable.rewind((config?.timeSkip?.seekButtonSeconds ?: 10) * 1000L)
            }
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                avvPlayerControlVisibilityV2?.toggle()
            }
            else -> {}
        }
    }
}
