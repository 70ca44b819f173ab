package com.calrolor.android.ui.dtmtv

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigAdaptationCallback
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.AVVPlayer
import ag.sportradar.avvplayer.player.AVVPlayerBuilder
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.auth0.jwt.JWT
import com.auth0.jwt.algorithms.Algorithm
import com.auth0.jwt.exceptions.JWTCreationException
import com.calrolor.android.DtmApp
import com.calrolor.android.data.DtmTracking
import com.calrolor.android.databinding.ActivityPlayerBinding
import com.calrolor.android.helpers.setupStatusBar
import java.util.Date
import java.util.concurrent.TimeUnit

class PlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlayerBinding
    /**
     * Assigned in onCreate through setupPlayer on every path, so the lifecycle callbacks below can
     * use it without an initialization check.
     */
    lateinit var player: AVVPlayer

    //String Template for Content Id(dynamic value) from API, the system property
    //"dtm.player.setting.url" when set
    private val settingsUrl = System.getProperty(
        "dtm.player.setting.url",
        "https://content.example/api/v2/content/{contentId}/player-setting"
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar(binding.root)

        //Check If License Valid or Not
        if (!DtmApp.videoLicensed) {
            Toast.makeText(this, "Video Player License not valid.", Toast.LENGTH_SHORT).show()
            // The delay keeps the toast on screen for about two seconds before the activity
            // closes.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 2000)
        }

        //Get Video Id From Intent
        val id: Int = intent?.extras?.getInt("ARG_VIDEO_ID") ?: 0

        //Get Json Web Token From Here
        val jwt = getJwtToken()

        //Initialize Player to play video
        setupPlayer(id.toString(), jwt)
    }


    /**
     * @return Json Web Token Signed with Secret Key
     * It is valid only for 24 hrs
     */
    private fun getJwtToken(): String {
        // A signing failure returns an empty string instead of throwing, so setup still runs with
        // that value.
        return try {
            // The token carries only issued-at and expiry claims, with expiry set to now plus
            // 86,400,000 ms (24 hours).
            JWT.create()
                .withIssuedAt(Date())
                .withExpiresAt(Date().also {
                    //Valid for 24 hrs only
                    it.time += TimeUnit.DAYS.toMillis(1)
                })
                .sign(Algorithm.HMAC256("YOUR_VIDEO_JWT_SECRET"))
        } catch (exception: JWTCreationException) {
             ""
        }
    }

    /**
     * @param contentId id of video.
     * @param jwt authentication token.
     * Setup Sportradar Player to play video.
     */
    private fun setupPlayer(contentId: String, jwt: String) {
        player = AVVPlayerBuilder(this)
            // Pass the Container Layout
            .setPlayerContainer(binding.playerContainer)
            .build()

        // The placeholder is replaced as plain text; id 42 gives ".../content/42/player-setting".
        // A missing ARG_VIDEO_ID extra gives id 0.
        player.setup(AVVConfigUrl(settingsUrl.replace("{contentId}", contentId)),
            // Optional Config Adapter
            object : AVVConfigAdaptationCallback() {
                // The token travels as an "authorization" entry in the stream URL request data.
                override fun adaptConfig(config: AVVConfig) {
                    // Pass the Authorization Header
                    config.streamUrlProviderInfo.requestData =
                        AVVPostRequestData(mapOf("authorization" to jwt))
                    //Enable Autoplay
                    config.playbackOptions.autoPlay = true
                }
            })

        //TRACK EVENT
        DtmTracking.trackEvent("play_video", bundleOf("video_id" to contentId))
    }

    /**
     * Unregister Broadcast Listeners & Activity Listeners
     */
    override fun onPause() {
        // The player is notified before the superclass call, in the same order as the other
        // lifecycle methods.
        player.onActivityPause()
        super.onPause()
    }

    /**
     * Register Broadcast Listeners & Activity Listeners
     */
    override fun onResume() {
        player.onActivityResume()
        super.onResume()
    }

    /**
     * Destroy the Streams & Player
     */
    override fun onDestroy() {
        player.onActivityDestroy()
        super.onDestroy()
    }

    /**
     * Configuration change detection
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        player.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }
}
