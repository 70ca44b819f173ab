/*
 * Reads a captions JSON object into AVVCaptions through its Builder. A null object returns the
 * builder defaults: disabled, UNKNOWN and no captions.
 */
package ag.sportradar.avvplayer.player.tracks.captions

import org.json.JSONException
import org.json.JSONObject

class CaptionsParser {
    @Throws(JSONException::class)
    fun parse(jsonObject: JSONObject?): AVVCaptions {
        val builder = AVVCaptions.Builder()
        jsonObject?.let {
            // The opt getters return false, "" or null for missing keys instead of throwing, and a
            // missing "type" therefore becomes UNKNOWN.
            builder.enabled(it.optBoolean("enabled"))
            builder.type(it.optString("type"))
            val jsonArray = it.optJSONArray("url")
            jsonArray?.let { array ->
                for (index in 0 until array.length()) {
                    // The caption list lives under the key "url", and each element carries its own
                    // "url". An element that is not a JSON object makes this cast throw
                    // ClassCastException.
                    val captionsObj = array.get(index) as JSONObject
                    val language = captionsObj.optString("language")
                    val label = captionsObj.optString("label")
                    val url = captionsObj.optString("url")
                    builder.addCaption(language, label, url)
                }
            }
        }
        return builder.build()
    }
}
