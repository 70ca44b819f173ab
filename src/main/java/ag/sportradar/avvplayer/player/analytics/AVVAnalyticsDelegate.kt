package ag.sportradar.avvplayer.player.analytics

import ag.sportradar.avvplayer.config.AVVConfig

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * An analytics service attached to the player. It is told when a config is ready, when its stream
 * URL has been provided and when the media session ends.
 */
interface AVVAnalyticsDelegate {
    fun onConfigLoaded(context: Context, player: SimpleExoPlayer, config: AVVConfig)
    fun onStreamUrlProvided(context: Context, player: SimpleExoPlayer, config: AVVConfig)
    fun onDestroy(player: SimpleExoPlayer)
}
