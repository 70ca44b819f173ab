package ag.sportradar.avvplayer.player.metadata

import ag.sportradar.avvplayer.task.parser.AVVParser
import org.json.JSONObject

/**
 * Reads a stream status reply `{"isLive": .., "isDelivered": ..}`; a missing flag counts as false.
 */
class AVVStreamStatusParser : AVVParser<StreamStatus> {
    override fun parse(input: String): StreamStatus {
        val json = JSONObject(input)
        return StreamStatus.get(json.optBoolean("isLive"), json.optBoolean("isDelivered"))
    }
}
