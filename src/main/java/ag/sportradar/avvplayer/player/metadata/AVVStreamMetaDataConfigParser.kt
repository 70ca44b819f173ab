package ag.sportradar.avvplayer.player.metadata

import org.json.JSONObject

/**
 * Reads the stream's metadata from the config root: "title", "image", "date" (in
 * [AVVDate.AVV_DATE_PATTERN]), "isLive", "isDelivered", "isLiveStream" and "streamStatusUrl".
 * Absent keys keep the builder's defaults.
 */
class AVVStreamMetaDataConfigParser {

    fun parse(root: JSONObject): AVVStreamMetaData {
        val builder = AVVStreamMetaData.Builder()
        if (root.has("title")) builder.title(root.optString("title"))
        if (root.has("image")) builder.image(root.optString("image"))
        if (root.has("date")) builder.date(root.optString("date"))
        if (root.has("isLive")) builder.isLive(root.optBoolean("isLive"))
        if (root.has("isDelivered")) builder.isDelivered(root.optBoolean("isDelivered"))
        if (root.has("isLiveStream")) builder.isLiveStream(root.optBoolean("isLiveStream"))
        root.optString("streamStatusUrl").takeIf { it.isNotEmpty() }?.let { builder.streamStatusRequest(it) }
        return builder.build()
    }
}
