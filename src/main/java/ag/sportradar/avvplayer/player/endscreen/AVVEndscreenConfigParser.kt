/*
 * Reads the optional endscreen object of a root config JSON into an AVVEndscreen through its
 * Builder; if the key is missing, the builder defaults come back unchanged. Each setting is
 * applied only when its key is present, but a present value of the wrong type makes getBoolean or
 * getInt throw JSONException.
 */
package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideoConfigParser
import org.json.JSONException
import org.json.JSONObject

class AVVEndscreenConfigParser {

    private val endScreen = "endscreen"
    private val enabled = "enabled"
    private val countdown = "countdown"
    private val countdownTime = "countdownTime"
    private val template = "template"
    private val related = "related"


    @Throws(JSONException::class)
    fun parse(rootJson: JSONObject): AVVEndscreen {
        val builder = AVVEndscreen.Builder()

        if (rootJson.has(endScreen)) {
            val json = rootJson.getJSONObject(endScreen)
            if (json.has(enabled)) {

                builder.enabled(json.getBoolean(enabled))
            }

            if (json.has(countdown)) {
                builder.countdown(json.getBoolean(countdown))
            }

            if (json.has(countdownTime)) {
                builder.countdownSeconds(json.getInt(countdownTime))
            }

            if (json.has(template)) {
                builder.template(json.getInt(template))
            }

            // A missing or non-array related value is ignored and non-object entries are skipped.
            // Order is kept, so the first parsed object becomes the next video.
            json.optJSONArray(related)?.let { jsonRelatedVideos ->
                for (i in 0 until jsonRelatedVideos.length()) {
                    (jsonRelatedVideos.get(i) as? JSONObject?)?.let { jsonRelatedVideo ->
                        builder.addRelatedVideo(AVVRelatedVideoConfigParser().parse(jsonRelatedVideo))
                    }
                }
            }
        }

        return builder.build()
    }
}
