/*
 * Inflates each player layout and checks that every view id the player looks up is present with a
 * class it can be cast to. Shared id lists for the end screen, related video and error layouts are
 * joined per layout with +. The test walks the map and names the layout and id in each failure
 * message. The context puts an AppCompat theme over the application, so themed views in these
 * layouts can resolve their attributes.
 */
package ag.sportradar.avvplayer.player.ui

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import com.google.android.exoplayer2.ui.SubtitleView

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerLayoutsTest {

    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_AppCompat
    )

    /**
     * Short aliases for the classes used in the lists below. view accepts any View, so entries
     * using it only check that the id exists.
     */
    private val image = ImageView::class.java
    private val text = TextView::class.java
    private val group = ViewGroup::class.java
    private val view = View::class.java
    /**
     * Checked in both related-video item layouts and in the normal and large end screens.
     */
    private val relatedVideo = listOf(R.id.relatedVideoImage to image, R.id.relatedVideoTitle to text)
    /**
     * Ids shared by the normal and large end screens; group matches any ViewGroup subclass.
     */
    private val endscreen = listOf(
        R.id.watchAgainFrame to group, R.id.nextVideoFrame to group, R.id.countdownContainer to group,
        R.id.countdownText to text, R.id.stopCountdownButton to text
    )
    /**
     * Shared by the error layouts; the normal and large variants add userMessage.
     */
    private val error = listOf(R.id.errorIcon to image, R.id.technicalMessage to text, R.id.reloadButton to text)

    /** Each layout with the views the player looks up in it and the class it casts each to. */
    private val layouts: Map<Int, List<Pair<Int, Class<*>>>> = mapOf(
        R.layout.avv_videoplayer_controls to listOf(
            R.id.controlViewContainer to group, R.id.playPauseButton to image, R.id.fullscreenButton to image,
            R.id.liveindicator to image, R.id.fastForwardButton to image, R.id.rewindButton to image,
            R.id.promoButton to text, R.id.duration to text, R.id.position to text, R.id.qualityTitle to text,
            R.id.chromecast to MediaRouteButton::class.java, R.id.timeBar to AVVTimebar::class.java,
            R.id.languageGroup to LinearLayout::class.java, R.id.subtitleGroup to LinearLayout::class.java,
            R.id.qualityGroup to LinearLayout::class.java, R.id.languageTitle to view, R.id.subtitleTitle to view,
            R.id.settingsButton to view, R.id.closeSettingsButton to view, R.id.settingContainer to view,
            R.id.controlBackground to view
        ),
        R.layout.tv_videoplayer_controls to listOf(
            R.id.playPauseButton to image, R.id.liveindicator to image, R.id.fullscreenButton to image,
            R.id.promoButton to text, R.id.duration to text, R.id.position to text,
            R.id.timeBar to AVVTimebar::class.java, R.id.controlViewContainer to ConstraintLayout::class.java
        ),
        R.layout.avv_preview_default to listOf(
            R.id.previewImage to image, R.id.previewPlay to image, R.id.previewTitle to text, R.id.previewStartsIn to text
        ),
        R.layout.avv_preview_countdown to listOf(
            R.id.previewImage to image, R.id.previewPlay to view, R.id.previewCountdown to text
        ),
        R.layout.avv_endscreen_mini to listOf(R.id.imageView to image, R.id.previewPlay to image),
        R.layout.avv_endscreen_normal to endscreen + relatedVideo,
        R.layout.avv_endscreen_large to endscreen + relatedVideo + (R.id.relatedVideoList to RecyclerView::class.java),
        R.layout.avv_relatedvideo_vertical to relatedVideo,
        R.layout.avv_relatedvideo_horizontal to relatedVideo,
        R.layout.avv_error_normal to error + (R.id.userMessage to text),
        R.layout.avv_error_large to error + (R.id.userMessage to text),
        R.layout.avv_error_mini to error,
        R.layout.avv_feature_overlay to listOf(R.id.close to image),
        R.layout.avv_ad_overlay to listOf(R.id.adOverlay to group),
        R.layout.avv_video_debug_info to listOf(R.id.debug_info to text),
        R.layout.avv_videoplayer_subtitles to listOf(R.id.subtitleView to SubtitleView::class.java),
        R.layout.avv_watermark_br to listOf(R.id.watermark to image),
        R.layout.avv_watermark_tr to listOf(R.id.watermark to image),
        R.layout.avv_watermark_bl to listOf(R.id.watermark to image),
        R.layout.avv_watermark_tl to listOf(R.id.watermark to image),
        R.layout.avv_fullscreen_dialog to listOf(
            R.id.fullscreenRoot to ConstraintLayout::class.java, R.id.contentview to FrameLayout::class.java
        )
    )

    @Test
    fun eachPlayerLayoutInflatesWithTheViewsThePlayerLooksUp() {
        // The parent only supplies layout params. attachToRoot false keeps each root detached, so
        // findViewById searches only that layout's tree.
        val parent = FrameLayout(context)
        layouts.forEach { (layout, views) ->
            val root = LayoutInflater.from(context).inflate(layout, parent, false)
            // The resource entry name, such as avv_error_mini, labels each failure.
            val name = context.resources.getResourceEntryName(layout)
            // Each root must be a ViewGroup so the lookups have children to search.
            assertTrue(name, root is ViewGroup)
            views.forEach { (id, type) ->
                val found = root.findViewById<View>(id)
                // isInstance(null) is false, so a missing id fails the same way as a view of the
                // wrong class.
                assertTrue("$name: ${context.resources.getResourceEntryName(id)}", type.isInstance(found))
            }
        }
        // The language list items are the TextView itself.
        assertTrue(LayoutInflater.from(context).inflate(R.layout.avv_item_language, parent, false) is TextView)
    }
}
