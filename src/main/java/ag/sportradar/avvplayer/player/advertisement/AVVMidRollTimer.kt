/*
 * Counts elapsed seconds on a Handler tied to the constructing thread's Looper and reports the
 * first mid-roll whose time equals the current count. start() runs a tick at once and each tick
 * rearms itself after 1000 ms. pause() drops the pending tick but keeps the count, and reset()
 * pauses and rewinds to zero.
 */
package ag.sportradar.avvplayer.player.advertisement

import android.os.Handler

/**
 * Used for tracking mid-roll times. Whenever a mid-roll has been
 * reached it will notify the [updateListener].
 */
class AVVMidRollTimer(
    private val updateListener : AVVAdTimerUpdateListener,
    private var midRolls: List<AVVAdvertisement>
) {

    private var seconds: Long = 0
    private var isStarted : Boolean = false

    private val handler = Handler()

    private val runnable: Runnable = Runnable {
        if (isStarted) {
            update()
        }
    }

    private fun update() {
        // Only an exact match fires; for example, an ad with time 87 fires on the 88th tick, when
        // the count has gone 0 through 87.
        val ad = midRolls.firstOrNull { adv -> adv.time.toLong() == seconds }
        if (ad != null) {
            updateListener.onMidRollTimeReached(ad)
        }
        seconds++
        handler.postDelayed(runnable, 1000)
    }

    fun pause() {
        if (isStarted) {
            isStarted = false
            handler.removeCallbacks(runnable)
        }
    }

    fun start() {
        if (!isStarted) {
            isStarted = true
            update()
        }
    }

    fun reset() {
        pause()
        seconds = 0
    }

    interface AVVAdTimerUpdateListener {
        fun onMidRollTimeReached(ad: AVVAdvertisement)
    }

}
