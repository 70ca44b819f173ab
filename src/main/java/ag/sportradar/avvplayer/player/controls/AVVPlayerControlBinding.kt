/*
 * Connects player control views to playback, so that taps on those views call the media session or
 * the mode manager and player events change how the views look. Each bind method applies the
 * settings from setConfig, tints the view with an optional skin and puts a small state object or
 * the view itself into one of the lists. The callbacks onStateChanged, onMediaProgressChanged,
 * onTracksChanged and the scrub listener then go through those lists to update every bound view.
 * Registered AVVPlayerControlsObserver instances are told about clicks, scrubbing, the live or DVR
 * position, track changes and control visibility. Call setConfig before binding, because each bind
 * reads the configured flags only once; release empties every list.
 */
package ag.sportradar.avvplayer.player.controls

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.chromecast.CastButtonAvailability
import ag.sportradar.avvplayer.player.feature.FeatureOverlayCreator
import ag.sportradar.avvplayer.player.feature.PromoButtonAvailability
import ag.sportradar.avvplayer.player.mediasession.MediaControllable
import ag.sportradar.avvplayer.player.mediasession.MediaPlaybackState
import ag.sportradar.avvplayer.player.modes.AVVModeControllable
import ag.sportradar.avvplayer.player.modes.PlayerMode
import ag.sportradar.avvplayer.player.progress.AVVMediaProgressObserver
import ag.sportradar.avvplayer.player.skin.AVVColor
import ag.sportradar.avvplayer.player.skin.Skin
import ag.sportradar.avvplayer.player.states.AVVPlayerState
import ag.sportradar.avvplayer.player.states.AVVStateObserver
import ag.sportradar.avvplayer.player.tracks.AVVBitrateTrack
import ag.sportradar.avvplayer.player.tracks.AVVLanguageTrack
import ag.sportradar.avvplayer.player.tracks.AVVTrack
import ag.sportradar.avvplayer.player.tracks.AVVTrackObserver
import ag.sportradar.avvplayer.player.tracks.AVVTracks
import ag.sportradar.avvplayer.player.ui.view.AVVTimebar
import ag.sportradar.avvplayer.util.fromMillisToReadableDuration

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.gms.cast.framework.CastButtonFactory

import java.util.Formatter
import java.util.Locale

import kotlin.math.abs

/**
 * Listens to player state, media progress, track changes and time bar scrubbing, and forwards user
 * actions to mediaSession and modeManager. Every list below can hold several views, so one binding
 * can drive more than one control layout.
 */
