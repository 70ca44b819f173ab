package ag.sportradar.avvplayer.player.mediasession.heartbeat

import ag.sportradar.avvplayer.task.parser.AVVParser
import org.json.JSONObject

/**
 * Reads a heartbeat reply `{status, message, data, code}`; missing values are empty or -1.
 */
internal class AVVHeartbeatResponseParser : AVVParser<AVVHeartbeatResponse> {
    override fun parse(input: String): AVVHeartbeatResponse {
        val json = JSONObject(input)
        return AVVHeartbeatResponse(
            json.optString("status"),
            json.optString("message"),
            json.optString("data"),
            json.optInt("code", -1)
        )
    }
}
