package com.calrolor.android.ui.dtmtv

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.ui.OverlayType
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.PlayerEndpoints
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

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
        assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }

    companion object {
        private lateinit var server: HttpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                PlayerEndpoints.register(this, File("stubs/server/data"))
                start()
            }
            val base = "http://127.0.0.1:${server.address.port}"
            System.setProperty("avv.licence.url", "$base/licence")
            System.setProperty("dtm.player.setting.url", "$base/api/v2/content/{contentId}/player-setting")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            System.clearProperty("avv.licence.url")
            System.clearProperty("dtm.player.setting.url")
        }
    }
}
