package kotlinx.android.synthetic.main.avv_preview_countdown.view

import ag.sportradar.avvplayer.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * The views of layout avv_preview_countdown, looked up by id below the receiver.
 */
val View.previewImage: ImageView get() = findViewById(R.id.previewImage)
val View.previewPlay: ImageView get() = findViewById(R.id.previewPlay)
val View.previewCountdown: TextView get() = findViewById(R.id.previewCountdown)
