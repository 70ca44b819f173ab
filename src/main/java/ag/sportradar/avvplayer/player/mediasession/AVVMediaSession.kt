/*
 * Runs one playback session at a time. create ends any previous session, starts the heartbeat and
 * cast credentials, optionally waits for a DRM token, then hands the media item to the shared
 * ExoPlayer. From then on, ExoPlayer listener callbacks and the ad listener are turned into
 * de-duplicated playback states. A self-rescheduling main-thread ticker sends progress. The usual
 * order is setInitialPlayPosition, then create, with onActivityPaused and onActivityResumed
 * following the screen and release tearing everything down. Most members check config first, so
 * after release they do nothing.
 */
package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.advertisement.AVVAdManager
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementListener
import ag.sportradar.avvplayer.player.advertisement.AdGroup
import ag.sportradar.avvplayer.player.advertisement.AdState
import ag.sportradar.avvplayer.player.chromecast.AVVConfigToCastMetaDataMappingDelegate
import ag.sportradar.avvplayer.player.chromecast.credentials.CastCredentialsManager
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.exoplayer.AVVExoplayerHolder
import ag.sportradar.avvplayer.player.exoplayer.setAVVDrmData
import ag.sportradar.avvplayer.player.exoplayer.setAVVSubtitles
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeatManager
import ag.sportradar.avvplayer.player.progress.AVVMediaProgressObserver
import ag.sportradar.avvplayer.player.states.AVVStateObservable
import ag.sportradar.avvplayer.player.states.StateError
import ag.sportradar.avvplayer.player.tracks.AVVBitrateTrack
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack
import ag.sportradar.avvplayer.player.tracks.AVVTrackFilter
import ag.sportradar.avvplayer.player.tracks.AVVTrackObserver
import ag.sportradar.avvplayer.player.tracks.ExoTrackFilter
import ag.sportradar.avvplayer.player.tracks.SubtitlesOff
import ag.sportradar.avvplayer.player.ui.AVVPlayerView
import ag.sportradar.avvplayer.player.ui.OverlayDelegates
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.util.AVVLog

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.gms.cast.CredentialsData
import com.google.android.gms.cast.framework.CastContext

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Plays one stream of a config on the holder's ExoPlayer: the config's pre-rolls first, then the
 * content with its mid-rolls, and its post-rolls before ENDED is reported. Playback states, the
 * first PREPARED, heartbeat states and errors go to the state observable, progress about once a
 * second to the progress observers, and the filtered tracks to the track observers.
 */
