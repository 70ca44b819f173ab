package ag.sportradar.avvplayer.player.exoplayer

/**
 * type is passed unchanged to experimentalSetMediaCodecOperationMode, so it must match that
 * library's values.
 */
enum class AVVMediaCodecOperationMode(val type: Int) {
    SYNCHRONOUS(0),
    ASYNC_DEDICATED_THREAD(2),
    ASYNC_DEDICATED_THREAD_ASYNC_QUEUING(4)
}
