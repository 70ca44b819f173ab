package ag.sportradar.avvplayer.player.preview

import ag.sportradar.avvplayer.player.metadata.StreamStatus

/**
 * A stream that is running (LIVE or RELIVE) and set to play on its own gets no preview; every
 * other stream shows one.
 */
class PreviewAvailability {
    fun isAvailable(autoPlay: Boolean, status: StreamStatus): Boolean =
        !(autoPlay && (status == StreamStatus.LIVE || status == StreamStatus.RELIVE))
}
