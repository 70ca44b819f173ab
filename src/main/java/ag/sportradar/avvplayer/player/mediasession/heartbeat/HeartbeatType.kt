package ag.sportradar.avvplayer.player.mediasession.heartbeat

/**
 * DEFAULT gets its ticket from the initialize request; TICKET uses the ticket given in the config.
 */
enum class HeartbeatType {
    DEFAULT,
    TICKET
}
