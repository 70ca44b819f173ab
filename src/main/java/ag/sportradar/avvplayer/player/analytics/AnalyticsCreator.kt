package ag.sportradar.avvplayer.player.analytics

import ag.sportradar.avvplayer.config.AVVConfig

import android.content.Context

import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Hands the player's analytics events to every delegate. Stream URL and destroy events reach
 * them only between a config being loaded and the next destroy, so destroy before any config is
 * a no-op.
 */
class AnalyticsCreator(private val analyticsDelegates: MutableList<AVVAnalyticsDelegate>) {

    private var created = false

    fun createAnalyticsWhenConfigIsLoaded(context: Context, player: SimpleExoPlayer, config: AVVConfig) {
        created = true
        analyticsDelegates.forEach { it.onConfigLoaded(context, player, config) }
    }

    fun notifyAnalyticsWhenStreamUrlIsProvided(context: Context, player: SimpleExoPlayer, config: AVVConfig) {
        if (created) {
            analyticsDelegates.forEach { it.onStreamUrlProvided(context, player, config) }
        }
    }

    fun destroy(player: SimpleExoPlayer) {
        if (created) {
            created = false
            analyticsDelegates.forEach { it.onDestroy(player) }
        }
    }
}
