package ag.sportradar.avvplayer.player.exoplayer

/**
 * Any mode but SYNCHRONOUS runs the codecs asynchronously, on a dedicated thread.
 */
enum class AVVMediaCodecOperationMode(val type: Int) {
    SYNCHRONOUS(0),
    ASYNC_DEDICATED_THREAD(2),
    ASYNC_DEDICATED_THREAD_ASYNC_QUEUING(4)
}