open class AVVPlayerControlBinding(
    private val context: Context,
    private val mediaSession: MediaControllable,
    private val modeManager: AVVModeControllable
) : AVVStateObserver, TimeBar.OnScrubListener, AVVMediaProgressObserver, AVVPlayerControlsObservable, AVVTrackObserver {

    //region Members
    private val playPauseButtonStates: MutableList<PlayButtonState<*>> = mutableListOf()
    /**
     * The replay button is shown only while playback is paused or ended.
     */
    private val replayButtonStates: MutableList<ReplayButtonState<*>> = mutableListOf()
    private val fullscreenButtonStates: MutableList<FullscreenButtonState<*>> = mutableListOf()

    /**
     * Rewind and fast-forward buttons are kept here only after they are bound; their click
     * listeners already call mediaSession.
     */
    private val rewindButtons: MutableList<View> = mutableListOf()
    private val fastForwardButtons: MutableList<View> = mutableListOf()

    /**
     * Holds only time bars bound while the progress bar is enabled; each one also reports its
     * scrub events back to this object.
     */
    private val timeBars: MutableList<TimeBar> = mutableListOf()
    private val positionViews: MutableList<TextView> = mutableListOf()
    private val durationViews: MutableList<TextView> = mutableListOf()

    /**
     * Promotion buttons are added here whatever showPromoButton is, even those that were hidden.
     */
    private val promotionButtonViews: MutableList<TextView> = mutableListOf()

    private val liveIndicatorStates: MutableList<LiveIndicatorState<*>> = mutableListOf()
    /**
     * The three track lists each hold one state object per bound radio group; onTracksChanged
     * shows, hides and rebuilds them as a group.
     */
    private val audioTrackSelectionStates: MutableList<TrackSelectionState<LinearLayout>> = mutableListOf()
    private val subtitleTrackSelectionStates: MutableList<TrackSelectionState<LinearLayout>> = mutableListOf()

    private val qualityTrackSelectionStates: MutableList<TrackSelectionState<LinearLayout>> = mutableListOf()
    private val mediaRouteButtons: MutableList<MediaRouteButton> = mutableListOf()

    private val positionFormatBuilder = StringBuilder()
    private val positionFormatter = Formatter(positionFormatBuilder, Locale.getDefault())

    /**
     * Last duration from a progress update. Live seeks target it, and it is the reference point
     * for the live position label.
     */
    private var duration: Long = 0
    var featureOverlayCreator: FeatureOverlayCreator? = null
    /**
     * Set while the user drags a time bar, so progress updates do not overwrite the position being
     * chosen.
     */
    private var timeBarScrubbing = false
    /**
     * Set on every progress update, even while the controls are hidden. The duration and live
     * indicator click handlers read it.
     */
    private var isLiveStream = false

    //endregion

    //Controls & Features configuration
    val fullscreenButtonEnabled = !modeManager.presentationModeOnly()
    /**
     * Reading this before setConfig throws UninitializedPropertyAccessException, because the
     * lateinit backing field is only set there.
     */
    val promoButtonText: String
        get() = _promoButtonText
    private lateinit var _promoButtonText:String
    val showCastButton: Boolean get() = _showCastButton
    private var _showCastButton = false

    /**
     * When true, the fullscreen toggle is hidden and never registered.
     */
    private var isPresentationModeOnly = modeManager.presentationModeOnly()

    private var _showRewindButton = true
    val showRewindButton: Boolean get() = _showRewindButton
    private var _showFastForwardButton = true
    val showFastForwardButton: Boolean get() = _showFastForwardButton
    private var _allowDVR = true
    val allowDVR: Boolean get() = _allowDVR
    private var _showTimeLabels = true
    val showTimeLabels: Boolean get() = _showTimeLabels
    private var _showProgressBar = true
    val showProgressBar: Boolean get() = _showProgressBar
    private var _showPromoButton = true
    val showPromoButton:Boolean get() = _showPromoButton

    /**
     * Seek step in milliseconds for each rewind or fast-forward tap: 20 000 until setConfig
     * replaces it with seekButtonSeconds × 1000.
     */
    private var rewindMs: Long = 20 * 1000
    private var fastForwardMs: Long = 20 * 1000

    private var _controlsVisible = true
    /**
     * Every assignment notifies the observers, including one that repeats the current value. While
     * false, progress updates no longer refresh labels or time bars.
     */
    var controlsVisible: Boolean
        get() = _controlsVisible
        set(value) {
            _controlsVisible = value
            playerControlObservers.forEach { it.onControlVisibilityChanged(value) }
        }

    override val playerControlObservers: MutableList<AVVPlayerControlsObserver> = mutableListOf()

    /**
     * A view a control overlay may register to cover the player while it is locked for a viewer.
     */
    var parentalLockView: View? = null

    /**
     * Called by a control overlay when it shows or hides its controls.
     */
    fun onControlsVisibilityChanged(visible: Boolean) {
        controlsVisible = visible
    }

    
    /**
     * Copies the config values into the flags that the bind methods read. Views bound before this
     * call keep the default visibility they had when they were bound.
     */
    fun setConfig(config: AVVConfig) {
        _showRewindButton = config.timeSkip.enableSeekBehind
        _showFastForwardButton = config.timeSkip.enableSeekForward
        _showCastButton = CastButtonAvailability(config).isAvailable()
        // Seconds become milliseconds. For example, seekButtonSeconds = 10 gives 10 000 ms for
        // both directions.
        rewindMs = config.timeSkip.seekButtonSeconds * 1000L
        fastForwardMs = config.timeSkip.seekButtonSeconds * 1000L
        _showProgressBar = config.timeSkip.enableProgressbar
        _showTimeLabels = config.timeSkip.enableTimeLabels
        _allowDVR = config.dvr.allowDvr
        _showPromoButton =  PromoButtonAvailability(config.featureConfig).isAvailable()
        // Falls back to the literal "PROMO" when the custom messages hold no premiumQualityLabel
        // entry.
        _promoButtonText = config.customUserMessages.getMessageByKey("premiumQualityLabel") ?: "PROMO"
    }

    /**
     * Removes every observer and bound view reference. After this, the callbacks have nothing to
     * update until views are bound again.
     */
    fun release() {
        playerControlObservers.clear()
        playPauseButtonStates.clear()
        replayButtonStates.clear()
        fullscreenButtonStates.clear()
        rewindButtons.clear()
        fastForwardButtons.clear()
        // Each time bar also stops sending scrub events to this object before the list is cleared.
        timeBars.forEach { it.removeListener(this) }
        timeBars.clear()
        positionViews.clear()
        durationViews.clear()
        liveIndicatorStates.clear()
        audioTrackSelectionStates.clear()
        subtitleTrackSelectionStates.clear()
        qualityTrackSelectionStates.clear()
        promotionButtonViews.clear()
        mediaRouteButtons.clear()
    }

    /**
     * Runs on each progress tick. The live flag is stored first, then the update stops if the
     * controls are hidden or a scrub is in progress.
     */
    override fun onMediaProgressChanged(progressMs: Long, bufferProgressMs: Long, durationMs: Long, progressPercentage: Double, isLiveStream:Boolean) {
        this.isLiveStream = isLiveStream
        if (!controlsVisible || timeBarScrubbing) {
            return
        }
        // The duration is updated before the position, because the live position label is computed
        // from the stored duration.
        updateDuration(durationMs)
        updatePosition(progressMs)
        // The 30-second window counts as being at the live edge. For example, duration 600 000 and
        // progress 585 000 give 15 000 < 30 000, so live; progress 560 000 gives 40 000, so DVR.
        updateLiveIndicator(abs(progressMs - durationMs) < 30_000)
        updateTimeBar(progressMs, bufferProgressMs, durationMs)
        playerControlObservers.forEach { it.onTimeBarUpdated(progressMs, durationMs) }
    }

    /**
     * The same callback handles playback states and player modes. States that are not listed are
     * ignored.
     */
    override fun onStateChanged(state: AVVPlayerState) {
        if (state is MediaPlaybackState) {
            when (state) {
                // While playing, play and pause buttons move to their playing behaviour and replay
                // is hidden and not clickable.
                MediaPlaybackState.PLAYING -> {
                    playPauseButtonStates.forEach { it.onStatePlaying() }
                    replayButtonStates.forEach { it.onStateDisabled() }
                }
                MediaPlaybackState.PAUSED -> {
                    playPauseButtonStates.forEach { it.onStatePaused() }
                    replayButtonStates.forEach { it.onStateEnabled() }
                }
                // At the end, play and pause buttons get only onStateDisabled, which the bundled
                // play and pause implementations ignore, and replay becomes available.
                MediaPlaybackState.ENDED -> {
                    playPauseButtonStates.forEach { it.onStateDisabled() }
                    replayButtonStates.forEach { it.onStateEnabled() }
                }
                else -> Unit
            }
        } else if (state is PlayerMode) {
            when (state) {
                // Inline mode shows the enter-fullscreen icon, and presentation mode shows the
                // exit icon.
                PlayerMode.INLINE -> fullscreenButtonStates.forEach { it.onStateInline() }
                PlayerMode.PRESENTATION -> fullscreenButtonStates.forEach { it.onStatePresentation() }
                else -> Unit
            }
        }
    }
    
    /**
     * While dragging, the position labels follow the scrubber instead of playback. For live
     * streams the label uses the duration from the last progress tick.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        updatePosition(position)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        timeBarScrubbing = true
        // Position labels are made visible even if the live edge had hidden them, so the scrub
        // target can be seen.
        positionViews.forEach { it.visibility = View.VISIBLE }
        playerControlObservers.forEach { it.onTimeBarScrubStart(position) }
    }

    /**
     * The scrubbing flag is cleared in both cases. A cancelled drag does not seek, and observers
     * are not told about it.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        timeBarScrubbing = false
        if (!canceled) {
            mediaSession.seekToTimeBarPosition(position)
            playerControlObservers.forEach { it.onTimeBarScrubStop(position) }
        }
    }

    /**
     * Live streams show the avv_live string instead of a time, and other streams show the
     * formatted duration.
     */
    private fun updateDuration(durationMs:Long){
        duration = durationMs
        if (isLiveStream){
            durationViews.forEach { it.setText(R.string.avv_live) }
        } else{
        val durationLabel = fromMillisToReadableDuration(durationMs)
            durationViews.forEach { it.text = durationLabel }
        }

    }

    /**
     * For live streams the label is the offset from the stored duration. For example, position 585
     * 000 with duration 600 000 formats -15 000 ms.
     */
    private fun updatePosition(positionMs:Long){
        if (isLiveStream){
            val positionLabel = fromMillisToReadableDuration(positionMs  - duration)
            positionViews.forEach { it.text = positionLabel }
        } else{
            val positionLabel = fromMillisToReadableDuration(positionMs)
            positionViews.forEach { it.text = positionLabel }
        }

    }

    /**
     * Only live streams show the indicator. Each indicator switches between the live and DVR look,
     * and at the live edge the position labels are hidden.
     */
    private fun updateLiveIndicator(isInLivePosition:Boolean){
        if (isLiveStream){

            liveIndicatorStates.forEach { it ->
                it.onStateEnabled()
                if(isInLivePosition){
                    it.onStateLive()
                    // Observers get onDVRState once for each bound indicator, so they are not told
                    // at all when no indicator is bound. The argument is true at the live edge.
                    playerControlObservers.forEach { it.onDVRState(true) }
                    positionViews.forEach{ it.visibility = View.INVISIBLE}
                } else{
                    it.onStateDVR()
                    playerControlObservers.forEach { it.onDVRState(false) }
                    positionViews.forEach{ it.visibility = View.VISIBLE}
                }
            }
        } else{
            liveIndicatorStates.forEach { it.onStateDisabled() }
        }
    }

    /**
     * Writes position, buffer and duration to every bound time bar, and enables scrubbing
     * according to isDvrEnabled.
     */
    private fun updateTimeBar(position:Long, bufferedPosition:Long, duration:Long){
        timeBars.forEach{timeBar ->
            timeBar.setPosition(position)
            timeBar.setBufferedPosition(bufferedPosition)
            timeBar.setDuration(duration)
            timeBar.setEnabled(isDvrEnabled(isLiveStream))
        }
    }

    /**
     * VOD is always scrubbable. A live stream is scrubbable only when allowDVR is true: live with
     * allowDvr false gives false, and VOD gives true.
     */
    private fun isDvrEnabled (isLiveStream:Boolean) : Boolean {
        return if (isLiveStream){
            allowDVR
        } else{
            true
        }
    }

    /**
     * When the progress bar is disabled, the time bar is hidden and never registered, so it gets
     * no updates and no scrub listener.
     */
    fun bindTimeBar(timeBar: AVVTimebar, skin: Skin? = null) {
        timeBar.visibility = if (showProgressBar) View.VISIBLE else View.GONE
        if (!showProgressBar) return
        timeBar.addListener(this)
        timeBars.add(timeBar)
        skin?.let {
            timeBar.setBufferedColor(it.colors.sliderSeekbarBuffer.graphicalColor)
            timeBar.setUnplayedColor(it.colors.sliderBackground.graphicalColor)
            timeBar.setPlayedColor(it.colors.slider.graphicalColor)
            timeBar.setScrubberColor(it.colors.slider.graphicalColor)
        }
    }

    /**
     * Builds one selection list whose item views are inflated from radioButtonRes. Each item's tag
     * holds its track, and this state object handles clicks for every item.
     */
    private fun bindTrackSelectionView(
        trackSelectionStates: MutableList<TrackSelectionState<LinearLayout>>,
        titleView: View?,
        radioGroup: LinearLayout,
        radioButtonRes: Int,
        skin: Skin?,
        callback: AVVTrackSelectionCallback
    ) {
        trackSelectionStates.add(object : TrackSelectionState<LinearLayout> {

            override val view: LinearLayout = radioGroup
            override val itemViewRes: Int = radioButtonRes

            override fun onStateEnabled() {
                view.visibility = View.VISIBLE
                titleView?.visibility = View.VISIBLE
            }

            override fun onStateDisabled() {
                view.visibility = View.GONE
                titleView?.visibility = View.GONE
            }

            override fun onClick(v: View?) {
                // Views whose tag is not an AVVTrack are ignored.
                val track = v?.tag as? AVVTrack
                if (track != null) {
                    callback.onTrackSelected(track)
                }
            }

            // Clears and rebuilds all items on each track change. Which tracks appear, and what a
            // selection does, comes from the callback.
            override fun onUpdateTracks(tracks: AVVTracks) {
                view.removeAllViews()
                callback.getTrackList(tracks).forEach { track ->
                    val item = LayoutInflater.from(context).inflate(itemViewRes, view, false) as TextView
                    // Text colours apply only with a skin: the selected track gets the label
                    // colour, the others avv_grey.
                    skin?.let {
                        item.setTextColor(
                                if (track.isSelected()) it.colors.label.graphicalColor else ContextCompat.getColor(context, R.color.avv_grey)
                        )
                    }
                    item.setOnClickListener(this)
                    item.text = track.name
                    item.tag = track
                    view.addView(item)
                }
            }
        })
    }

    /**
     * Audio selection casts the chosen track to AVVLanguageTrack, so every element of audioTracks
     * must be of that type or the click throws ClassCastException.
     */
    fun bindAudioSelectionView(titleView: View?, radioGroup: LinearLayout, radioButtonRes: Int, skin: Skin? = null) {
        bindTrackSelectionView(audioTrackSelectionStates, titleView, radioGroup, radioButtonRes, skin, object : AVVTrackSelectionCallback {
            override fun onTrackSelected(track: AVVTrack) {
                mediaSession.switchAudio(track as AVVLanguageTrack)
            }

            override fun getTrackList(tracks: AVVTracks): List<AVVTrack> {
                return tracks.audioTracks
            }
        })
    }

    /**
     * Subtitle selection works like audio selection, but lists subtitleTracks and calls
     * switchSubtitle.
     */
    fun bindSubtitleSelectionView(titleView: View?, radioGroup: LinearLayout, radioButtonRes: Int, skin: Skin?) {
        bindTrackSelectionView(subtitleTrackSelectionStates, titleView, radioGroup, radioButtonRes, skin, object : AVVTrackSelectionCallback {
            override fun onTrackSelected(track: AVVTrack) {
                mediaSession.switchSubtitle(track as AVVLanguageTrack)
            }

            override fun getTrackList(tracks: AVVTracks): List<AVVTrack> {
                return tracks.subtitleTracks
            }
        })
    }

    /**
     * Quality selection lists bitrateTracks and casts the chosen track to AVVBitrateTrack before
     * switching the video quality.
     */
    fun bindQualitySelectionView(titleView:TextView?, radioGroup: LinearLayout, radioButtonRes: Int, skin: Skin) {
        bindTrackSelectionView(qualityTrackSelectionStates, titleView, radioGroup, radioButtonRes, skin, object : AVVTrackSelectionCallback {
            override fun onTrackSelected(track: AVVTrack) {
                mediaSession.switchVideoQuality(track as AVVBitrateTrack)
            }

            override fun getTrackList(tracks: AVVTracks): List<AVVTrack> {
                return tracks.bitrateTracks
            }
        })
    }


    /**
     * When time labels are disabled, the view is hidden and never registered, so it is never
     * updated.
     */
    fun bindPositionView(view: TextView, skin: Skin? = null) {
        view.visibility = if (showTimeLabels) View.VISIBLE else View.GONE
        if (!showTimeLabels) return
        skin?.let {
            view.setTextColor(it.colors.label.graphicalColor)
        }
        positionViews.add(view)
    }

    fun bindDurationView(view: TextView, skin: Skin? = null) {
        view.visibility = if (showTimeLabels) View.VISIBLE else View.GONE
        if (!showTimeLabels) return

        skin?.let {
            view.setTextColor(it.colors.label.graphicalColor)
            }

        // Tapping the duration label jumps to the live edge, but only for live streams.
        view.setOnClickListener {
            if (isLiveStream){
                mediaSession.seekToLive()
            }
        }

        durationViews.add(view)
    }

    /**
     * This live indicator variant shows one drawable and marks the state with its tint: the skin's
     * slider colour when live, grey for DVR. Visibility depends on the progress bar setting, not
     * on the time label setting.
     */
    fun bindLiveIndicatorView(view:ImageView, drawable: Int, skin: Skin){
        view.visibility = if (showProgressBar) View.VISIBLE else View.GONE
        if (!showProgressBar) return

        view.setImageResource(drawable)
        // Tapping seeks to the last known duration, which is the live edge, and only for live
        // streams.
        view.setOnClickListener {
            if (isLiveStream){
                mediaSession.seekTo(duration)
            }
        }
        liveIndicatorStates.add(object: LiveIndicatorState<ImageView>{
            override val view: ImageView = view

            init {
                // The skin here is required, and the primary icon tint is set as soon as the view
                // is bound.
                setColorTintToView(view, skin.colors.iconButtonPrimary)
            }

            override fun onStateLive() {
                setColorTintToView(view, skin.colors.slider)
            }

            override fun onStateDVR() {
                setColorTintToView(view, AVVColor.GREY)
            }

            override fun onStateEnabled() {
                // The visibility checks only write a value when it would change, since this runs
                // on every progress tick.
                if (view.visibility != View.VISIBLE){
                    view.visibility = View.VISIBLE
                }
            }

            override fun onStateDisabled() {
                if (view.visibility != View.GONE){
                    view.visibility = View.GONE
                }
            }

        })
    }

    /**
     * This variant marks the state by switching between liveDrawable and dvrDrawable. Tinting is
     * optional here.
     */
    fun bindLiveIndicatorView(view:ImageView, liveDrawable: Int, dvrDrawable: Int, skin: Skin? = null){
        view.visibility = if (showProgressBar) View.VISIBLE else View.GONE
        if (!showProgressBar) return
        view.setImageResource(liveDrawable)
        view.setOnClickListener {
            if (isLiveStream){
                mediaSession.seekTo(duration)
            }
        }
        liveIndicatorStates.add(object: LiveIndicatorState<ImageView>{
            override val view: ImageView = view

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
            }

            override fun onStateLive() {
                view.setImageResource(liveDrawable)
            }

            override fun onStateDVR() {
                view.setImageResource(dvrDrawable)
            }

            override fun onStateEnabled() {
                if (view.visibility != View.VISIBLE){
                    view.visibility = View.VISIBLE
                }
            }

            override fun onStateDisabled() {
                if (view.visibility != View.GONE){
                    view.visibility = View.GONE
                }
            }

        })
    }

    /**
     * A disabled rewind button is hidden and not wired. An enabled one rewinds by rewindMs, using
     * the value at the time of the tap.
     */
    fun bindRewindButton(rewindButton: ImageView, skin: Skin? = null) {
        rewindButton.visibility = if (showRewindButton) View.VISIBLE else View.GONE
        if (!showRewindButton) return
        skin?.let {
            setColorTintToView(rewindButton, it.colors.iconButtonPrimary)
        }
        rewindButton.setOnClickListener {
            mediaSession.rewind(rewindMs)
        }
        rewindButtons.add(rewindButton)
    }

    /**
     * Works like bindRewindButton, but fast-forwards by fastForwardMs.
     */
    fun bindFastForwardButton(fastForwardButton: ImageView, skin: Skin? = null) {
        fastForwardButton.visibility = if (showFastForwardButton) View.VISIBLE else View.GONE
        if (!showFastForwardButton) return
        skin?.let {
            setColorTintToView(fastForwardButton, it.colors.iconButtonPrimary)
        }
        fastForwardButton.setOnClickListener {
            mediaSession.fastForward(fastForwardMs)
        }
        fastForwardButtons.add(fastForwardButton)
    }

    /**
     * The play button has no click listener until a PAUSED state arrives, and a PLAYING state
     * removes it again.
     */
    fun bindPlayButton(playButton: ImageView, skin: Skin? = null) {
        playPauseButtonStates.add(object : PlayButtonState<ImageView> {
            override val view: ImageView = playButton

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
            }

            override fun onStatePlaying() {
                view.setOnClickListener(null)
            }

            // Observers hear about the tap before playback starts.
            override fun onStatePaused() {
                view.setOnClickListener {
                    playerControlObservers.forEach { it.onPlayClicked() }
                    mediaSession.play()
                }
            }

            override fun onStateDisabled() = Unit
            override fun onStateEnabled() = Unit

        })
    }

    /**
     * The pause button mirrors the play button: it is clickable only in the playing state.
     */
    fun bindPauseButton(pauseButton: ImageView, skin: Skin? = null) {
        playPauseButtonStates.add(object : PlayButtonState<ImageView> {
            override val view: ImageView = pauseButton

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
            }

            override fun onStatePlaying() {
                view.setOnClickListener {
                    playerControlObservers.forEach { it.onPauseClicked() }
                    mediaSession.pause()
                }
            }

            override fun onStatePaused() {
                view.setOnClickListener(null)
            }

            override fun onStateDisabled() = Unit
            override fun onStateEnabled() = Unit

        })
    }

    /**
     * A single button that toggles. Until the first state change, its listener asks mediaSession
     * whether it is playing to pick the action and swaps the icon itself.
     */
    fun bindPlayPauseButton(playPauseButton: ImageView, playDrawable: Int, pauseDrawable: Int, skin: Skin? = null) {
        playPauseButtonStates.add(object : PlayButtonState<ImageView> {
            override val view: ImageView = playPauseButton

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
                view.setOnClickListener {
                    if (mediaSession.isPlaying()) {
                        playerControlObservers.forEach { it.onPauseClicked() }
                        mediaSession.pause()
                        view.setImageResource(playDrawable)
                    } else {
                        playerControlObservers.forEach { it.onPlayClicked() }
                        mediaSession.play()
                        view.setImageResource(pauseDrawable)
                    }
                }
            }


            // From the first state change on, the state callbacks replace the toggle listener with
            // one fixed action and set the icon to match.
            override fun onStatePlaying() {
                view.setOnClickListener {
                    playerControlObservers.forEach { it.onPauseClicked() }
                    mediaSession.pause()
                }
                view.setImageResource(pauseDrawable)
            }

            override fun onStatePaused() {
                view.setOnClickListener {
                    playerControlObservers.forEach { it.onPlayClicked() }
                    mediaSession.play()
                }
                view.setImageResource(playDrawable)
            }

            override fun onStateDisabled() = Unit
            override fun onStateEnabled() = Unit
        })
    }


    /**
     * In presentation-only mode, the toggle is hidden and never registered, so mode changes do not
     * reach it.
     */
    fun bindFullscreenButton(modeToggleButton: ImageView, enterFullscreenDrawableRes: Int, exitFullscreenDrawableRes: Int, skin: Skin? = null) {
        modeToggleButton.visibility = if (isPresentationModeOnly) View.GONE else View.VISIBLE
        if (isPresentationModeOnly) return

        fullscreenButtonStates.add(object : FullscreenButtonState<ImageView> {
            override val view: ImageView = modeToggleButton

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
                view.setOnClickListener {
                    modeManager.toggleMode()
                }
            }

            override fun onStatePresentation() {
                view.setImageResource(exitFullscreenDrawableRes)
            }

            override fun onStateInline() {
                view.setImageResource(enterFullscreenDrawableRes)
            }

            override fun onStateEnabled() {
                view.visibility = View.VISIBLE
            }

            override fun onStateDisabled() {
                view.visibility = View.GONE
            }
        })
    }

    /**
     * The replay button is visible and clickable only after PAUSED or ENDED, and hidden again on
     * PLAYING.
     */
    fun bindReplayButton(replayButton: ImageView, skin: Skin? = null) {
        replayButtonStates.add(object : ReplayButtonState<ImageView> {
            override val view: ImageView = replayButton

            init {
                skin?.let {
                    setColorTintToView(view, it.colors.iconButtonPrimary)
                }
            }

            override fun onStateEnabled() {
                view.setOnClickListener { mediaSession.replay() }
                view.visibility = View.VISIBLE
            }

            override fun onStateDisabled() {
                view.setOnClickListener(null)
                view.visibility = View.GONE
            }
        })
    }

    /**
     * Does nothing without a skin, and a null view is skipped.
     */
    fun bindBackground(backgroundView: ViewGroup?, skin: Skin? = null) {
        skin?.let {
            val background = it.colors.background
            backgroundView?.setBackgroundColor(background.graphicalColor)
        }
    }

    /**
     * Each call applies the cast visibility to every button bound so far. Observers get
     * onChromeCastButtonAvailable once per bound button, so binding a second button notifies them
     * twice.
     */
    fun bindChromecastButton(castButton: MediaRouteButton){

        mediaRouteButtons.add(castButton)

        mediaRouteButtons.forEach{ button ->
            if (showCastButton){
                button.visibility = View.VISIBLE
                playerControlObservers.forEach {it.onChromeCastButtonAvailable(true)}
                // The application context is passed to the cast framework, not the possibly
                // shorter-lived context given to this class.
                CastButtonFactory.setUpMediaRouteButton(context.applicationContext, button)
            } else{
                button.visibility = View.GONE
                playerControlObservers.forEach {it.onChromeCastButtonAvailable(false)}
            }
        }

    }

    /**
     * Reads promoButtonText, so setConfig must have run first. A tap does nothing while
     * featureOverlayCreator is null.
     */
    fun bindPromotionButton(promoButton: TextView, skin: Skin? = null){
        promoButton.visibility = if (showPromoButton) View.VISIBLE else View.GONE
        promoButton.text = promoButtonText
        promoButton.setOnClickListener {
            featureOverlayCreator?.create(null)
        }
        promotionButtonViews.add(promoButton)
    }

    fun bindPromotionButton(promoButton: TextView){
       bindPromotionButton(promoButton, null)
    }

    /**
     * These overloads pass a null skin to the full versions, so no tint or colour is applied.
     */
    fun bindTimeBar(timeBar: AVVTimebar) {
        bindTimeBar(timeBar, null)
    }

    fun bindPositionView(textView: TextView) {
        bindPositionView(textView, null)
    }

    fun bindDurationView(textView: TextView) {
        bindDurationView(textView, null)
    }

    fun bindRewindButton(rewindButton: ImageView) {
        bindRewindButton(rewindButton, null)
    }

    fun bindFastForwardButton(fastForwardButton: ImageView) {
        bindFastForwardButton(fastForwardButton, null)
    }

    fun bindPlayButton(playButton: ImageView) {
        bindPlayButton(playButton, null)
    }

    fun bindPauseButton(pauseButton: ImageView) {
        bindPauseButton(pauseButton, null)
    }

    fun bindPlayPauseButton(playPauseButton: ImageView, playDrawable: Int, pauseDrawable: Int) {
        bindPlayPauseButton(playPauseButton, playDrawable, pauseDrawable, null)
    }

    fun bindFullscreenButton(modeToggleButton: ImageView, enterFullscreenDrawableRes: Int, exitFullscreenDrawableRes: Int) {
        bindFullscreenButton(modeToggleButton, enterFullscreenDrawableRes, exitFullscreenDrawableRes, null)
    }

    fun bindReplayButton(replayButton: ImageView) {
        bindReplayButton(replayButton, null)
    }

    /**
     * Tints the image through a colour filter using the colour's graphical value.
     */
    internal fun setColorTintToView(view: ImageView, color: AVVColor) {
        view.setColorFilter(color.graphicalColor)
    }

    /**
     * Duplicates are not checked, so attaching an observer twice makes it receive every event
     * twice. Detach removes one occurrence.
     */
    override fun attachPlayerControlsObserver(observer: AVVPlayerControlsObserver) {
        playerControlObservers.add(observer)
    }

    override fun detachPlayerControlsObserver(observer: AVVPlayerControlsObserver) {
        playerControlObservers.remove(observer)
    }

    /**
     * An empty track list hides its selection views. Otherwise the views are shown and then
     * rebuilt from the new tracks, and observers are notified after all three groups.
     */
    override fun onTracksChanged(tracks: AVVTracks) {

        if (tracks.audioTracks.isEmpty()){
            audioTrackSelectionStates.forEach { it.onStateDisabled() }
        } else{
            audioTrackSelectionStates.forEach { it.onStateEnabled();it.onUpdateTracks(tracks) }
        }

        if (tracks.subtitleTracks.isEmpty()){
            subtitleTrackSelectionStates.forEach { it.onStateDisabled() }
        } else{
            subtitleTrackSelectionStates.forEach { it.onStateEnabled();it.onUpdateTracks(tracks) }
        }

        if (tracks.bitrateTracks.isEmpty()){
            qualityTrackSelectionStates.forEach { it.onStateDisabled() }
        } else{
            qualityTrackSelectionStates.forEach { it.onStateEnabled();it.onUpdateTracks(tracks) }
        }

        playerControlObservers.forEach {
            it.onTracksChanged(tracks)
        }
    }


    /**
     * Decides which tracks a selection list shows and what happens when one is picked.
     */
    private interface AVVTrackSelectionCallback {
        fun onTrackSelected(track: AVVTrack)
        fun getTrackList(tracks: AVVTracks): List<AVVTrack>
    }

    /**
     * The base for all per-view state objects. The list that holds a state decides which of its
     * callbacks are invoked.
     */
    internal interface ButtonState<out T : View> {
        val view: T

        fun onStateEnabled()
        fun onStateDisabled()
    }

    /**
     * Play and pause implementations wire their click listeners in these two callbacks, which
     * follow the PLAYING and PAUSED states.
     */
    internal interface PlayButtonState<T : View> : ButtonState<T> {
        fun onStatePlaying()
        fun onStatePaused()
    }

    internal interface ReplayButtonState<T : View> : ButtonState<T>

    /**
     * Receives mode changes from onStateChanged: presentation means fullscreen, inline means
     * embedded.
     */
    internal interface FullscreenButtonState<T : View> : ButtonState<T> {
        fun onStatePresentation()
        fun onStateInline()
    }

    private interface ToggleButtonState<T : View> : ButtonState<T> {
        fun onStateToggleOn()
        fun onStateToggleOff()
    }

    /**
     * onStateLive and onStateDVR are called on every progress tick of a live stream, depending on
     * the 30-second live window.
     */
    private interface LiveIndicatorState<T:View> : ButtonState<T> {
        fun onStateLive()
        fun onStateDVR()
    }

    /**
     * Each track selection state also acts as the click listener for the item views it inflates.
     */
    private interface TrackSelectionState<out T : ViewGroup> : ButtonState<T>, View.OnClickListener {
        val itemViewRes: Int
        fun onUpdateTracks(tracks: AVVTracks)
    }
}
