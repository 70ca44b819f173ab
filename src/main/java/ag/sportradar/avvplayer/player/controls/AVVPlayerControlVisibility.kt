/*
 * Fades the children of a ViewGroup in and out by animating the group's alpha and switching each
 * child between VISIBLE and GONE. Taps on the group toggle the state. A Handler posts a delayed
 * hide after each unlocked fade-in, and construction already schedules the first hide. The shown
 * state is read from the first child only, and every new fade cancels the previous AnimatorSet and
 * clears all pending Handler messages. allowToShow(false) blocks toggle and show and hides the
 * children at once.
 */
package ag.sportradar.avvplayer.player.controls

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup

/**
 * Durations are in ms. With the defaults, a tap fades in over 500 ms, and the hide fade starts
 * 3000 ms after that ends. A showTimeDuration of zero or less turns auto-hide off.
 */
class AVVPlayerControlVisibility(private val view: ViewGroup, private val animationDuration: Long = 500, private val showTimeDuration : Long = 3000) {
    private var animator : AnimatorSet? = null
    /**
     * Handler() binds to the Looper of the constructing thread, so the class must be built on a
     * thread that has one, such as the main thread.
     */
    private val handler = Handler()
    /**
     * While false, toggle and show do nothing.
     */
    private var allowToShow = true

    init {
        // Replaces any click listener the group already had.
        view.setOnClickListener { toggle() }
        hideAfterDelay()
    }

    private fun setChildViewsGone(){
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            childView.visibility = View.GONE
        }
    }

    private fun setChildViewsVisible(){
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)

            // Only children not yet VISIBLE are changed and relaid out.
            if(childView.visibility != View.VISIBLE) {
                childView.visibility = View.VISIBLE
                childView.requestLayout()
            }
        }
    }
    private fun hideAfterDelay(){
        if(showTimeDuration > 0){
            handler.postDelayed({ hide() }, showTimeDuration)
        }
    }

    fun toggle(){
        if(allowToShow){
            if(areChildViewsVisible()){
                animateFadeOut()
            }else{
                animateFadeIn(false)
            }
        }
    }


    /**
     * Only child 0 is checked, so the others are assumed to match it; an empty group reads as
     * hidden, so toggle on it always fades in.
     */
    private fun areChildViewsVisible(): Boolean{
        return if(view.childCount > 0){
            val childView = view.getChildAt(0)
            childView.visibility == View.VISIBLE
        }else{
            false
        }
    }
    internal fun hide(){
       if(areChildViewsVisible()){
           animateFadeOut()
       }
    }

    fun show(lockVisible: Boolean){
        if(allowToShow){
            if(areChildViewsVisible().not()){
                animateFadeIn(lockVisible)
            }else if(lockVisible){
                // Already visible and locked: the pending hide is dropped, so the controls stay
                // until hide or toggle runs.
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    private fun animateFadeIn(lockVisible:Boolean){
        // A running fade is stopped first, so only one animation sets the alpha.
        animator?.cancel()
        animator = AnimatorSet().apply {
            duration = animationDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Children become VISIBLE as the fade starts, while alpha is still 0.
                    setChildViewsVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // A locked fade-in schedules no hide.
                    if (lockVisible == false) {
                        hideAfterDelay()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // This runs after cancel() because cancelling an Animator also calls onAnimationEnd, which
        // for a fade-in posts a hide; clearing messages here drops that stale hide.
        handler.removeCallbacksAndMessages(null)
        animator?.playTogether(createFadeInAnimator(view))
        animator?.start()
    }

    private fun animateFadeOut(){
        animator?.cancel()
        animator = AnimatorSet().apply {
            duration = animationDuration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setChildViewsVisible()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Also runs when this fade is cancelled, which the fade-in start listener then
                    // undoes by making children VISIBLE again.
                    setChildViewsGone()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        handler.removeCallbacksAndMessages(null)
        animator?.playTogether(createFadeOutAnimator(view))
        animator?.start()
    }

    private fun createFadeInAnimator(view: View): Animator {
        // Fade-in always restarts from alpha 0, even if the group is partly visible.
        return ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
    }

    private fun createFadeOutAnimator(view: View): Animator {
        // Fade-out starts from the current alpha, so from 0.4 it goes to 0 over the full duration.
        return ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0.0f)
    }

    internal fun allowToShow(allowToShow: Boolean){
        this.allowToShow = allowToShow
        // Work is done only if something is shown or a fade is started; allowToShow(true) just
        // sets the flag and shows nothing.
        if(!allowToShow && (areChildViewsVisible() || animator?.isRunning == true || animator?.isStarted == true)){
            handler.removeCallbacksAndMessages(null)
            animator?.cancel()

            if(areChildViewsVisible()) {
                for (i in 0 until view.childCount) {
                    val childView = view.getChildAt(i)
                    childView.visibility = View.GONE
                }
                // Alpha 0 matches what a finished fade-out leaves.
                view.alpha = 0f
            }
        }
    }

    /**
     * Immediate hide without animation that leaves the allowToShow flag, any running animator and
     * any pending hide as they are.
     */
    internal fun setChildViewsAndBackgroundGone(){
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            childView.visibility = View.GONE
        }
        view.alpha = 0f
    }
}
