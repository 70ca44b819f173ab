/*
 * States the media session reports; message() returns strings like "MediaPlaybackState PLAYING".
 */
package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.player.states.AVVPlayerState

enum class MediaPlaybackState : AVVPlayerState {
    BUFFERING, PLAYING, PAUSED, ENDED;

    override fun message() = "MediaPlaybackState $name"
}
