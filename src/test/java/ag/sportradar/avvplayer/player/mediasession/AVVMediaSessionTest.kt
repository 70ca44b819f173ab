/*
 * Runs AVVMediaSession end to end against a local stub HTTP server that serves configs, stream
 * URLs, ads, triggers, subtitles and a silent WAV. The session's states are collected from the
 * AVVStateObservable it is given. The ad and subtitle overlays are test objects that record what
 * reaches them. The holder and session are created lazily, so a test can change track selection
 * before its first create. runUntil advances the main looper in clock steps while the player's own
 * threads run, so each test waits for a state instead of a fixed time.
 */
package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigUrl
import ag.sportradar.avvplayer.player.advertisement.AVVAdOverlayListener
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisement
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementConfiguration
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementOverlayDelegate
import ag.sportradar.avvplayer.player.advertisement.AdGroup
import ag.sportradar.avvplayer.player.chromecast.AVVConfigToCastMetaDataMappingDelegate
import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.drm.DrmType
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.error.AVVRestorablePlayer
import ag.sportradar.avvplayer.player.exoplayer.AVVExoplayerHolder
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeatState
import ag.sportradar.avvplayer.player.progress.AVVMediaProgressObserver
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObservable
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.states.StateError
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack
import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptionType
import ag.sportradar.avvplayer.player.tracks.captions.AVVCaptions
import ag.sportradar.avvplayer.player.tracks.captions.SubtitleOverlayDelegate
import ag.sportradar.avvplayer.player.ui.AVVPlayerView
import ag.sportradar.avvplayer.player.ui.OverlayDelegates
import ag.sportradar.avvplayer.streamurlproviding.AVVDefaultStreamUrlProviderFactory
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.text.Cue
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AVVMediaSessionTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Adds two routes beside the stub's file data: a playable two-second WAV and a WebVTT file
     * with one cue spanning 0 to 2 s.
     */
    private val stub = StubServer(File("stubs/server/data")).apply {
        server.serve("/silence.wav", 200, silentWav())
        server.serve("/subtitles/de.vtt", 200, "WEBVTT\n\n00:00.000 --> 00:02.000\nLights out\n".toByteArray())
    }
    /**
     * The trailing slash is dropped so the paths below can each start with one.
     */
    private val baseUrl = stub.url.removeSuffix("/")

    /**
     * Every state reported, in order; sessionStates() narrows this to the session, playback and
     * error ones.
     */
    private val states = mutableListOf<AVVPlayerState>()
    /**
     * The restorable player does nothing: restorePlayer is empty and the restore position is
     * always 0.
     */
    private val stateObservable = AVVStateObservable(object : AVVRestorablePlayer {
        override fun restorePlayer(initialPlaybackPosition: Long, streamType: AVVStreamUrlProviderResult.Type) = Unit
        override fun getRestorePosition(): Long = 0L
    })
    /** Plays each ad at once: it starts and finishes on the next main-looper turn. */
    private val ads = object : AVVAdvertisementOverlayDelegate {
        // Ad groups in the order their views were requested.
        val played = mutableListOf<AdGroup>()
        override fun onCreateAdView(parent: ViewGroup, ad: AVVAdvertisement, group: AdGroup, listener: AVVAdOverlayListener): View {
            played += group
            // Posted rather than called directly, so start and finish run only after
            // onCreateAdView has returned the view to its caller.
            Handler(Looper.getMainLooper()).post {
                listener.onAdStart(group, ad)
                listener.onAdFinish(group, ad)
            }
            return View(parent.context)
        }
        override fun adIsPlaying() = false
        override fun pauseAd() = Unit
        override fun resumeAd() = Unit
        override fun destroy() = Unit
    }
    /** Keeps the texts of the cues handed to the subtitle overlay. */
    private val subtitles = object : SubtitleOverlayDelegate {
        val texts = mutableListOf<String>()
        override fun onCreateView(context: Context, parent: ViewGroup, skin: Skin) = View(context)
        override fun onCues(cues: List<Cue>) {
            // Appends on each call, so texts keeps every cue seen over the whole test.
            cues.mapTo(texts) { it.text.toString() }
        }
    }
    /**
     * Lazy, so playOnTheTestClock can change the track selector before the session first uses the
     * player.
     */
    private val holder by lazy { AVVExoplayerHolder(context, AVVPlayerSettings()) }
    private val session by lazy {
        AVVMediaSession(
            context, holder, stateObservable, AVVPlayerView(context),
            OverlayDelegates().apply {
                // Qualified with this@ because inside apply the bare names refer to
                // OverlayDelegates' own properties.
                ads = this@AVVMediaSessionTest.ads
                subtitles = this@AVVMediaSessionTest.subtitles
            },
            object : AVVConfigToCastMetaDataMappingDelegate {}
        )
    }

    @Before
    fun setUp() {
        stateObservable.attachStateObserver(object : AVVStateObserver {
            override fun onStateChanged(state: AVVPlayerState) {
                states += state
            }
        })
    }

    @After
    fun tearDown() {
        // Reading session here creates it in a test that never used it. The session is released
        // before the player itself, and the stub is closed last.
        session.release()
        holder.simpleExoPlayer.release()
        stub.close()
    }

    /** The config of [id] with the authorization the app adds to its stream request. */
    private fun loadConfig(id: Int): AVVConfig =
        AVVConfigUrl("$baseUrl/player/content/$id/player-setting").asPlayerConfig().blockingGet().also {
            // Set after loading, so it replaces whatever request data the loaded config carried;
            // streamUrlOf passes it on to the provider.
            it.streamUrlProviderInfo.requestData = AVVPostRequestData(mapOf("authorization" to "token"))
        }

    /**
     * Resolves the Main stream URL the way the session's caller would. It builds the provider
     * class named in the config, gives it the request data and blocks for the result; the !! fails
     * the test if there is no Main URL.
     */
    private fun streamUrlOf(config: AVVConfig): String {
        val info = config.streamUrlProviderInfo
        val provider = AVVDefaultStreamUrlProviderFactory().createStreamUrlProvider(info.providerClass)
        provider.requestData = info.requestData
        return provider.streamUrl(info.data, config.drmData).blockingGet()
            .getStreamUrl(AVVStreamUrlProviderResult.Type.Main)!!
    }

    /**
     * Lets the player's threads and the main looper run, in steps of [stepMs] of clock time, until
     * [done] or 30 s of real time, which a busy machine's first requests may take.
     */
    private fun runUntil(stepMs: Long = 200, done: () -> Boolean) {
        // 30 s in nanoseconds. nanoTime measures elapsed time without following changes to the
        // wall clock.
        val end = System.nanoTime() + 30_000_000_000L
        while (!done() && System.nanoTime() < end) {
            // The real sleep gives the player's background threads time to work. idleFor then
            // moves Robolectric's clock by stepMs and runs the main-looper work that has come due.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        }
    }

    /**
     * Without its audio renderer the content plays on the player's clock, which moves only in the
     * steps of [runUntil]; the test's audio output would play any audio at once.
     */
    private fun playOnTheTestClock() {
        val player = holder.simpleExoPlayer
        // Every renderer index of audio type is disabled in one parameter update, so the track
        // selector assigns no audio track.
        val parameters = holder.trackSelector.buildUponParameters()
        (0 until player.rendererCount).filter { player.getRendererType(it) == C.TRACK_TYPE_AUDIO }
            .forEach { parameters.setRendererDisabled(it, true) }
        holder.trackSelector.setParameters(parameters)
    }

    /**
     * Leaves out other kinds of state, such as heartbeat states, so the order assertions count
     * only these.
     */
    private fun sessionStates() = states.filter {
        it is MediaSessionState || it is MediaPlaybackState || it is StateError
    }

    @Test
    fun handsThePlayerTheProvidersStreamUrlAndObeysTheControls() {
        val config = loadConfig(1)
        val streamUrl = streamUrlOf(config)
        // Config 1 from the stub resolves to an HLS master playlist under the stub's media path.
        assertEquals("$baseUrl/player/media/1/master.m3u8", streamUrl)

        session.create(config, streamUrl)
        // Runs the main-thread work that create posted, so the media item and the first states are
        // in place.
        shadowOf(Looper.getMainLooper()).idle()

        val player = holder.simpleExoPlayer
        assertEquals(streamUrl, player.currentMediaItem?.playbackProperties?.uri.toString())
        assertTrue(player.playWhenReady)
        // Only the first two states are checked, because later ones depend on how far loading
        // gets.
        assertEquals(listOf(MediaSessionState.CREATED, MediaPlaybackState.BUFFERING), sessionStates().take(2))

        session.pause()
        assertFalse(player.playWhenReady)
        assertFalse(session.isPlaying())
        session.play()
        assertTrue(session.isPlaying())
        session.seekTo(30_000)
        assertEquals(30_000, session.currentMediaProgressMs)
        // seekTo(30 000) followed by rewind(10 000) leaves the player at 30 000 − 10 000 = 20 000
        // ms.
        session.rewind(10_000)
        assertEquals(20_000, player.currentPosition)

        // The stub serves no media at the stream URL, so the player ends with a source error.
        runUntil { sessionStates().any { it is StateError } }
        // last() relies on runUntil stopping at the first error, before any later session state.
        val error = sessionStates().last() as StateError
        assertEquals(AVVError.Type.ExoPlayerSourceError.errorCode, error.error.internalErrorCode)
    }

    @Test
    fun aPlayableStreamReportsItsStatesInOrderAndItsProgress() {
        var progress = listOf<Long>()
        session.attachMediaProgressObserver(object : AVVMediaProgressObserver {
            override fun onMediaProgressChanged(
                progressMs: Long, bufferProgressMs: Long, durationMs: Long, progressPercentage: Double, isLiveStream: Boolean
            ) {
                // Keeps only the latest callback, as progress and duration.
                progress = listOf(progressMs, durationMs)
            }
        })
        val config = AVVConfig.Builder(7).streamUrl("$baseUrl/silence.wav").build()
        // Called before create, so the audio renderer is already off when the player first
        // prepares.
        playOnTheTestClock()

        session.create(config, "$baseUrl/silence.wav")
        // Each wait ends once its state shows up. The pause and play in between give exactly one
        // PAUSED between two PLAYING states.
        runUntil { MediaPlaybackState.PLAYING in states }
        session.pause()
        runUntil { MediaPlaybackState.PAUSED in states }
        session.play()
        runUntil { MediaPlaybackState.ENDED in states }

        assertEquals(
            listOf(
                MediaSessionState.CREATED, MediaPlaybackState.BUFFERING, MediaSessionState.PREPARED,
                MediaPlaybackState.PLAYING, MediaPlaybackState.PAUSED, MediaPlaybackState.PLAYING,
                MediaPlaybackState.ENDED
            ),
            sessionStates()
        )
        // 32 000 bytes of samples at 16 000 bytes per second last 2 s, so the duration is 2000 ms.
        assertEquals(2000L, progress[1])
    }

    @Test
    fun adsPlayBeforeDuringAndAfterTheContent() {
        val config = AVVConfig.Builder(7).advertisement(
            AVVAdvertisementConfiguration.Builder().enabled(true)
                .addDefaultPreRoll("pre", "$baseUrl/ads/pre")
                .addDefaultMidRoll("mid", "$baseUrl/ads/mid", 0, false)
                .addDefaultPostRoll("post", "$baseUrl/ads/post")
                .build()
        ).build()

        session.create(config, "$baseUrl/silence.wav")
        // With a pre-roll configured, the content does not start playing at once.
        assertFalse(holder.simpleExoPlayer.playWhenReady)
        runUntil { MediaPlaybackState.ENDED in states }

        // Each test ad starts and finishes on the next looper turn, so the three groups follow
        // each other in the order the content reaches them.
        assertEquals(listOf(AdGroup.PRE_ROLL, AdGroup.MID_ROLL, AdGroup.POST_ROLL), ads.played)
        // The content plays after the pre-roll, pauses for the mid-roll and ends after the post-roll.
        assertEquals(
            listOf(MediaPlaybackState.PLAYING, MediaPlaybackState.PAUSED, MediaPlaybackState.PLAYING, MediaPlaybackState.ENDED),
            sessionStates().filter { it == MediaPlaybackState.PLAYING || it == MediaPlaybackState.PAUSED || it == MediaPlaybackState.ENDED }
        )
    }

    @Test
    fun anId3EventBesideAPrivateFrameStartsItsAds() {
        // The trigger reply: one active slot holding one ad at the stub's goal URL.
        val trigger = """{"activeSlots":1,"trigger":{"slots":[{"id":"goal","url":"$baseUrl/ads/goal"}]}}"""
        // Served under adTriggerUrl followed by the event name carried in the metadata.
        stub.server.serve("/ads/trigger/goal", 200, trigger.toByteArray())
        val config = AVVConfig.Builder(7).advertisement(
            AVVAdvertisementConfiguration.Builder().enabled(true).adTriggerUrl("$baseUrl/ads/trigger/").build()
        ).build()
        session.create(config, "$baseUrl/silence.wav")

        // Fed in directly rather than through the stream: a private frame beside TXXX frames of
        // type event and name goal.
        session.onMetadata(Metadata(
            PrivFrame("com.example.owner", ByteArray(4)),
            TextInformationFrame("TXXX", "type", "event"),
            TextInformationFrame("TXXX", "name", "goal")
        ))
        runUntil { ads.played.isNotEmpty() }

        // The triggered ad plays as a mid-roll, and exactly once.
        assertEquals(listOf(AdGroup.MID_ROLL), ads.played)
    }

    @Test
    fun aFailedDrmTokenRequestFailsWithoutHandingTheStreamToThePlayer() {
        val config = AVVConfig.Builder(7).drm(
            AVVDrmData.Builder().enabled(true).tokenUrl("$baseUrl/drm-token/7")
                .addLicence(DrmType.WIDEWINE, "$baseUrl/licence/widevine?token=").build()
        ).build()

        // The token request to the stub fails, so the stream never reaches the player.
        session.create(config, "$baseUrl/silence.wav")
        runUntil { states.any { it is StateError } }

        // single() also fails if CREATED or any playback state came before the error.
        val error = sessionStates().single() as StateError
        assertEquals(AVVError.Type.DrmTokenError.errorCode, error.error.internalErrorCode)
        assertEquals(null, holder.simpleExoPlayer.currentMediaItem)
    }

    @Test
    fun aRefusedHeartbeatFailsTheSession() {
        // Config 8 from the stub has a heartbeat that the stub refuses, as the asserted message
        // shows.
        val config = loadConfig(8)

        session.create(config, "$baseUrl/silence.wav")
        runUntil { states.any { it is StateError } }

        // The heartbeat reports Initializing before the refusal becomes an error.
        assertEquals(AVVHeartbeatState.Initializing, states.first { it is AVVHeartbeatState })
        val error = states.single { it is StateError } as StateError
        assertEquals(AVVError.Type.HeartbeatInitError.errorCode, error.error.internalErrorCode)
        // The error carries the refusal text as its localized description.
        assertEquals("Stream watched elsewhere", error.error.localizedDescription)
    }

    @Test
    fun cuesOfTheChosenSubtitleTrackReachTheSubtitleOverlay() {
        val config = AVVConfig.Builder(7).captions(
            AVVCaptions.Builder().enabled(true).type(AVVCaptionType.VTT)
                .addCaption("de", "Deutsch", "$baseUrl/subtitles/de.vtt").build()
        ).build()
        // The subtitle gets the content's two seconds to load and decode.
        playOnTheTestClock()

        session.create(config, "$baseUrl/silence.wav")
        // Picks the caption added under language de, after the session has been created.
        session.switchSubtitle(AVVLanguageTrack("Deutsch", "de"))
        // Steps of 10 ms instead of the default 200 keep the content's two seconds from passing in
        // a few turns, which would leave the subtitle too little time to load.
        runUntil(stepMs = 10) { subtitles.texts.isNotEmpty() }

        assertEquals(listOf("Lights out"), subtitles.texts)
    }

    /**
     * Registers a fixed reply on the JDK HttpServer for a path prefix. The content length goes out
     * in sendResponseHeaders before the body is written.
     */
    private fun HttpServer.serve(path: String, status: Int, body: ByteArray) = createContext(path) { exchange ->
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** Two seconds of 8 kHz mono 16-bit silence. */
    private fun silentWav(): ByteArray {
        // 2 s × 8000 samples × 2 bytes = 32 000 bytes of samples.
        val data = 32000
        // The standard 44-byte little-endian WAV header: RIFF size is 36 + 32 000; format 1 is
        // PCM; the byte rate is 8000 × 2 = 16 000; block align is 2 and bits per sample 16.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(data)
        // Zero-valued samples are silence in 16-bit PCM.
        return header.array() + ByteArray(data)
    }
}
