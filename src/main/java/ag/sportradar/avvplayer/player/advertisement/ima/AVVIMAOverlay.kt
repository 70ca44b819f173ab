/*
 * Plays one ad through the Google IMA SDK inside an inflated overlay view and reports its
 * lifecycle to an AVVAdOverlayListener. onCreateAdView stores the ad, group and listener, which
 * must be set before any SDK callback arrives, then defers loadAd. The loader's loaded callback
 * installs and initializes an AdsManager, the LOADED event starts it, STARTED marks the ad as
 * playing, and either ALL_ADS_COMPLETED or an error calls destroy and then notifies the listener.
 */
package ag.sportradar.avvplayer.player.advertisement.ima

import ag.sportradar.avvplayer.R
import ag.sportradar.avvplayer.player.advertisement.AVVAdOverlayListener
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisement
import ag.sportradar.avvplayer.player.advertisement.AVVAdvertisementOverlayDelegate
import ag.sportradar.avvplayer.player.advertisement.AdGroup
import ag.sportradar.avvplayer.util.AVVLog
import ag.sportradar.avvplayer.util.AVVUrlUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

/**
 * Advertisement display implementation using IMA SDK.
 */
class AVVIMAOverlay : AVVAdvertisementOverlayDelegate, AdErrorEvent.AdErrorListener,
    AdEvent.AdEventListener, AdsLoader.AdsLoadedListener {

    private val TAG = "AVVIMAOverlay"

    private var adsLoader: AdsLoader? = null
    private var manager: AdsManager? = null

    lateinit var observer: AVVAdOverlayListener

    lateinit var ad: AVVAdvertisement
    lateinit var group: AdGroup
    private var isPlaying = false

    override fun onCreateAdView(
        parent: ViewGroup,
        ad: AVVAdvertisement,
        group: AdGroup,
        listener: AVVAdOverlayListener
    ): View {
        AVVLog.d(TAG, "onCreateAdView: ${ad.id}")
        // Clears any earlier manager and detaches this object from the previous loader, so
        // callbacks from an old ad cannot reach the new one.
        destroy()
        observer = listener
        this.ad = ad
        this.group = group
        val adView = LayoutInflater.from(parent.context)
            .inflate(R.layout.avv_ad_overlay, parent, false)
        val adUiContainer = adView.findViewById<View>(R.id.adOverlay) as ViewGroup
        // Loading is posted to the view's message queue, so the container exists before the SDK is
        // handed it.
        adView.post {
            loadAd(ad, adUiContainer)
        }
        return adView
    }

    override fun adIsPlaying(): Boolean {
        return isPlaying
    }

    override fun pauseAd() {
        manager?.pause()
    }

    override fun resumeAd() {
        manager?.resume()
    }

    private fun loadAd(ad: AVVAdvertisement, adUiContainer: ViewGroup) {
        val sdkFactory = ImaSdkFactory.getInstance()
        // The SDK-owned player means IMA renders the ad video into the container itself, without
        // the app's player.
        val adDisplayContainer = ImaSdkFactory.createAdDisplayContainer(
            adUiContainer,
            ImaSdkFactory.createSdkOwnedPlayer(
                adUiContainer.context,
                adUiContainer
            )
        )

        val settings = sdkFactory.createImaSdkSettings()
        adsLoader = sdkFactory.createAdsLoader(
            adUiContainer.context,
            settings,
            adDisplayContainer
        )

        val url = AVVUrlUtil.addHttpToUrl(ad.url)

        val request = sdkFactory.createAdsRequest()
        request.adTagUrl  = url
        AVVLog.v(TAG, "Load Ad ${ad.id}: $url")

        // Listeners are attached before requestAds so that neither the loaded result nor an early
        // error is missed.
        adsLoader?.addAdErrorListener(this)
        adsLoader?.addAdsLoadedListener(this)
        adsLoader?.requestAds(request)
    }

    override fun onAdEvent(adEvent: AdEvent?) {
        AVVLog.d(TAG, "onAdEvent: ${adEvent?.type}")
        when (adEvent?.type) {
            AdEvent.AdEventType.LOADED -> {
                // The manager set in onAdsManagerLoaded is started only here, after its init() has
                // led to LOADED.
                manager?.start()
            }
            AdEvent.AdEventType.STARTED -> {
                isPlaying = true
                observer.onAdStart(group, ad)
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Teardown comes before the callback, so adIsPlaying already reports false when
                // onAdFinish runs.
                destroy()
                observer.onAdFinish(group, ad)
            }
            else -> {

            }
        }
    }

    /**
     * The loader reference is kept, but manager becomes null, so a second call only repeats the
     * listener removals and skips the manager.
     */
    override fun destroy() {
        AVVLog.d(TAG, "destroy")
        adsLoader?.removeAdErrorListener(this)
        adsLoader?.removeAdsLoadedListener(this)
        isPlaying = false
        manager?.destroy()
        manager = null
    }

    /**
     * Handles errors from both the loader and the manager; after teardown the listener gets
     * onAdError instead of onAdFinish.
     */
    override fun onAdError(adErrorEvent: AdErrorEvent?) {
        AVVLog.e(TAG, "onAdError: ${adErrorEvent?.error?.message}")
        destroy()
        observer.onAdError(group, ad)
    }

    override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        AVVLog.d(TAG, "onAdsManagerLoaded")
        // Besides dropping any earlier manager, destroy detaches this object from the loader, so
        // later errors arrive only through the manager's listener registered below.
        destroy()
        manager = adsManagerLoadedEvent.adsManager
        manager?.addAdErrorListener(this)
        manager?.addAdEventListener(this)

        manager?.init()
    }

}
