package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.config.AVVPlayerConfigConvertible
import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo
import ag.sportradar.avvplayer.util.CountdownObservable

import android.view.View
import android.view.ViewGroup

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Creates and displays the AVVEndScreen. If configured can start a countdown to automatically load the next related video.
 *
 * @property endScreenOverlay the delegate which creates the endscreen view
 */
class EndscreenCreator(
    private val config: AVVConfig,
    private val endScreenOverlay: AVVEndScreenOverlayDelegate,
    private val adapter: Adapter
) {

    // only use the endscreen config data in the EndscreenCreator
    private val endscreenConfig = config.endScreen

    /**
     * Holds the countdown subscription so any endscreen action can cancel it; clear() disposes it
     * but leaves the container usable.
     */
    private val countdownDisposable = CompositeDisposable()

    fun create() {
        // When the endscreen is disabled nothing is created and the adapter is never called.
        if (endscreenConfig.enabled) {
            createEndscreen()
        }
    }

    private fun createEndscreen() {
        val endscreenCallback = object : AVVEndscreenCallback {
            override fun selectRelatedVideo(relatedVideo: AVVRelatedVideo) {
                // Clearing first stops a running countdown from later calling selectRelatedVideo a
                // second time after a manual choice.
                countdownDisposable.clear()
                adapter.onRemoveEndscreenView()
                adapter.onPlayStream(endScreenOverlay.onRelatedVideoSelected(relatedVideo))
            }

            override fun replayVideo() {
                countdownDisposable.clear()
                adapter.onRemoveEndscreenView()
                adapter.onReplayStream()
            }

            // Disposing, unlike clearing, also drops a countdown that only starts afterwards.
            override fun stopCountdown() {
                countdownDisposable.dispose()
            }

            override fun close() {
                // remove endscreen on close button tap
                countdownDisposable.clear()
                adapter.onRemoveEndscreenView()
            }
        }
        // delegate creating endscreen view to the given host-app controlled `endScreenOverlay`
        endScreenOverlay.onCreateEndscreen(adapter.getParentView(), config, endscreenCallback).also {
            adapter.onEndscreenViewCreated(it)
        }

        // The countdown starts only after the endscreen view is created and handed to the adapter.
        getNextVideoIfCountdownEnabled()?.let { nextVideo ->
            // start countdown if a next relatedVideo is found
            val startCounterAt = endscreenConfig.countdownSeconds * 1000L

            // Seconds become milliseconds here, e.g. a countdownSeconds of 10 starts at 10000; the
            // tick interval comes from the overlay.
            CountdownObservable().start(startCounterAt, endScreenOverlay.countDownIntervalMs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {
                        endScreenOverlay.onCountdownTick(t)
                    }

                    // This goes through the same callback as a tap, so the endscreen is removed
                    // before the next video plays.
                    override fun onComplete() {
                        // auto-trigger selectRelatedVideo when countdown has finished
                        endscreenCallback.selectRelatedVideo(nextVideo)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Registered so clear() in any callback disposes the running countdown.
                        countdownDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {}
                })

            endScreenOverlay.onCountdownStarted()
        } ?: run {
            endScreenOverlay.onCountdownNotAvailable()
        }
    }

    /**
     * Returns the next video if countdown is enabled in config otherwise returns null
     */
    private fun getNextVideoIfCountdownEnabled(): AVVRelatedVideo? {
        // Null either when countdown is off or when getNextVideo finds nothing; both lead to
        // onCountdownNotAvailable.
        return if (endscreenConfig.countdown) {
            endscreenConfig.getNextVideo()
        } else null
    }

    interface Adapter{
        fun getParentView(): ViewGroup
        fun onPlayStream(configConvertible: AVVPlayerConfigConvertible?)
        fun onReplayStream()
        fun onRemoveEndscreenView()
        fun onEndscreenViewCreated(view: View)
    }
}
