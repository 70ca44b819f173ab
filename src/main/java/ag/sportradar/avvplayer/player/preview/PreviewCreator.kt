/*
 * Runs the phase before playback. create() either starts the stream at once or has the delegate
 * build the preview view and passes that view to the adapter. For a PRE stream with a start time,
 * it counts down to that time on an IO scheduler and observes the ticks on the main thread. It
 * then polls the stream status and forwards only the statuses that changed. Every subscription
 * goes into one CompositeDisposable, which is disposed when playback starts, so both the countdown
 * and the polling stop.
 */
package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.config.AVVConfig
import ag.sportradar.avvplayer.player.metadata.AVVStreamMetaData
import ag.sportradar.avvplayer.player.metadata.StreamStatus
import ag.sportradar.avvplayer.player.metadata.StreamStatusObservable
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.util.CountdownObservable

import android.view.View
import android.view.ViewGroup

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

class PreviewCreator(
    private val config: AVVConfig,
    private val previewOverlayDelegate: AVVPreviewOverlayDelegate,
    private val adapter: PreviewCreator.Adapter) {

    /**
     * Implemented by the host: it supplies the parent view and reacts to playback starting and to
     * the preview view being added or removed.
     */
    interface Adapter {
        fun getParentView(): ViewGroup

        fun onPlayStream()
        fun onPreviewViewCreated(view: View)
        fun onRemovePreviewView()
    }

    /**
     * Once disposed, a CompositeDisposable immediately disposes anything added later, so a
     * subscription made after playback starts is cancelled at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Its status is overwritten when polling reports a change, so later comparisons use the latest
     * known status.
     */
    private val metadata: AVVStreamMetaData = config.streamMetaData

    fun create() {
        // When no preview is shown, the stream starts directly and no view is created.
        val isAvailable = PreviewAvailability().isAvailable(config.playbackOptions.autoPlay, config.streamMetaData.status)
        if (isAvailable) {
            createPreviewScreen(config)
        } else {
            adapter.onPlayStream()
            compositeDisposable.dispose()
        }
    }

    private fun createPreviewScreen(config: AVVConfig) {
        // The preview is removed before the stream starts, and the subscriptions are disposed last
        // so the countdown and polling stop.
        val callback = object : AVVPreviewCallback {
            override fun playVideo() {
                adapter.onRemovePreviewView()
                adapter.onPlayStream()
                compositeDisposable.dispose()
            }
        }

        val view = previewOverlayDelegate.onCreatePreview(adapter.getParentView(), config, callback)
        // If the delegate calls playVideo inside onCreatePreview, the adapter receives
        // onRemovePreviewView and onPlayStream before onPreviewViewCreated.
        adapter.onPreviewViewCreated(view)

        // The countdown needs both PRE status and a start time; without them there is neither a
        // countdown nor polling.
        if (metadata.status == StreamStatus.PRE) {
            metadata.date?.dateTime?.let {
                previewOverlayDelegate.onCountdownStarted()
                startCountdown(it, object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onNext(t: Long) {
                        previewOverlayDelegate.onCountdownTick(t)
                    }

                    // A countdown error is swallowed, so status polling never starts in that case.
                    override fun onError(e: Throwable) {
                        /* NO-OP */
                    }

                    override fun onComplete() {
                        // Polling starts only when a status request is defined; otherwise the
                        // delegate gets the failure callback, which the default overlay treats as
                        // LIVE.
                        metadata.streamStatusRequest?.let { startStreamStatusUpdate(it) } ?: previewOverlayDelegate.onStreamStatusUpdateFailed()
                    }
                })

            }
        }
    }

    private fun startCountdown(startDateTime: DateTime, observer: Observer<Long>) {
        // Counts from the current time to the stream start, stepping by the delegate's interval.
        CountdownObservable().start(DateTime.now(), startDateTime, previewOverlayDelegate.countDownIntervallMs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun startStreamStatusUpdate(statusUpdateRequestDef: AVVRequestDef) {
        StreamStatusObservable(previewOverlayDelegate.statusUpdateIntervalMs, statusUpdateRequestDef)
            .start()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<StreamStatus> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(status: StreamStatus) {
                    // A repeated identical status is dropped. For example, PRE then PRE again
                    // triggers nothing, while PRE then LIVE updates the metadata and notifies the
                    // delegate once.
                    if (status != metadata.status) {
                        metadata.status = status
                        previewOverlayDelegate.onStreamStatusUpdate(status)
                    }
                }

                // An error ends this subscription, so polling stops after notifying the delegate
                // once.
                override fun onError(e: Throwable) {
                    previewOverlayDelegate.onStreamStatusUpdateFailed()
                }

                override fun onComplete() {
                    /* NO-OP */
                }
            })
    }
}
