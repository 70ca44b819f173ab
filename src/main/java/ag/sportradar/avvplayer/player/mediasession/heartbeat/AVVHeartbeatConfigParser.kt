package ag.sportradar.avvplayer.player.mediasession.heartbeat

import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import org.json.JSONObject

/**
 * Reads the config's "heartbeat" object: "enabled", "type" ("default" or "ticket"), "initUrl",
 * "validationUrl", "time" (seconds, 30 by default) and "ticket". Without it the heartbeat is
 * disabled. Both requests are POSTs; a missing URL gives an empty one, which validation rejects.
 */
class AVVHeartbeatConfigParser {

    fun parse(root: JSONObject): AVVHeartbeat {
        val json = root.optJSONObject("heartbeat") ?: JSONObject()
        val type = if (json.optString("type").equals("ticket", true)) HeartbeatType.TICKET else HeartbeatType.DEFAULT
        return AVVHeartbeat(
            enabled = json.optBoolean("enabled", false),
            type = type,
            initializeRequest = AVVRequestDef(json.optString("initUrl"), AVVPostRequestData()),
            validationRequest = AVVRequestDef(json.optString("validationUrl"), AVVPostRequestData()),
            time = json.optInt("time", 30),
            ticket = json.optString("ticket").ifEmpty { null }
        )
    }
}
