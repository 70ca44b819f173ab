package ag.sportradar.avvplayer.util

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

class CountdownObservable {

    /**
     * @param millisUntilFinish - The difference in milliseconds between the start and finish.
     * @param intervalMs Set the interval in which to receive the callbacks (default is 1sec.).
     * @param scheduler RxJava Scheduler (default is computation).
     * @return timer that receive the callbacks every specified interval.
     */
    fun start(millisUntilFinish: Long, intervalMs: Long = 1000, scheduler: Scheduler = Schedulers.computation()): Observable<Long> {
        // The first value comes at once and equals millisUntilFinish. Each later one is intervalMs
        // lower. takeUntil still emits the first value <= 0, so the last one can be negative: 2500
        // and 1000 give 2500, 1500, 500, -500.
        return Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS, scheduler)
                .map {
                    //map to get the countdown
                    millisUntilFinish - it * intervalMs
                }.takeUntil {
                    //call onComplete if reach zero
                    it <= 0
                }
    }

    /**
     * @param now - DateTime from which to begin counting.
     * @param then - DateTime from which to end counting.
     * @param intervalMs Set the interval in which to receive the callbacks (default is 1sec.).
     * @param scheduler RxJava Scheduler (default is computation).
     * @return timer that receive the callbacks every specified interval.
     */
    fun start(now: DateTime, then: DateTime = DateTime.now(), intervalMs: Long = 1000, scheduler: Scheduler = Schedulers.computation()): Observable<Long> {
        // A "now" later than "then" emits a single 0 and completes. Equal times go to the other
        // overload with 0, which also emits 0 and completes.
        if(now.isAfter(then)){
            return Observable.create { subscriber: ObservableEmitter<Long> ->
                // call onComplete to complete the Observable
                if (!subscriber.isDisposed) {
                    subscriber.onNext(0)
                    subscriber.onComplete()
                }
            }
        }else {
            return start(then.millis - now.millis, intervalMs, scheduler)
        }
    }
}
