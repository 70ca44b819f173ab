package ag.sportradar.avvplayer.player.endscreen.relatedvideo

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads one entry of the end screen's "related" array; missing keys keep the builder defaults. The
 * config link is set later from the config URL.
 */
class AVVRelatedVideoConfigParser {

    private val id = "id"
    private val title = "title"
    private val startDate = "startDate"
    private val image = "image"

    @Throws(JSONException::class)
    fun parse(json: JSONObject): AVVRelatedVideo {
        val builder = AVVRelatedVideo.Builder()
        if (json.has(id)) builder.id(json.getInt(id))
        if (json.has(title)) builder.title(json.getString(title))
        if (json.has(startDate)) builder.startDate(json.getString(startDate))
        if (json.has(image)) builder.image(json.getString(image))
        return builder.build()
    }
}
