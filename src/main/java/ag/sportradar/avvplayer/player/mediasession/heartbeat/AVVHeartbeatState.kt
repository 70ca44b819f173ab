/*
 * Heartbeat states exposed as player states, each with the message "HeartbeatState: " followed by
 * its name, for example "HeartbeatState: Beating".
 */
package ag.sportradar.avvplayer.player.mediasession.heartbeat

import ag.sportradar.avvplayer.player.states.AVVPlayerState

enum class AVVHeartbeatState : AVVPlayerState {
    Initializing {
        override fun message() = "HeartbeatState: $name"
    },
    Beating {
        override fun message() = "HeartbeatState: $name"
    },
    Stopped {
        override fun message() = "HeartbeatState: $name"
    },
    Active {
        override fun message() = "HeartbeatState: $name"
    },
    Inactive {
        override fun message() = "HeartbeatState: $name"
    }
}
