/*
 * Gets AVVMediaSession's progress ticks; an unknown duration arrives as 0, with percentage 0.
 */
package ag.sportradar.avvplayer.player.progress

interface AVVMediaProgressObserver {
    fun onMediaProgressChanged(
        progressMs: Long,
        bufferProgressMs: Long,
        durationMs: Long,
        progressPercentage: Double,
        isLiveStream: Boolean
    )
}
