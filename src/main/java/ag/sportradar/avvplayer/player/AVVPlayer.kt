/*
 * Builds a complete video player from one config source by wiring an ExoPlayer holder, a layered
 * player view, a media session, a mode manager and a control binding around a shared state
 * observable. setup clears the previous item and waits until the player view is drawn, either at
 * once or through onPlayerViewSizeKnown. It then adds the base layers, checks the licence, loads
 * the config off the main thread, adapts and validates it, and builds the overlays. The stream URL
 * is requested from the preview's play action or from restorePlayer, and the result feeds
 * mediaSession.create. Every error goes through failWith into a StateError, which this player
 * observes itself to show the error layer; destroy ends the instance for good.
 */
package ag.sportradar.avvplayer.player

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVConfigAdaptationCallback
import ag.sportradar.avvplayer.config.AVVPlayerConfigConvertible
import ag.sportradar.avvplayer.config.ConfigAdaptation
import ag.sportradar.avvplayer.config.ConfigValidationAdapter
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementOverlayDelegate
import ag.sportradar.avvplayer.player.analytics.AVVAnalyticsDelegate
import ag.sportradar.avvplayer.player.analytics.AnalyticsCreator
import ag.sportradar.avvplayer.player.chromecast.AVVConfigToCastMetaDataMappingDelegate
import ag.sportradar.avvplayer.player.chromecast.AVVRemoteDeviceInfoDelegate
import ag.sportradar.avvplayer.player.controls.AVVControlOverlayDelegate
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlBinding
import ag.sportradar.avvplayer.player.controls.AVVPlayerControlsObserver
import ag.sportradar.avvplayer.player.customMessage.CustomUserMessages
import ag.sportradar.avvplayer.player.debug.AVVDefaultDebugViewDelegate
import ag.sportradar.avvplayer.player.endscreen.AVVEndScreenOverlayDelegate
import ag.sportradar.avvplayer.player.endscreen.EndscreenCreator
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.error.AVVErrorOverlayDelegate
import ag.sportradar.avvplayer.player.error.AVVRestorablePlayer
import ag.sportradar.avvplayer.player.error.DefaultErrorTranslator
import ag.sportradar.avvplayer.player.exoplayer.AVVExoplayerHolder
import ag.sportradar.avvplayer.player.exoplayer.AVVPlayerSettings
import ag.sportradar.avvplayer.player.feature.AVVFeatureOverlayDelegate
import ag.sportradar.avvplayer.player.feature.FeatureOverlayCreator
import ag.sportradar.avvplayer.player.licencing.LicencePrefs
import ag.sportradar.avvplayer.player.loadingindicator.AVVLoadingIndicatorOverlayDelegate
import ag.sportradar.avvplayer.player.mediasession.AVVMediaSession
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.mediasession.MediaPlaybackState
import ag.sportradar.avvplayer.player.mediasession.MediaSessionState
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.AVVModeManager
import ag.sportradar.avvplayer.player.modes.AVVModeManagerCustom
import ag.sportradar.avvplayer.player.modes.AVVOrientationBehaviorDelegate
import ag.sportradar.avvplayer.player.modes.FullscreenLayoutChangesDelegate
import ag.sportradar.avvplayer.player.modes.ModeManager
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.preview.AVVPreviewOverlayDelegate
import ag.sportradar.avvplayer.player.preview.PreviewCreator
import ag.sportradar.avvplayer.player.progress.AVVMediaProgressObserver
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObservable
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.states.CurrentStates
import ag.sportradar.avvplayer.player.states.InitState
import ag.sportradar.avvplayer.player.states.StateError
import ag.sportradar.avvplayer.player.tracks.AVVTrackObserver
import ag.sportradar.avvplayer.player.tracks.captions.SubtitleOverlayDelegate
import ag.sportradar.avvplayer.player.ui.AVVLayerControllable
import ag.sportradar.avvplayer.player.ui.AVVPlayerView
import ag.sportradar.avvplayer.player.ui.OverlayDelegates
import ag.sportradar.avvplayer.player.ui.OverlayType
import ag.sportradar.avvplayer.player.ui.PlayerViewLayoutObserver
import ag.sportradar.avvplayer.player.ui.PxTpDpConverter
import ag.sportradar.avvplayer.player.watermark.AVVDefaultWatermarkOverlay
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderFactory
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult
import ag.sportradar.avvplayer.streamurlproviding.StreamUrlAdaptation
import ag.sportradar.avvplayer.util.AVVLog

