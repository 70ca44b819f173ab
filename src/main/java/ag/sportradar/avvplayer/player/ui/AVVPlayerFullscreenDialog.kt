/*
 * Shows player content full screen in a dialog, holding it in a FrameLayout constrained to a 16:9
 * ratio inside a ConstraintLayout. Attaching the window, or regaining focus while showing, sets
 * immersive flags that hide the status and navigation bars, and detaching sets layout-only flags
 * so the bars return. The ratio is applied in onCreate and on attach, and again whenever
 * onConfigurationChanged is called. Key presses reach the listener before normal dialog handling.
 */
package ag.sportradar.avvplayer.player.ui

import ag.sportradar.avvplayer.R

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class AVVPlayerFullscreenDialog(context: Context, private val keyDownListener: FullScreenDialogOnKeyDownListener) : Dialog(context, R.style.AVVFullScreenDialogStyle) {

    lateinit var contentView: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.avv_fullscreen_dialog)
        // contentView must be assigned before the ratio is applied, because the constraint targets
        // its id.
        contentView = findViewById(R.id.contentview)
        setAspectRatioAccordingToOrientation()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the hidden-bar flags each time the showing dialog regains focus.
        if (hasFocus && isShowing) {
            hideSystemUI()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideSystemUI()
        setAspectRatioAccordingToOrientation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        showSystemUI()
    }

    fun showSystemUI() {
        window?.let { window ->
            val decorView = window.decorView
            // Keeps the layout flags, so content still lays out as if the bars were absent, but
            // drops the hide flags, which makes the bars visible again.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    )
        }
    }

    private fun hideSystemUI() {
        window?.let { window ->
            val decorView = window.decorView
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The listener is only notified; the result of super decides whether the key is consumed,
        // so default handling such as Back still runs.
        keyDownListener.onKeyDown(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    fun onConfigurationChanged() {
        setAspectRatioAccordingToOrientation()
    }

    private fun setAspectRatioAccordingToOrientation() {
        val layout = findViewById<ConstraintLayout>(R.id.fullscreenRoot)
        val set = ConstraintSet()
        set.clone(layout)
        // The ratio is a fixed 16:9 in every orientation; only the constraint is rebuilt from the
        // current layout.
        set.setDimensionRatio(
                contentView.id,
                "16:9"
        )
        set.applyTo(layout)
    }

    interface FullScreenDialogOnKeyDownListener {
        fun onKeyDown(keyCode: Int, event: KeyEvent?)
    }
}
