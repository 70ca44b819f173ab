/*
 * Robolectric test that starts PlayerActivity for video id 42 and checks what happens when the
 * player licence is refused. It expects a toast, the player's error overlay with 103 in its
 * technical message, and the activity finishing only after a delay. Idling the main looper lets
 * the player's setup and its error run; idleFor then moves the clock two seconds ahead.
 */
package com.calrolor.android.ui.dtmtv

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.ui.OverlayType
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.calrolor.android.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun withTheLicenceRefusedTheVideoDoesNotPlayAndTheScreenCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
            .putExtra("ARG_VIDEO_ID", 42)
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Video Player License not valid.", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.player.controlLayers().isLayerVisible(OverlayType.ERROR))
        val technical = activity.findViewById<TextView>(R.id.technicalMessage).text.toString()
        assertTrue(technical, technical.contains("103"))
        // Right after the error the activity is still open, so the overlay can be seen before the
        // screen closes.
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