import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.cast.framework.CastContext

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.ReplaceWith

/**
 * This is the base AVVPlayer class.
 * The AVVPlayer is a composition of activity dependency, application dependecy, UI-Components as well as the MediaSession functionality.
 * A complete AVVPlayer needs all of these components within its lifecycle.<br>
 * In its supermost meaning, the AVVPlayer completely hides AVVExoPlayer usage internally.
 */
class AVVPlayer(
    val context: Context,
    playerMode: PlayerMode,
    playerContainer: ViewGroup?,
    remoteDeviceInfoDelegate: AVVRemoteDeviceInfoDelegate,
    subtitleOverlayDelegate: SubtitleOverlayDelegate,
    controlOverlayDelegate: AVVControlOverlayDelegate,
    adOverlayDelegate: AVVAdvertisementOverlayDelegate,
    loadingIndicatorDelegate: AVVLoadingIndicatorOverlayDelegate,
    previewOverlayDelegate: AVVPreviewOverlayDelegate,
    featureOverlayDelegate: AVVFeatureOverlayDelegate,
    endScreenOverlayDelegate: AVVEndScreenOverlayDelegate,
    errorOverlayDelegate: AVVErrorOverlayDelegate?,
    private val streamUrlProviderFactory: AVVStreamUrlProviderFactory,
    configToCastMetaDataMappingDelegate: AVVConfigToCastMetaDataMappingDelegate,
    private val orientationBehaviorDelegate: AVVOrientationBehaviorDelegate,
    fullscreenLayoutChangesDelegate: FullscreenLayoutChangesDelegate?,
    analyticsDelegates: MutableList<AVVAnalyticsDelegate>,
    private val settings: AVVPlayerSettings
) : AVVStateObserver, AVVRestorablePlayer, PlayerViewLayoutObserver {

    /**
     * Set only after a config has loaded, been adapted and passed validation, and reset to null by
     * each setup. While it is null, restorePlayer, createPreview and createEndscreen do nothing,
     * and didFail falls back to default messages and skin.
     */
    private var config: AVVConfig? = null
    /**
     * Cached stream URL result from the last successful request. restorePlayer reuses it while
     * isResultValid holds for the current time; setup clears it.
     */
    private var streamUrlProviderResult: AVVStreamUrlProviderResult? = null

    /**
     * Kept so the end screen's next item is set up with the same adaptation callback as the
     * current one.
     */
    private var configAdaptationCallback: AVVConfigAdaptationCallback? = null

    /**
     * Collects the subscriptions of the config and stream URL requests. destroy clears it, which
     * disposes any request still in flight so its callbacks no longer run.
     */
    private val disposables = CompositeDisposable()

    /**
     * The single state hub shared by the media session, the mode manager, the control binding and
     * this player as observer.
     */
    private val stateObservable = AVVStateObservable(this)
    /**
     * Owns the ExoPlayer instance; its simpleExoPlayer is handed to the debug layer and analytics,
     * and is released only when destroy is asked to kill the playback thread.
     */
    private val playerHolder = AVVExoplayerHolder(context, settings)
    private val overlays: OverlayDelegates = OverlayDelegates()
    /**
     * Root view whose children are layers keyed by OverlayType; every overlay in this class is
     * added, shown, hidden or removed through it.
     */
    internal val playerView: AVVPlayerView = AVVPlayerView(context)

    private var videoConfigConvertible: AVVPlayerConfigConvertible? = null
    /**
     * Applied in loadConfig only when greater than zero, and it then overrides the config's own
     * start position.
     */
    @Deprecated("remove usage")
    private var initialPlaybackPosition: Long = 0L
    /**
     * Selects whether createMediaSession prefers the Main or the Backup URL. Only restorePlayer
     * changes it, and later setups keep the value.
     */
    private var streamType: AVVStreamUrlProviderResult.Type = AVVStreamUrlProviderResult.Type.Main

    private val mediaSession: AVVMediaSession
    private val modeManager: ModeManager
    private val playerControlBinding: AVVPlayerControlBinding
    private val analyticsCreator = AnalyticsCreator(analyticsDelegates)

    /**
     * The overlay delegates are filled in before the media session is built, because the session
     * receives the same overlays object.
     */
    init {
        overlays.run {
            remoteDeviceInfo = remoteDeviceInfoDelegate
            subtitles = subtitleOverlayDelegate
            controls = controlOverlayDelegate
            ads = adOverlayDelegate
            loadingIndicator = loadingIndicatorDelegate
            preview = previewOverlayDelegate
            features = featureOverlayDelegate
            endScreen = endScreenOverlayDelegate
            error = errorOverlayDelegate
            debug = AVVDefaultDebugViewDelegate()
            watermark = AVVDefaultWatermarkOverlay()
        }

        // Registered so that a view that is not yet laid out starts initialisation later through
        // onPlayerViewSizeKnown.
        playerView.layoutObservers.add(this)

        mediaSession = AVVMediaSession(
            context,
            playerHolder,
            stateObservable,
            playerView,
            overlays,
            configToCastMetaDataMappingDelegate
        )

        // A caller-supplied fullscreen delegate selects the custom mode manager; without one, the
        // default manager is built, which also takes the context and this player.
        modeManager =
            if (fullscreenLayoutChangesDelegate != null) AVVModeManagerCustom(
                playerMode, playerContainer, playerView, stateObservable, mediaSession,
                fullscreenLayoutChangesDelegate
            )
            else AVVModeManager(
                context,
                playerMode,
                playerContainer,
                playerView,
                stateObservable,
                mediaSession,
                this
            )

        // The control binding follows player state, media progress and track changes through the
        // same hubs that external observers use.
        playerControlBinding = AVVPlayerControlBinding(context, mediaSession, modeManager).also {
            addStateObserver(it)
            addMediaProgressObserver(it)
            addTrackObserver(it)
        }
        // Lets onStateChanged drive the loading, end screen and error layers; destroy detaches it
        // again.
        addStateObserver(this)
    }

    /**
     * Here the whole init process starts.
     */
    fun setup(videoConfigConvertible: AVVPlayerConfigConvertible) {
        // Passes no callback and a position of zero, so the config's own start position applies.
        setup(videoConfigConvertible, null, 0L)
    }

    /**
     * Here the whole init process starts.
     */
    @Deprecated("Set initial playPosition by using ConfigAdaptationCallback.AVVConfig.playbackOptions.setStartPosition(position: Long, timeUnit: TimeUnit)", ReplaceWith("setup(videoConfigConvertible: AVVPlayerConfigConvertible)"))
    fun setup(videoConfigConvertible: AVVPlayerConfigConvertible, initialPlaybackPosition: Long) {
        // Equivalent to the three-argument overload with no adaptation callback.
        setup(videoConfigConvertible, null, initialPlaybackPosition)
    }

    /**
     * Here the whole init process starts.
     */
    fun setup(videoConfigConvertible: AVVPlayerConfigConvertible, configAdaptationCallback: AVVConfigAdaptationCallback?) {
        // Equivalent to the full overload with no position override.
        setup(videoConfigConvertible, configAdaptationCallback, initialPlaybackPosition = 0L)
    }

    /**
     * Here the whole init process starts.
     */
    @Deprecated("Set initial playPosition by using ConfigAdaptationCallback.AVVConfig.playbackOptions.setStartPosition(position: Long, timeUnit: TimeUnit)", ReplaceWith("setup(videoConfigConvertible: AVVPlayerConfigConvertible,configAdaptationCallback: AVVConfigAdaptationCallback?)"))
    fun setup(videoConfigConvertible: AVVPlayerConfigConvertible, configAdaptationCallback: AVVConfigAdaptationCallback?, initialPlaybackPosition: Long) {
        // Any session and analytics from an earlier setup are released first, so setup can be
        // called again on a live player, as the end screen does for the next item. The earlier
        // item's config and stream URL are dropped, so restorePlayer never replays that item.
        releaseCurrentMediaSession()
        // Clearing both here also stops createPreview, createEndscreen and restorePlayer from
        // acting on the old item until the new config arrives.
        config = null
        streamUrlProviderResult = null

        this.initialPlaybackPosition = initialPlaybackPosition
        this.configAdaptationCallback = configAdaptationCallback
        this.videoConfigConvertible = videoConfigConvertible
        // Places the player view into its container before any layers are built on it.
        modeManager.setPlayerViewToContainer()

        playerView.createEmptyLayers()

        // A view that is already laid out gets no size callback, so initialisation has to be
        // started directly here; otherwise it waits for onPlayerViewSizeKnown.
        if (playerView.isDrawn()) {
            AVVLog.d("PlayerView", "onPlayerViewAlreadyDrawn(${playerView.width}, ${playerView.height})")
            onPlayerViewIsDrawn()
        }
    }

    /**
     * Layers are added before the licence check, so the loading layer already exists when a
     * licence failure reaches didFail and hides it.
     */
    private fun onPlayerViewIsDrawn() {
        addInitialLayersToPlayerView()
        if(!checkLicence()) {
            return
        }
        loadConfig()
    }

    /**
     * Reads the stored licence. When it is invalid, the player fails with the NoValidLicence code
     * and the licence's own message, and returns false so loadConfig is never reached.
     */
    private fun checkLicence(): Boolean {
        val licence = LicencePrefs.get(context)
        if (!licence.valid) {
            failWith(
                AVVError.create(
                    AVVError.Type.NoValidLicence.errorCode,
                    "",
                    licence.message,
                    -1
                )
            )
            return false
        }

        return true
    }

    /**
     * Adds the video surface, the loading indicator and the debug view; the debug layer is visible
     * only when settings.showVideoDebugInfo is true.
     */
    private fun addInitialLayersToPlayerView() {

        playerView.addLayer(
            OverlayType.EXO_PLAYER,
            playerHolder.createPlayerView()
        )

        playerView.addLayer(
            OverlayType.LOADING,
            overlays.loadingIndicator.onCreateLoadingIndicator(playerView)
        )

        playerView.addLayer(
            OverlayType.DEBUG,
            overlays.debug.onCreateDebugInfo(playerView, playerHolder.simpleExoPlayer),
            visibility = if (settings.showVideoDebugInfo) View.VISIBLE else View.GONE
        )
    }

    /**
     * The size is converted to dp for the log only. Each call runs onPlayerViewIsDrawn, so every
     * call adds the base layers and reloads the config again.
     */
    override fun onPlayerViewSizeKnown(width:Int, height: Int) {

            val wDp = PxTpDpConverter.convert(width)
            val hDp = PxTpDpConverter.convert(height)
            AVVLog.d("PlayerView", "onPlayerViewSizeKnown(${wDp}dp, ${hDp}dp)")

            onPlayerViewIsDrawn()
    }

    /**
     * Size changes after the first layout are only logged and trigger no relayout logic here.
     */
    override fun onPlayerViewSizeChanged(width:Int, height: Int) {
        val wDp = PxTpDpConverter.convert(width)
        val hDp = PxTpDpConverter.convert(height)
        AVVLog.d("PlayerView", "onPlayerViewSizeChanged(${wDp}dp, ${hDp}dp)")
    }

    /**
     * Moves to LOADING_CONFIG first. If no convertible has been set, the chain stops at the safe
     * calls and the state stays there.
     */
    private fun loadConfig() {
        stateObservable.changeState(InitState.LOADING_CONFIG)

        // The config is produced on the IO scheduler and delivered on the main thread, because the
        // success path touches views.
        videoConfigConvertible?.asPlayerConfig()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : SingleObserver<AVVConfig> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                // Any loading failure, whatever its cause, is reported as ConfigLoadError.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    failWith(AVVError.create(AVVError.Type.ConfigLoadError))
                }

                override fun onSuccess(config: AVVConfig) {
                    stateObservable.changeState(InitState.CONFIG_LOADED)

                    // Adaptation runs in a fixed order: the caller's callback first, then the
                    // feature items are trimmed to access rights, and validation checks the
                    // result.
                    val adaptation = ConfigAdaptation(config)
                    configAdaptationCallback?.run {
                        adaptation.adaptTo(this)
                    }
                    adaptation.adaptConfigFeatureItemsToAccessRights()

                    adaptation.validate(object : ConfigValidationAdapter {
                        override fun hasCastReceiverId(): Boolean {
                            // A missing Cast context, missing options, a null receiver id or an
                            // empty one all count as having no Cast receiver id.
                            val receiverApplicationId = CastContext.getSharedInstance()?.castOptions?.receiverApplicationId
                            return receiverApplicationId.isNullOrEmpty().not()
                        }
                    })

                    // Stored only after adaptation and validation, so later readers such as
                    // restorePlayer always see the adapted config.
                    this@AVVPlayer.config = config
                    stateObservable.changeState(InitState.CONFIG_PREPARED)
                    // Caps the video bitrate on the player holder according to the config before
                    // any media is created.
                    playerHolder.limitMaxVideoBitrateAccordingToConfig(config)

                    // The deprecated position wins only when positive; setup(x, 30000) sets the
                    // start to 30000 ms, while 0 keeps the config's value.
                    if(initialPlaybackPosition > 0) {
                        config.playbackOptions.setStartPosition(initialPlaybackPosition, TimeUnit.MILLISECONDS)
                    }
                    // The media session takes whatever start position the config ends up with
                    // after the override above.
                    mediaSession.setInitialPlayPosition(config.playbackOptions.startPositionMs)
                    createControlOverlay(config)
                    createSubtitleOverlay(config)
                    createWatermarkOverlay(config)
                    // The preview is built last; its play action, not this method, is what
                    // requests the stream URL.
                    createPreview()
                    // Analytics are created against the shared ExoPlayer once the config is ready;
                    // they are destroyed again on every release of the media session.
                    analyticsCreator.createAnalyticsWhenConfigIsLoaded(context, playerHolder.simpleExoPlayer, config)
                }
            })
    }

    /**
     * The watermark layer is added only when the config enables it; inside run, this is the
     * watermark config passed to the delegate.
     */
    private fun createWatermarkOverlay(config: AVVConfig) {
        config.watermark.takeIf{ it.enabled }
            ?.run {
                playerView.addLayer(
                    OverlayType.WATERMARK,
                    overlays.watermark.onCreateView(context, playerView, this)
                )
            }
    }

    /**
     * The subtitle layer is always added and styled with the config's skin.
     */
    private fun createSubtitleOverlay(config: AVVConfig) {
        playerView.addLayer(
            OverlayType.SUBTITLES,
            overlays.subtitles.onCreateView(context, playerView, config.skin)
        )
    }

    /**
     * Has no effect until a config is loaded. It removes the error view, seeds the restore
     * position and returns to CONFIG_PREPARED. Analytics are recreated because didFail destroyed
     * them. A cached URL result that is still valid goes straight to the media session; otherwise
     * a new URL is requested.
     */
    override fun restorePlayer(initialPlaybackPosition: Long, streamType: AVVStreamUrlProviderResult.Type) {
        config?.let { config ->
            this.streamType = streamType
            playerView.removeErrorView()
            mediaSession.setInitialPlayPosition(initialPlaybackPosition)
            stateObservable.changeState(InitState.CONFIG_PREPARED)
            analyticsCreator.createAnalyticsWhenConfigIsLoaded(context, playerHolder.simpleExoPlayer, config)
            streamUrlProviderResult.takeIf { it?.isResultValid(System.currentTimeMillis()) == true }
                ?.run {
                    stateObservable.changeState(InitState.STREAM_URL_PROVIDED)
                    createMediaSession(config, this)
                } ?: composeStreamUrl(config)
        }
    }

    /**
     * The media session's current progress, which the error overlay can pass back into
     * restorePlayer to resume at the same point.
     */
    override fun getRestorePosition(): Long {
        return mediaSession.currentMediaProgressMs
    }

    /**
     * Creates a new provider on each call from the provider class named in the config, and copies
     * the request data onto it. The URL request runs on IO and reports back on the main thread.
     */
    internal fun composeStreamUrl(config: AVVConfig) {
        val urlInfo = config.streamUrlProviderInfo
        val streamUrlProvider = streamUrlProviderFactory.createStreamUrlProvider(urlInfo.providerClass)
        streamUrlProvider.requestData = config.streamUrlProviderInfo.requestData

        streamUrlProvider
            .streamUrl(urlInfo.data, config.drmData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AVVStreamUrlProviderResult> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    // Errors that are already AVVError keep their details; any other throwable
                    // becomes StreamAccessLoadError.
                    failWith(e as? AVVError ?: AVVError.create(AVVError.Type.StreamAccessLoadError))
                }

                override fun onSuccess(urlResult: AVVStreamUrlProviderResult) {
                    // The adapted result is cached before the media session is created, so a later
                    // restorePlayer can reuse it.
                    streamUrlProviderResult = adaptStreamUrlProviderResult(urlResult, config)
                    stateObservable.changeState(InitState.STREAM_URL_PROVIDED)
                    createMediaSession(config, streamUrlProviderResult!!)
                }
            })
    }

    /**
     * Rewrites the Main and Backup URLs in place for this config, skips any type the provider did
     * not supply, and returns the same result object.
     */
    private fun adaptStreamUrlProviderResult(urlResult: AVVStreamUrlProviderResult, config: AVVConfig): AVVStreamUrlProviderResult {
        urlResult.getStreamUrl(AVVStreamUrlProviderResult.Type.Main)?.let { streamUrl ->
            urlResult.addStreamUrl(AVVStreamUrlProviderResult.Type.Main, StreamUrlAdaptation(streamUrl).adaptTo(config))
        }
        urlResult.getStreamUrl(AVVStreamUrlProviderResult.Type.Backup)?.let { streamUrl ->
            urlResult.addStreamUrl(AVVStreamUrlProviderResult.Type.Backup, StreamUrlAdaptation(streamUrl).adaptTo(config))
        }
        return urlResult
    }

    /**
     * Analytics learn about the stream URL before playback is created.
     */
    private fun createMediaSession(config: AVVConfig, streamUrlProviderResult: AVVStreamUrlProviderResult) {

        analyticsCreator.notifyAnalyticsWhenStreamUrlIsProvided(context, playerHolder.simpleExoPlayer, config)

        // Backup is used only when it was requested through restorePlayer and the result actually
        // holds one. For example, a Backup request against a result with only Main falls through
        // to Main.
        if(streamType == AVVStreamUrlProviderResult.Type.Backup) {
            streamUrlProviderResult.getStreamUrl(AVVStreamUrlProviderResult.Type.Backup)?.let { streamUrl ->
                mediaSession.create(config, streamUrl)
                return
            }
        }

        // A result without a Main URL ends in StreamAccessError, so no media session is created
        // from it.
        streamUrlProviderResult.getStreamUrl(AVVStreamUrlProviderResult.Type.Main)?.let { streamUrl ->
            mediaSession.create(config, streamUrl)
        } ?: failWith(AVVError.create(AVVError.Type.StreamAccessError.errorCode, "", "StreamUrlProvider failed to provide a StreamUrl.", -1))
    }

    /**
     * Gives the control binding the config and a feature overlay creator whose adapter adds or
     * removes the FEATURE layer. The controls layer is then created with access to the session,
     * the mode manager and the binding.
     */
    private fun createControlOverlay(config: AVVConfig) {
        playerControlBinding.run {

            setConfig(config)

            featureOverlayCreator = FeatureOverlayCreator(
                config,
                overlays.features,
                object : FeatureOverlayCreator.Adapter {
                    override fun getParentView(): ViewGroup {
                        return playerView
                    }

                    override fun onFeatureOverlayViewCreated(view: View) {
                        playerView.addLayer(OverlayType.FEATURE, view)
                    }

                    override fun onRemoveFeatureView() {
                        playerView.removeLayer(OverlayType.FEATURE)
                    }
                }
            )
        }

        playerView.addLayer(
            OverlayType.CONTROLS,
            overlays.controls.onCreateControls(playerView, playerControlBinding, mediaSession, modeManager, config)
        )
    }

    /**
     * Errors go to didFail. BUFFERING shows the loading layer, ENDED builds the end screen, and
     * any other playback state hides the loading layer. A prepared session also hides it, and
     * every state is logged.
     */
    override fun onStateChanged(state: AVVPlayerState) {
        if(state is StateError) {
            didFail(state)
        }
        else if(state is MediaPlaybackState) {
            when(state) {
                MediaPlaybackState.BUFFERING -> playerView.setLayerVisibility(OverlayType.LOADING, View.VISIBLE)
                MediaPlaybackState.ENDED -> createEndscreen()
                else -> playerView.setLayerVisibility(OverlayType.LOADING, View.GONE)
            }
        }
        else if(state is MediaSessionState) {
            when(state) {
                MediaSessionState.PREPARED -> playerView.setLayerVisibility(OverlayType.LOADING, View.GONE)
                else -> {}
            }
        }

        logStateChange(state)
    }

    /**
     * Builds the preview only once a config exists; its play action is what starts the stream URL
     * request for that config.
     */
    private fun createPreview() {
        config?.let { config ->
            PreviewCreator(
                config,
                overlays.preview,
                object : PreviewCreator.Adapter {
                    override fun onPlayStream() {
                        composeStreamUrl(config)
                    }

                    override fun getParentView(): ViewGroup {
                        return playerView
                    }

                    override fun onPreviewViewCreated(view: View) {
                        playerView.addLayer(OverlayType.PREVIEW, view)
                    }

                    override fun onRemovePreviewView() {
                        playerView.removeLayer(OverlayType.PREVIEW)
                    }
                }
            ).create()
        }
    }

    /**
     * Shown when playback ends. A next item runs setup again with the same adaptation callback and
     * start position zero, a null item is ignored, and replay seeks to the start.
     */
    private fun createEndscreen() {
        config?.let { config ->
            EndscreenCreator(
                config,
                overlays.endScreen,
                object : EndscreenCreator.Adapter {
                    override fun onPlayStream(configConvertible: AVVPlayerConfigConvertible?) {
                        configConvertible?.let{
                            setup(it, configAdaptationCallback)
                        }
                    }

                    override fun onReplayStream() {
                        mediaSession.seekTo(0)
                    }

                    override fun getParentView(): ViewGroup {
                        return playerView
                    }

                    override fun onEndscreenViewCreated(view: View) {
                        playerView.addLayer(OverlayType.END_SCREEN, view)
                    }

                    override fun onRemoveEndscreenView() {
                        playerView.removeLayer(OverlayType.END_SCREEN)
                    }
                }
            ).create()
        }
    }

    /**
     * Errors are logged with their localized and technical text and both error codes; all other
     * states log their message at debug level.
     */
    private fun logStateChange(state: AVVPlayerState) {
        if(state is StateError) {
            AVVLog.e(this.javaClass.simpleName, "localized: ${state.error.localizedMessage}\ntechnical: ${state.error.technicalDescription}\n internalCode: ${state.error.internalErrorCode} externalCode: ${state.error.externalErrorCode}")
        }
        else {
            AVVLog.d(this.javaClass.simpleName, state.message())
        }
    }

    /**
     * Releases the session and analytics first. With an error delegate present, it shows a
     * translated error using the config's messages and skin, or defaults when no config is loaded,
     * and passes along the state's restorePlayer. The loading layer is hidden in every case.
     */
    private fun didFail(errorState: StateError) {
        releaseCurrentMediaSession()
        overlays.error?.let { errorDelegate ->
            val customUserMessages = config?.customUserMessages ?: CustomUserMessages.Builder().build()
            val skin = config?.skin ?: Skin.Builder().build()
            val translatedError = DefaultErrorTranslator().translate(context, errorState.error, customUserMessages)
            playerView.addLayer(
                OverlayType.ERROR,
                errorDelegate.onCreateErrorView(playerView, translatedError, skin, errorState.restorePlayer)
            )
        }
        playerView.setLayerVisibility(OverlayType.LOADING, View.GONE)
    }

    /**
     * Shared by setup, didFail and destroy, so the media session and analytics are always released
     * together.
     */
    private fun releaseCurrentMediaSession() {
        mediaSession.release()
        analyticsCreator.destroy(playerHolder.simpleExoPlayer)
    }

    fun onActivityResume() {
        mediaSession.onActivityResumed()
    }

    /**
     * Only warns about observers that are still attached; nothing is removed here.
     */
    fun onActivityPause() {
        mediaSession.onActivityPaused()

        val stateObserverCount = stateObservable.stateObserverList.count()
        if (stateObserverCount > 0) {
            AVVLog.w(this.javaClass.simpleName, "There are $stateObserverCount StateObservers still subscribed to AVVPlayer after Activity onPause(). Consider removing them")
            stateObservable.stateObserverList.onEach {
                AVVLog.w(this.javaClass.simpleName, "${it.javaClass.simpleName} still subscribed as StateObserver after onPause()")
            }
        }
    }

    /**
     * Lets the caller choose whether the ExoPlayer itself is released.
     */
    fun onActivityDestroy(killPlaybackThread: Boolean) {
        destroy(killPlaybackThread)
    }

    /**
     * Releases the ExoPlayer as well, through destroy().
     */
    fun onActivityDestroy() {
        destroy()
    }

    /**
     * The attach and detach methods below each forward to the hub that owns that kind of observer:
     * the state observable, the media session or the control binding.
     */
    fun addStateObserver(observer: AVVStateObserver) {
        stateObservable.attachStateObserver(observer)
    }
    fun removeStateObserver(observer: AVVStateObserver) {
        stateObservable.detachStateObserver(observer)
    }

    fun addMediaProgressObserver(observer: AVVMediaProgressObserver) {
        mediaSession.attachMediaProgressObserver(observer)
    }
    fun removeMediaProgressObserver(observer: AVVMediaProgressObserver) {
        mediaSession.detachMediaProgressObserver(observer)
    }

    fun addTrackObserver(observer: AVVTrackObserver) {
        mediaSession.attachTrackObserver(observer)
    }
    fun removeTrackObserver(observer: AVVTrackObserver) {
        mediaSession.detachTrackObserver(observer)
    }

    fun addPlayerControlsObserver(observer: AVVPlayerControlsObserver) {
        playerControlBinding.attachPlayerControlsObserver(observer)
    }
    fun removePlayerControlsObserver(observer: AVVPlayerControlsObserver) {
        playerControlBinding.detachPlayerControlsObserver(observer)
    }

    /**
     * The orientation delegate runs before the mode manager sees the change. Any orientation other
     * than landscape, including undefined, is treated as portrait.
     */
    fun onConfigurationChanged(newConfig: Configuration) {

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientationBehaviorDelegate.onOrientationLandscape(context, modeManager)
        }else {
            orientationBehaviorDelegate.onOrientationPortrait(context, modeManager)
        }

        modeManager.onConfigurationChanged(newConfig)
    }

    /**
     * Returns the [AVVPlayerControlBinding].
     */
    fun getControlBinding(): AVVPlayerControlBinding =
        playerControlBinding

    /**
     * Returns the [MediaControllable]. With the [MediaControllable] you can control the [AVVMediaSession].
     */
    fun controlMedia(): MediaControllable =
        mediaSession

    /**
     * Returns the [AVVModeControllable]. With the [AVVModeControllable] you can control the [ModeManager].
     */
    fun controlMode(): AVVModeControllable =
        modeManager

    /**
     * Returns the [AVVLayerControllable] of the PlayerView.
     */
    fun controlLayers(): AVVLayerControllable =
        playerView

    /**
     * This is a helper function for failing the AVVPlayer with a [StateError] Object.
     */
    fun failWith(errorState: StateError) {
        // Publishes through the state observable, so this player's onStateChanged reaches didFail
        // and all other observers also see the error.
        stateObservable.changeState(errorState)
    }

    /**
     * This is a helper function for failing the AVVPlayer with a [AVVError] Object.
     */
    fun failWith(errorState: AVVError) {
        // Wraps the bare error in a StateError before publishing it.
        stateObservable.changeState(StateError(errorState))
    }

    /**
     * Here you can destroy your AVVPlayer.
     * After calling this, the player is not usable anymore.
     */
    fun destroy(killPlaybackThread: Boolean) {
        // Teardown order: the session and analytics are released, this player detaches, and the
        // mode manager is released. The ExoPlayer follows only when asked, then pending requests
        // are disposed and the binding and view are destroyed. Last, any observers still attached
        // are removed with a warning.
        releaseCurrentMediaSession()
        removeStateObserver(this)
        modeManager.release()

        if (killPlaybackThread) {
            playerHolder.simpleExoPlayer.release()
        }

        disposables.clear()
        playerControlBinding.release()
        playerView.destroy()

        if(stateObservable.removeAllStateObservers()){
            AVVLog.w(this.javaClass.simpleName, "There have been StateObservers which haven't been unsubscribed from the AVVPlayer instance. They've been removed.")
        }
    }

    /**
     * Here you can destroy your AVVPlayer.
     * After calling this, the player is not usable anymore.
     */
    fun destroy() {
        // Defaults to also releasing the ExoPlayer.
        destroy(killPlaybackThread = true)
    }

    /**
     * This returns the [CurrentStates] of this player.
     */
    fun currentStates(): CurrentStates =
        stateObservable

    /**
     * Keys go to the preview while its layer is visible, otherwise to the controls together with
     * the current config, which is null before loading finishes.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?) {
        if (playerView.isLayerVisible(OverlayType.PREVIEW)) {
            overlays.preview.onKeyDown(keyCode, event)
        }
        else {
            overlays.controls.onKeyDown(keyCode, event, mediaSession, config)
        }
    }
}
