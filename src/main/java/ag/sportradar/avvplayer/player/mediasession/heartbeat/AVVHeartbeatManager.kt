/*
 * Runs a session heartbeat as an RxJava stream of AVVHeartbeatState values. When the heartbeat is
 * disabled, start emits Inactive and completes. Otherwise it emits Initializing and then gets a
 * ticket: the DEFAULT type reads it from a blocking initialize request, and any other type uses
 * the configured ticket. prepareValidation writes that ticket into the validation request's POST
 * body and starts an interval that calls validate on each tick. Each successful validation emits
 * Beating, and a failed one emits an error and disposes the interval held in intervalDisposable.
 */
package ag.sportradar.avvplayer.player.mediasession.heartbeat

import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVHttpResponse
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.util.AVVLog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONObject

internal class AVVHeartbeatManager(private val heartbeatConfig: AVVHeartbeat) {

    private val tag = "HeartbeatManager"

    /**
     * The configured time is treated as seconds, so a time of 30 gives 30_000 ms between
     * validations.
     */
    private val validateIntervalMs = heartbeatConfig.time * 1_000L

    /**
     * Interval that repeatedly runs the validation request.
     */
    private var intervalDisposable: Disposable? = null

    /**
     * Nothing runs until subscription, and the initialize request blocks the subscribing thread;
     * the scheduler only drives the validation interval.
     */
    fun start(scheduler: Scheduler = Schedulers.computation()): Observable<AVVHeartbeatState> =
        Observable.create { emitter ->
            if (!heartbeatConfig.enabled) {
                emitNext(emitter, AVVHeartbeatState.Inactive)
                return@create emitComplete(emitter)
            }

            emitNext(emitter, AVVHeartbeatState.Initializing)

            if (heartbeatConfig.type == HeartbeatType.DEFAULT) {
                // Skips the network call if the subscriber disposed right after receiving
                // Initializing.
                if (isDisposed(emitter)) {
                    return@create
                }

                // The DEFAULT type requires initializeRequest to be set; if it is null, the !!
                // throws inside create.
                val response = loadRequest(requestDef = heartbeatConfig.initializeRequest!!, emitter = emitter)
                val data = response?.parseBody(AVVHeartbeatResponseParser())

                // An empty ticket counts as a failure. If the response is null, loadRequest has
                // already emitted an IO error, so the emitter is terminated and this emitError is
                // dropped.
                if (response != null && response.isStatusOk() && data != null && data.data.isNotEmpty()) {
                    emitNext(emitter, AVVHeartbeatState.Active)
                    prepareValidation(emitter, data.data, scheduler)
                } else {
                    emitError(emitter, AVVError.create(AVVError.Type.HeartbeatInitError, data?.message ?: "", data?.code ?: -1))
                }
            } else {
                emitNext(emitter, AVVHeartbeatState.Active)
                // Types other than DEFAULT require a configured ticket.
                prepareValidation(emitter, heartbeatConfig.ticket!!, scheduler)
            }
        }

    /**
     * Returns null only after an IOException, which has already been emitted as HeartbeatIOError.
     * Non-OK responses are still returned, so the caller decides whether they fail.
     */
    private fun loadRequest(requestDef: AVVRequestDef, emitter: ObservableEmitter<AVVHeartbeatState>): AVVHttpResponse? {
        val request = AVVHttpRequest(requestDef)
        AVVLog.d(tag, request.toString())

        return try {
            val response = request.load()
            if (response.isStatusOk()) {
                AVVLog.d(tag, response.toString())
            } else {
                AVVLog.e(tag, response.toString())
            }
            response
        } catch (e: IOException) {
            emitError(emitter, AVVError.create(AVVError.Type.HeartbeatIOError))
            null
        }
    }

    /**
     * Only POST bodies of the MULTIPART or JSON type get the ticket under the "ticket" key; other
     * request data is sent unchanged.
     */
    private fun prepareValidation(emitter: ObservableEmitter<AVVHeartbeatState>, token: String, scheduler: Scheduler) {
        val requestData = heartbeatConfig.validationRequest.requestData
        if (requestData is AVVPostRequestData) {
            if (requestData.bodyType == AVVPostRequestData.BodyType.MULTIPART) {
                requestData.editMultiPartPostBody(object : AVVPostRequestData.EditMultiPartBodyCallback {
                    override fun edit(postParams: MutableMap<String, String>): Map<String, String> {
                        postParams.put("ticket", token)
                        return postParams
                    }
                })
            } else if (requestData.bodyType == AVVPostRequestData.BodyType.JSON) {
                requestData.editJSONPostBody(object : AVVPostRequestData.EditJsonBodyCallback {
                    override fun edit(postBody: JSONObject): String {
                        postBody.put("ticket", token)
                        return postBody.toString()
                    }
                })
            }
        }

        // The zero initial delay fires the first validation at once, then again every
        // validateIntervalMs.
        intervalDisposable = Observable.interval(0, validateIntervalMs, TimeUnit.MILLISECONDS, scheduler)
            .subscribe {
                validate(emitter)
            }
    }

    /**
     * If the subscriber has disposed, the next tick stops the interval, so at most one extra tick
     * runs after unsubscription.
     */
    private fun validate(emitter: ObservableEmitter<AVVHeartbeatState>) {
        if (!emitter.isDisposed) {
            val response = loadRequest(requestDef = heartbeatConfig.validationRequest, emitter = emitter)
            val data = response?.parseBody(AVVHeartbeatResponseParser())
            // Any failed check ends the heartbeat; once onError has run, the later onComplete has
            // no effect on the terminated emitter.
            if (response == null || !response.isStatusOk() || data == null || !data.success()) {
                emitError(emitter, AVVError.create(AVVError.Type.HeartbeatValidationError, data?.message ?: "", data?.code ?: -1))
                intervalDisposable?.dispose()
                emitter.onComplete()
            } else {
                emitNext(emitter, AVVHeartbeatState.Beating)
            }
        } else {
            intervalDisposable?.dispose()
        }
    }

    /**
     * The emit helpers drop events once downstream has disposed or terminated, so late interval
     * ticks never call into a finished emitter.
     */
    private fun isDisposed(emitter: ObservableEmitter<AVVHeartbeatState>) = emitter.isDisposed
    private fun emitNext(emitter: ObservableEmitter<AVVHeartbeatState>, state: AVVHeartbeatState) {
        if (!isDisposed(emitter)) {
            emitter.onNext(state)
        }
    }
    private fun emitError(emitter: ObservableEmitter<AVVHeartbeatState>, error: AVVError) {
        if (!isDisposed(emitter)) {
            emitter.onError(error)
        }
    }
    private fun emitComplete(emitter: ObservableEmitter<AVVHeartbeatState>) {
        if (!isDisposed(emitter)) {
            emitter.onComplete()
        }
    }
}
