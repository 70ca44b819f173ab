package ag.sportradar.avvplayer.player.mediasession

import ag.sportradar.avvplayer.player.states.AVVPlayerState

/**
 * CREATED: the media item is about to be handed to the player.
 * PREPARED: the player is ready to play it for the first time.
 */
enum class MediaSessionState : AVVPlayerState {
    CREATED { override fun message() = "MediaSessionState: $name" },
    PREPARED { override fun message() = "MediaSessionState: $name" }
}
