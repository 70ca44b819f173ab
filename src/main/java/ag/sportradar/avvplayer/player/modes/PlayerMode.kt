/*
 * Lists the two player modes as observable states, whose message reads, for example, "PlayerMode
 * INLINE".
 */
package ag.sportradar.avvplayer.player.modes

import ag.sportradar.avvplayer.player.states.AVVPlayerState

enum class PlayerMode : AVVPlayerState {
    INLINE {
        override fun message() = "PlayerMode $name"
    },

    PRESENTATION {
        override fun message() = "PlayerMode $name"
    }
}
