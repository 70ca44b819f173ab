package ag.sportradar.avvplayer.player.states

/**
 * Represents the state of the player initialisation
 *
 * READY_TO_INITIALIZE: initial state of the player
 * LOADING_CONFIG:      the player's config is being loaded
 * CONFIG_LOADED:       player config has been loaded
 * STREAM_URL_PROVIDED: a streamUrl has been provided to start an asset
 * CONFIG_PREPARED:     the player has been configured from the loaded config
 */
enum class InitState: AVVPlayerState {
    /**
     * Each constant reports its own name after an "InitState" prefix, e.g. "InitState:
     * CONFIG_LOADED", so every state yields a distinct message.
     */
    READY_TO_INITIALIZE { override fun message(): String = "InitState: $name" },
    LOADING_CONFIG { override fun message(): String = "InitState: $name" },
    CONFIG_LOADED { override fun message(): String = "InitState: $name" },
    STREAM_URL_PROVIDED { override fun message(): String = "InitState: $name" },
    CONFIG_PREPARED { override fun message(): String = "InitState: $name" }
}
