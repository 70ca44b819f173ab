/*
 * Shows advertisements over the player view in three groups: pre-rolls, mid-rolls and post-rolls.
 * To play a group, its ads are copied into currentAds and startAd is called; startAd asks the
 * overlay delegate for a view for the ad at currentAdIndex and adds it as the ADVERTISEMENT layer.
 * The overlay listener then moves the index forward on each finish until the group ends or fails.
 * Mid-rolls come from AVVMidRollTimer callbacks or from ID3 text metadata events; a metadata event
 * starts an HTTP ad request on an IO thread and delivers the result on the main thread. Pending
 * requests are held in disposables, which destroy and interrupt clear.
 */
package ag.sportradar.avvplayer.player.advertisement

import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.ui.AVVPlayerView
import ag.sportradar.avvplayer.player.ui.OverlayType
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVRequestDef

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

internal class AVVAdManager(
    private val adConfig: AVVAdvertisementConfiguration,
    private val layerManager: AVVPlayerView,
    private val adOverlayDelegate: AVVAdvertisementOverlayDelegate
) : AVVMidRollTimer.AVVAdTimerUpdateListener, MetadataOutput {
    /**
     * Calls onMidRollTimeReached for the configured mid-rolls; it is paused while a mid-roll plays
     * and by interrupt.
     */
    private val midRollAdTimer: AVVMidRollTimer
    private val preRolls = arrayListOf<AVVAdvertisement>()
    private val postRolls = arrayListOf<AVVAdvertisement>()
    /**
     * The group now playing; it is cleared when a group finishes or fails and when the manager is
     * destroyed.
     */
    private var currentAds = mutableListOf<AVVAdvertisement>()
    /**
     * Position in currentAds; it is -1 until the first group starts.
     */
    private var currentAdIndex = -1
    private var disposables = CompositeDisposable()
    /**
     * Gets mid-roll state changes from both the timer and metadata triggers; when null, mid-rolls
     * still play but their states are not reported.
     */
    var midRollListener: AVVAdvertisementListener? = null

    init {
        midRollAdTimer = AVVMidRollTimer(this, adConfig.ads.midRolls)
        preRolls.addAll(adConfig.ads.preRolls)
        postRolls.addAll(adConfig.ads.postRolls)
    }

    /**
     * Unlike interrupt, this also clears the current ads and resets the timer, while interrupt
     * only pauses the timer so resume can start it again.
     */
    fun destroy() {
        disposables.clear()
        currentAds.clear()
        layerManager.removeLayer(OverlayType.ADVERTISEMENT)
        adOverlayDelegate.destroy()
        midRollAdTimer.reset()
    }

    fun interrupt() {
        disposables.clear()
        layerManager.removeLayer(OverlayType.ADVERTISEMENT)
        adOverlayDelegate.destroy()
        pauseMidRollAdTimer()
    }

    fun resume() {
        startMidRollAdTimer()
    }

    fun startPreRolls(listener: AVVAdvertisementListener) {
        // PreRolls are played only once
        if (preRolls.isNotEmpty() && adConfig.enabled) {
            // The list is copied and then cleared, so a second call finds it empty and does
            // nothing; no callback is made in that case, unlike for post-rolls.
            currentAds = ArrayList(preRolls)
            preRolls.clear()
            currentAdIndex = 0
            startAd(AdGroup.PRE_ROLL, listener)
        }
    }

    private fun startInstantMidRolls(ads: List<AVVAdvertisement>) {
        if (ads.isNotEmpty() && adConfig.enabled) {
            // Triggered ads are not stored anywhere else, so each trigger plays its own list.
            currentAds = ArrayList(ads)
            currentAdIndex = 0
            startAd(AdGroup.MID_ROLL, midRollListener)
        }
    }

    fun startPostRolls(listener: AVVAdvertisementListener) {
        // PostRolls are played only once
        if (postRolls.isNotEmpty() && adConfig.enabled) {
            currentAds = ArrayList(postRolls)
            postRolls.clear()
            currentAdIndex = 0
            startAd(AdGroup.POST_ROLL, listener)
        } else {
            // The caller is told there are no post-rolls when they were already used, were never
            // configured, or ads are disabled.
            listener.onNoAdsForGroup(AdGroup.POST_ROLL)
        }
    }

    override fun onMidRollTimeReached(ad: AVVAdvertisement) {
        // Pausing stops more mid-rolls from firing during this one; nothing in this class restarts
        // the timer except startMidRollAdTimer or resume.
        midRollAdTimer.pause()
        currentAds = mutableListOf(ad)
        currentAdIndex = 0
        startAd(AdGroup.MID_ROLL, midRollListener)
    }

    private fun startAd(
        group: AdGroup,
        adListener: AVVAdvertisementListener?
    ) {
        val adOverlayListener: AVVAdOverlayListener = object : AVVAdOverlayListener {
            override fun onAdStart(group: AdGroup, ad: AVVAdvertisement) {
                // STARTED is reported only for the first ad, so a group gives a single start
                // event.
                if (currentAdIndex == 0) {
                    adListener?.onAdStateChanged(AdState(ad.id, group, AdState.State.STARTED))
                }
            }

            override fun onAdFinish(group: AdGroup, ad: AVVAdvertisement) {
                // Example: with three ads, the finishes at index 0 and 1 each call startAd again,
                // which builds a new view for the next ad; the finish at index 2 clears the group
                // and reports FINISHED with the last ad's id.
                if (currentAdIndex < currentAds.size - 1) {
                    currentAdIndex++
                    startAd(group, adListener)
                } else { // finish group
                    removeCurrentAd()
                    adListener?.onAdStateChanged(AdState(ad.id, group, AdState.State.FINISHED))
                }
            }

            // An error in any ad ends the whole group and skips the ads that remain.
            override fun onAdError(group: AdGroup, ad: AVVAdvertisement) {
                removeCurrentAd()
                adListener?.onAdStateChanged(
                    AdState(
                        ad.id,
                        group,
                        AdState.State.ERROR
                    )
                )
            }
        }
        // Every caller fills currentAds with at least one ad before setting the index to 0.
        val currentAd = currentAds[currentAdIndex]
        val view = adOverlayDelegate.onCreateAdView(
            layerManager,
            currentAd, group, adOverlayListener
        )
        layerManager.addLayer(
            OverlayType.ADVERTISEMENT,
            view
        )
    }

    fun startMidRollAdTimer() {
        // The timer starts only when ads are enabled, but pausing always happens.
        if (adConfig.enabled) {
            midRollAdTimer.start()
        }
    }

    fun pauseMidRollAdTimer() {
        midRollAdTimer.pause()
    }

    override fun onMetadata(metadata: Metadata) {
        // iterate over the values of the triggered event
        val values = HashMap<String, String>()
        // Keys are frame descriptions, so a later frame with the same description overwrites an
        // earlier value.
        for (i in 0 until metadata.length()) {
            // Only text frames carry event values; other frames, such as private ones, are skipped.
            val entry = metadata[i] as? TextInformationFrame ?: continue
            if (entry.description != null) {
                val value = entry.value
                values[entry.description!!] = value
            }
        }
        // with `type` == `event` received, the client sends the event name and requests the ads based on it
        if (values.containsKey("type") && values["type"] == "event" && values.containsKey("name")) {
            val name = values["name"]
            val requestUrl =
                adConfig.adTriggerUrl + URLEncoder.encode(name, "utf-8")
            val observable = Single.create<List<AVVAdvertisement>> {
                try {
                    val def = AVVRequestDef(requestUrl)
                    val data = AVVHttpRequest(def).load()
                        .parseBody<List<AVVAdvertisement>>(AVVAdTriggerParser())
                    // Once the subscription is disposed, for example by destroy or interrupt, no
                    // result is emitted.
                    if (it.isDisposed) return@create
                    if (data != null) {
                        it.onSuccess(data)
                    } else {
                        it.onError(AVVError.create(AVVError.Type.AdTriggerNotLoaded))
                    }
                } catch (error: Exception) {
                    if (it.isDisposed) return@create
                    it.onError(error)
                }
            }
            val singleObserver: SingleObserver<List<AVVAdvertisement>> =
                object : SingleObserver<List<AVVAdvertisement>> {
                    override fun onSubscribe(d: Disposable) {
                        // Keeping the subscription lets destroy and interrupt cancel it through
                        // disposables.clear.
                        disposables.add(d)
                    }

                    override fun onSuccess(t: List<AVVAdvertisement>) {
                        // The loaded ads replace any group that is playing and are shown as
                        // mid-rolls.
                        startInstantMidRolls(t)
                    }

                    override fun onError(e: Throwable) {}
                }
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(singleObserver)
        }
    }

    /**
     * The index is not reset here, because each group start sets it back to 0.
     */
    private fun removeCurrentAd() {
        currentAds.clear()
        layerManager.removeLayer(OverlayType.ADVERTISEMENT)
    }
}