class AVVMediaSession(
    context: Context,
    private val playerHolder: AVVExoplayerHolder,
    private val stateObservable: AVVStateObservable,
    private val playerView: AVVPlayerView,
    private val overlays: OverlayDelegates,
    configToCastMetaDataMappingDelegate: AVVConfigToCastMetaDataMappingDelegate
) : MediaControllable, MediaSessionControllerListener, Player.Listener {

    /**
     * Read from the holder on every access, so the session uses whatever ExoPlayer the holder has
     * at that moment.
     */
    private val player: SimpleExoPlayer
        get() = playerHolder.simpleExoPlayer

    /**
     * Both lists are copied with toList() before each notification, so an observer may detach
     * itself inside its callback.
     */
    private val progressObservers = mutableListOf<AVVMediaProgressObserver>()
    private val trackObservers = mutableListOf<AVVTrackObserver>()

    /**
     * The ticker runs on the main looper, which is also where the Rx results below are observed,
     * so session fields are changed from that thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressTicker = object : Runnable {
        override fun run() {
            notifyProgress()
            // Each tick schedules the next one, so a single post keeps ticking until
            // removeCallbacks; two posts would run two chains and double the progress calls.
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /**
     * The token request, the heartbeat, the cast credentials and their results; cleared by release.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set from create until release; a session without a config does nothing.
     */
    private var config: AVVConfig? = null
    /**
     * Created only in startPlayback, so it stays null while a DRM token is loading and after
     * release; every use goes through ?.
     */
    private var adManager: AVVAdManager? = null
    /**
     * Not reset by release, so it applies to every later create until it is set again.
     */
    private var initialPlayPosition = 0L
    /**
     * Makes PREPARED be reported once per session, on the first STATE_READY; release resets it.
     */
    private var prepared = false
    /**
     * Last state sent to the observable; null after release so the first state of a new session
     * always gets through.
     */
    private var playbackState: MediaPlaybackState? = null
    /**
     * Whether the content was meant to play when the activity paused; only onActivityResumed reads
     * it.
     */
    private var playOnActivityResume = false
    /**
     * Kept so currentMediaProgressMs still answers after config is cleared.
     */
    private var releasedPositionMs = 0L

    /**
     * The content position, or the one it had when the session was last released.
     */
    val currentMediaProgressMs: Long
        get() = if (config != null) player.currentPosition else releasedPositionMs

    /**
     * Where the next session starts, in ms; 0 or less starts at the default position (the live
     * edge of a live stream).
     */
    fun setInitialPlayPosition(positionMs: Long) {
        initialPlayPosition = positionMs
    }

    /**
     * Ends any running session and plays [streamUrl] with the config's captions, DRM, ads and
     * heartbeat. A configured DRM token is fetched first and appended to the licence URL.
     */
    fun create(config: AVVConfig, streamUrl: String) {
        // Stops the previous session's listener, ads, heartbeat and ticker before any state of the
        // new one is set.
        release()
        this.config = config
        // Heartbeat and cast credentials start before the token request, so they already run while
        // playback waits for the token.
        startHeartbeat(config)
        startCastCredentials(config)

        val drmData = config.drmData
        val tokenRequest = drmData.tokenRequest
        // Example: DRM enabled but no token request, or one with an invalid URL, plays straight
        // away with the licence URL unchanged.
        if (drmData.enabled && tokenRequest != null && tokenRequest.isUrlValid()) {
            // Kept in disposables so a release during the wait cancels the request and
            // startPlayback never runs for a dropped session.
            disposables.add(
                Single.fromCallable { loadDrmToken(tokenRequest) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ token ->
                        drmData.updateLicenceAquisitionUrlWithToken(token)
                        startPlayback(config, streamUrl)
                    }, {
                        // Without a token no media item is set; the only trace is the StateError.
                        fail(AVVError.create(AVVError.Type.DrmTokenError))
                    })
            )
        } else {
            startPlayback(config, streamUrl)
        }
    }

    private fun loadDrmToken(tokenRequest: AVVRequestDef): String {
        // Runs on an io thread; throwing here sends the error to the failure branch in create.
        val response = AVVHttpRequest(tokenRequest).load()
        val token = response.body?.trim()
        // The body is trimmed first, so for example a body of only whitespace counts as no token
        // even with an OK status.
        if (!response.isStatusOk() || token.isNullOrEmpty()) {
            throw AVVError.create(AVVError.Type.DrmTokenError, response.status)
        }
        return token
    }

    private fun startHeartbeat(config: AVVConfig) {
        disposables.add(
            AVVHeartbeatManager(config.heartbeat).start()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe({ state ->
                    stateObservable.changeState(state)
                }, { error ->
                    fail(error as? AVVError ?: AVVError.create(error))
                })
        )
    }

    /**
     * With casting on, hands the cast credentials to the cast context, which sends them to the
     * receiver when a cast session launches. A failure only leaves casting without credentials.
     */
    private fun startCastCredentials(config: AVVConfig) {
        val chromecast = config.casting.chromecast
        // With chromecast disabled no credentials request is made at all.
        if (!chromecast.enabled) return
        disposables.add(
            CastCredentialsManager(config.heartbeat, chromecast).start()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ credentials ->
                    CastContext.getSharedInstance()
                        ?.setLaunchCredentialsData(CredentialsData.Builder().setCredentials(credentials).build())
                }, { error ->
                    AVVLog.e("AVVMediaSession", "Cast credentials not loaded: $error")
                })
        )
    }

    private fun startPlayback(config: AVVConfig, streamUrl: String) {
        val mediaItem = MediaItem.Builder()
            .setUri(streamUrl)
            .setAVVSubtitles(config.captions)
            .setAVVDrmData(config.drmData)
            .build()

        // CREATED goes out before the listener is attached and the item is set, so it precedes any
        // playback state.
        stateObservable.changeState(MediaSessionState.CREATED)
        // Added once per session here and removed in release, so callbacks from the shared player
        // reach only the running session.
        player.addListener(this)
        // Example: 90_000 starts 90 s in; 0 or a negative value uses the player's default start
        // position.
        if (initialPlayPosition > 0) {
            player.setMediaItem(mediaItem, initialPlayPosition)
        } else {
            player.setMediaItem(mediaItem)
        }
        player.prepare()

        // A new ad manager per session, taking its settings from this config and drawing into the
        // player view through the ads overlay.
        val ads = AVVAdManager(config.advertisement, playerView, overlays.ads)
        ads.midRollListener = adListener
        adManager = ads

        // Content waits for the pre-rolls; their end starts it.
        val preRolls = config.advertisement.enabled && config.advertisement.ads.preRolls.isNotEmpty()
        // Example: ads enabled with pre-rolls configured means the content is prepared but held
        // paused; the adListener's play() after the pre-roll group starts it.
        player.playWhenReady = !preRolls
        if (preRolls) {
            ads.startPreRolls(adListener)
        }
        // Progress starts only once a media item is set, so no ticks run during a token wait.
        handler.post(progressTicker)
    }

    /**
     * Content pauses while an ad group plays and goes on when it ends; after the post-rolls (or
     * when there are none) the content counts as ended.
     */
    private val adListener = object : AVVAdvertisementListener {
        // STARTED pauses content for every group. FINISHED and ERROR are treated alike, so a
        // failing ad never blocks content.
        override fun onAdStateChanged(adState: AdState) {
            when (adState.state) {
                AdState.State.STARTED -> player.pause()
                AdState.State.FINISHED, AdState.State.ERROR -> {
                    // A post-roll group ending means the content ended earlier, so ENDED is
                    // reported instead of resuming.
                    if (adState.group == AdGroup.POST_ROLL) {
                        reportPlaybackState(MediaPlaybackState.ENDED)
                    } else {
                        player.play()
                    }
                }
            }
        }

        // Only the post-roll case matters: content that ended with no post-rolls is reported ENDED
        // at once.
        override fun onNoAdsForGroup(group: AdGroup) {
            if (group == AdGroup.POST_ROLL) {
                reportPlaybackState(MediaPlaybackState.ENDED)
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY && !prepared) {
            prepared = true
            stateObservable.changeState(MediaSessionState.PREPARED)
        }
        // The content's own end does not report ENDED directly; it stops the mid-roll timer and
        // starts the post-rolls, whose listener reports ENDED.
        if (state == Player.STATE_ENDED) {
            adManager?.pauseMidRollAdTimer()
            adManager?.startPostRolls(adListener)
        } else {
            updatePlaybackState()
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // After the end, a post-roll's pause() changes playWhenReady; this guard stops that from
        // reporting PAUSED ahead of the pending ENDED.
        if (player.playbackState != Player.STATE_ENDED) {
            updatePlaybackState()
        }
    }

    private fun updatePlaybackState() {
        // IDLE and ENDED report nothing here; ENDED comes only through the ad listener.
        when (player.playbackState) {
            Player.STATE_BUFFERING -> reportPlaybackState(MediaPlaybackState.BUFFERING)
            // Example: READY with playWhenReady true reports PLAYING; READY while held for
            // pre-rolls reports PAUSED.
            Player.STATE_READY -> reportPlaybackState(
                if (player.playWhenReady) MediaPlaybackState.PLAYING else MediaPlaybackState.PAUSED
            )
            else -> Unit
        }
    }

    /**
     * Reports only changes. The mid-roll timer counts seconds of playing content.
     */
    private fun reportPlaybackState(state: MediaPlaybackState) {
        // Repeated states are dropped, so for example two BUFFERING callbacks in a row reach the
        // observable once.
        if (state == playbackState) return
        playbackState = state
        // The mid-roll timer runs only while PLAYING; any other reported state pauses it.
        if (state == MediaPlaybackState.PLAYING) {
            adManager?.startMidRollAdTimer()
        } else {
            adManager?.pauseMidRollAdTimer()
        }
        stateObservable.changeState(state)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        fail(AVVError.create(error))
    }

    private fun fail(error: AVVError) {
        stateObservable.changeState(StateError(error))
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        // Track changes that arrive without a running session are ignored.
        val config = config ?: return
        // Filtering has two steps: ExoPlayer's mapped tracks first, then the config's quality and
        // caption rules on the result.
        val (available, selected) =
            ExoTrackFilter(trackSelections, playerHolder.trackSelector.currentMappedTrackInfo).filter()
        val tracks = AVVTrackFilter(config.quality, config.captions).filter(available, selected)
        trackObservers.toList().forEach { it.onTracksChanged(tracks) }
    }

    override fun onCues(cues: List<Cue>) {
        overlays.subtitles.onCues(cues)
    }

    /**
     * Timed metadata starts the ads of an event while ads are enabled.
     */
    override fun onMetadata(metadata: Metadata) {
        // While ads are disabled, metadata reaches no ad manager.
        if (config?.advertisement?.enabled == true) {
            adManager?.onMetadata(metadata)
        }
    }

    private fun notifyProgress() {
        if (config == null) return
        // An unknown duration becomes 0 and the percentage 0.0; example: position 30_000 of
        // 120_000 gives 25.0.
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        val position = player.currentPosition
        val percentage = if (duration > 0) position * 100.0 / duration else 0.0
        val isLive = player.isCurrentWindowLive
        progressObservers.toList().forEach {
            it.onMediaProgressChanged(position, player.bufferedPosition, duration, percentage, isLive)
        }
    }

    /**
     * Ends the session: ads, heartbeat, token request and progress stop, the player stops and
     * drops its media. Does nothing when no session runs.
     */
    override fun release() {
        // Ticker, Rx work and ads are torn down even without a config, which covers a session
        // still waiting for its DRM token.
        handler.removeCallbacks(progressTicker)
        disposables.clear()
        adManager?.destroy()
        adManager = null
        if (config == null) return

        // Read before stop() and clearMediaItems() so the last content position survives the
        // teardown.
        releasedPositionMs = player.currentPosition
        player.removeListener(this)
        player.stop()
        player.clearMediaItems()
        // From here on, isPlaying is false and progress, track and activity hooks do nothing until
        // the next create.
        config = null
        prepared = false
        playbackState = null
        playOnActivityResume = false
    }

    fun onActivityPaused() {
        if (config == null) return
        // No progress ticks while the activity is paused.
        handler.removeCallbacks(progressTicker)
        if (overlays.ads.adIsPlaying()) overlays.ads.pauseAd()
        // Example: content the user had paused has playWhenReady false, so onActivityResumed
        // leaves it paused.
        playOnActivityResume = player.playWhenReady
        player.pause()
    }

    fun onActivityResumed() {
        if (config == null) return
        // Removing first keeps a single ticker chain even if resume arrives without a preceding
        // pause.
        handler.removeCallbacks(progressTicker)
        handler.post(progressTicker)
        overlays.ads.resumeAd()
        if (playOnActivityResume) player.play()
    }

    override fun play() {
        player.play()
    }

    override fun pause() {
        player.pause()
    }

    /**
     * Reports intent to play, not whether frames are moving; false whenever no session runs.
     */
    override fun isPlaying(): Boolean = config != null && player.playWhenReady

    override fun seekTo(positionMs: Long) {
        player.seekTo(positionMs)
    }

    /**
     * Time bar positions are content positions (in the seekable window of a live stream).
     */
    override fun seekToTimeBarPosition(positionMs: Long) {
        seekTo(positionMs)
    }

    override fun seekToLive() {
        player.seekToDefaultPosition()
    }

    override fun rewind(ms: Long) {
        // Example: at 5_000 a rewind of 10_000 seeks to 0 rather than a negative position.
        seekTo((player.currentPosition - ms).coerceAtLeast(0))
    }

    override fun fastForward(ms: Long) {
        val target = player.currentPosition + ms
        val duration = player.duration
        // Clamped to the duration only when it is known; with an unknown duration the target
        // passes unchanged.
        seekTo(if (duration != C.TIME_UNSET) target.coerceAtMost(duration) else target)
    }

    override fun replay() {
        seekTo(0)
        play()
    }

    override fun switchAudio(track: AVVLanguageTrack) {
        val trackSelector = playerHolder.trackSelector
        // Sets a language preference on the holder's track selector rather than forcing a track;
        // release does not reset it.
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setPreferredAudioLanguage(track.languageId)
        )
    }

    /**
     * [SubtitlesOff] disables the text renderers; any other track enables them with its language.
     */
    override fun switchSubtitle(track: AVVLanguageTrack) {
        val trackSelector = playerHolder.trackSelector
        val off = track is SubtitlesOff
        val parameters = trackSelector.buildUponParameters()
        // Every renderer is checked because the text renderer's index is not fixed; choosing a
        // language after off enables them again.
        for (renderer in 0 until player.rendererCount) {
            if (player.getRendererType(renderer) == C.TRACK_TYPE_TEXT) {
                parameters.setRendererDisabled(renderer, off)
            }
        }
        if (!off) {
            parameters.setPreferredTextLanguage(track.languageId)
        }
        trackSelector.setParameters(parameters)
    }

    /**
     * Selects the highest video bitrate up to the track's, which is the track itself.
     */
    override fun switchVideoQuality(track: AVVBitrateTrack) {
        val trackSelector = playerHolder.trackSelector
        // These parameters live on the holder's track selector and are not reset by release, so
        // they carry into later sessions.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMaxVideoBitrate(track.bitrate)
                .setForceHighestSupportedBitrate(true)
        )
    }

    /**
     * Lists allow duplicates: an observer added twice is notified twice, and each detach removes
     * one entry.
     */
    fun attachMediaProgressObserver(observer: AVVMediaProgressObserver) {
        progressObservers.add(observer)
    }

    fun detachMediaProgressObserver(observer: AVVMediaProgressObserver) {
        progressObservers.remove(observer)
    }

    fun attachTrackObserver(observer: AVVTrackObserver) {
        trackObservers.add(observer)
    }

    fun detachTrackObserver(observer: AVVTrackObserver) {
        trackObservers.remove(observer)
    }

    private companion object {
        /**
         * Delay between progress ticks, and so between progress notifications.
         */
        const val PROGRESS_INTERVAL_MS = 1000L
    }
}
