package ag.sportradar.avvplayer.player.metadata

import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVRequestDef

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

//Polls the stream status every intervalMs milliseconds
//and stops once POST status has been reached
class StreamStatusObservable(private val intervalMs: Long, private val statusUpdateRequest: AVVRequestDef) {

    /**
     * An error from any request or parse ends the stream, since nothing here catches it.
     */
    fun start(scheduler: Scheduler = Schedulers.computation()): Observable<StreamStatus> {
        // The first poll fires at once. concatMap starts each request only after the previous one
        // has answered, so responses arrive in order. takeUntil emits POST, then completes.
        return Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS, scheduler)
                .concatMap { AVVHttpRequest(statusUpdateRequest).loadObs() }
                .flatMap { response -> response.parseBodyObs(AVVStreamStatusParser()) }
                .takeUntil { it == StreamStatus.POST }
    }

}
