/*
 * Makes an activity draw edge to edge under a transparent status bar, using different window setup
 * per API level. It then pads the root view away from the system bars through margins set on every
 * inset pass.
 */
package com.calrolor.android.helpers

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

fun AppCompatActivity.setupStatusBar(root: View) {
    // Up to API 29 this uses the deprecated systemUiVisibility flags; from API 30 WindowCompat
    // does the same.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.apply {
            statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast requires root's parent to be a FrameLayout; the top margin stays unset so
        // content sits under the status bar.
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = bars.left
        params.bottomMargin = bars.bottom
        params.rightMargin = bars.right
        view.layoutParams = params
        WindowInsetsCompat.CONSUMED
    }
}
