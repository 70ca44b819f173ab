package ag.sportradar.avvplayer.config

import io.reactivex.Single

/**
 * Something the player can be set up from: it gives the player config.
 */
interface AVVPlayerConfigConvertible {
    fun asPlayerConfig(): Single<AVVConfig>
}
