/*
 * Extension properties that find the player control views by id anywhere below the receiver,
 * usually the inflated controls root. Each access runs findViewById again without caching, so code
 * touching the same view repeatedly should keep a local reference. The types are non-null, so
 * reading a property on a view tree that lacks the id throws instead of returning null, and a view
 * of another class there fails the cast.
 */
package kotlinx.android.synthetic.main.avv_videoplayer_controls.view

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.mediarouter.app.MediaRouteButton

/**
 * The views of layout avv_videoplayer_controls, looked up by id below the receiver.
 */
val View.controlViewContainer: ViewGroup get() = findViewById(R.id.controlViewContainer)
val View.controlBackground: View get() = findViewById(R.id.controlBackground)
val View.playPauseButton: ImageView get() = findViewById(R.id.playPauseButton)
val View.rewindButton: ImageView get() = findViewById(R.id.rewindButton)
val View.fastForwardButton: ImageView get() = findViewById(R.id.fastForwardButton)
val View.fullscreenButton: ImageView get() = findViewById(R.id.fullscreenButton)
val View.liveindicator: ImageView get() = findViewById(R.id.liveindicator)
val View.promoButton: TextView get() = findViewById(R.id.promoButton)
val View.position: TextView get() = findViewById(R.id.position)
/**
 * When the progress is live, the controls put the live label into this view instead of a duration,
 * as the overlay test checks.
 */
val View.duration: TextView get() = findViewById(R.id.duration)
val View.timeBar: AVVTimebar get() = findViewById(R.id.timeBar)
/**
 * The cast button; the controls set it to GONE when the validated config cannot cast.
 */
val View.chromecast: MediaRouteButton get() = findViewById(R.id.chromecast)
val View.settingsButton: TextView get() = findViewById(R.id.settingsButton)
val View.settingContainer: LinearLayout get() = findViewById(R.id.settingContainer)
val View.closeSettingsButton: TextView get() = findViewById(R.id.closeSettingsButton)
val View.languageTitle: TextView get() = findViewById(R.id.languageTitle)
val View.languageGroup: LinearLayout get() = findViewById(R.id.languageGroup)
val View.subtitleTitle: TextView get() = findViewById(R.id.subtitleTitle)
val View.subtitleGroup: LinearLayout get() = findViewById(R.id.subtitleGroup)
val View.qualityTitle: TextView get() = findViewById(R.id.qualityTitle)
val View.qualityGroup: LinearLayout get() = findViewById(R.id.qualityGroup)
