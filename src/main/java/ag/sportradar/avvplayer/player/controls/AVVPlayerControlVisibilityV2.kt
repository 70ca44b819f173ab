package ag.sportradar.avvplayer.player.controls

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup

/**
 * Fades controlsContainerView in and out. A click on toggleView flips it, and after
 * showTimeDuration ms the controls hide again on their own.
 */
class AVVPlayerControlVisibilityV2 (
    toggleView: ViewGroup,
    private val controlsContainerView: ViewGroup,
    private val animationDuration: Long = 500, // ms
    private val showTimeDuration: Long = 3000 // ms
) {


    var visibilityChangeListener: ControlVisibilityListener ?= null

    private var animator: AnimatorSet?= null

    /**
     * Handler() binds to the looper of the constructing thread, so this class must be created on a
     * thread that has one, normally the main thread.
     */
    private val handler = Handler()

    init {
        toggleView.setOnClickListener { this.toggle() }
        // Starts the countdown at construction, so controls that start visible hide after
        // showTimeDuration. If they start hidden, hide() does nothing.
        hideAfterDelay()
    }

    // if the controls are hidden, we need to set all child-views to GONE so that
    // they do not consume touch-event
    private fun setControlViewGone() {
        controlsContainerView.visibility = View.GONE
    }

    // if we show the controls we need to set the child-views to visible to
    // be able to click on them again
    private fun setChildViewsVisible() {
        if (controlsContainerView.visibility != View.VISIBLE) {
            controlsContainerView.visibility = View.VISIBLE
            controlsContainerView.requestLayout()
        }
    }

    // hide the controls after presented for a time
    fun hideAfterDelay() {
        // A zero or negative showTimeDuration turns off auto-hide.
        if (showTimeDuration > 0) {
            // Each call queues another delayed hide. Pending ones are only cleared by
            // removeCallbacksAndMessages in the fade methods and in show(true).
            handler.postDelayed({
                hide()
            }, showTimeDuration)
        }
    }

    // toggle visibility of the video controls
    fun toggle() {
        if (areControlsVisible()) {
            animateFadeOut()
        } else {
            animateFadeIn(false)
        }
    }

    private fun areControlsVisible(): Boolean {
        return controlsContainerView.visibility == View.VISIBLE
    }

    internal fun hide() {
        if (areControlsVisible()) {
            animateFadeOut()
        }
    }

    // show the controls with a fade-in animation; they stay visible if lockVisible == true
    fun show(lockVisible: Boolean) {
        if (!areControlsVisible()) {
            animateFadeIn(lockVisible)
        } else {
            // Already visible: with lockVisible the pending hide is dropped. Without it nothing
            // changes and the running countdown is kept, not restarted.
            if (lockVisible) handler.removeCallbacksAndMessages(null)
        }
    }

    private fun animateFadeIn(lockVisible: Boolean) {
        animator = AnimatorSet()
        animator?.duration = animationDuration

        // add callbacks to do something when starting/ending the animation
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The listener hears about the change when the fade starts, not when it finishes.
                visibilityChangeListener?.onVisibilityChanged(true)
                setChildViewsVisible()
            }

            // The countdown starts after the fade. With 500 ms and 3000 ms, controls disappear
            // 3500 ms after the tap.
            override fun onAnimationEnd(animation: Animator) {
                // hide the controls again if lockVisible == false
                if (!lockVisible) hideAfterDelay()
            }

            override fun onAnimationCancel(animation: Animator) {
                // nothing to do here
            }

            override fun onAnimationRepeat(animation: Animator) {
                // nothing to do here
            }
        })

        // stop all animations before starting the new one
        handler.removeCallbacksAndMessages(null)
        animator!!.cancel()
        animator!!.playTogether(createFadeInAnimator(controlsContainerView))

        animator!!.start()
    }

    private fun animateFadeOut() {
        animator = AnimatorSet()
        animator?.duration = animationDuration

        // add callbacks to do something when starting/ending the animation
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                visibilityChangeListener?.onVisibilityChanged(false)
                setChildViewsVisible()
            }

            // GONE leaves alpha at 0. The next fade-in starts from 0 regardless.
            override fun onAnimationEnd(animation: Animator) {
                setControlViewGone()
            }

            override fun onAnimationCancel(animation: Animator) {
                // nothing to do here
            }

            override fun onAnimationRepeat(animation: Animator) {
                // nothing to do here
            }
        })

        // stop all animations before starting the new one
        handler.removeCallbacksAndMessages(null)
        animator!!.cancel()
        animator!!.playTogether(createFadeOutAnimator(controlsContainerView))

        animator!!.start()
    }

    private fun createFadeInAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    }

    private fun createFadeOutAnimator(view: View): Animator {
        // Starts from the current alpha. A fade-out that interrupts a fade-in continues from where
        // it is instead of jumping.
        return ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f)
    }

    /**
     * Runs the same fade-out as hide(). It has no effect when the controls are already hidden.
     */
    fun hideControlImmediately() {
        if (areControlsVisible()) {
            animateFadeOut()
        }
    }

    interface ControlVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }

}
