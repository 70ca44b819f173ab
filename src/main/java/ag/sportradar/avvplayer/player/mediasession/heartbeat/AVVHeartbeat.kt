package ag.sportradar.avvplayer.player.mediasession.heartbeat

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.task.http.AVVRequestDef

/**
 * Heartbeat settings: the requests that get and validate the ticket, and the validation period
 * [time] in seconds.
 */
class AVVHeartbeat(
    var enabled: Boolean,
    val type: HeartbeatType,
    val initializeRequest: AVVRequestDef?,
    val validationRequest: AVVRequestDef,
    val time: Int,
    val ticket: String?
) : AVVConfigItem<AVVHeartbeat>
