/*
 * Builds an AVVQuality from the optional "quality" object of a config JSON, reading maxBitrate and
 * each label bitrate as kbps. A missing object or key keeps the Builder defaults: disabled, no
 * labels and no bitrate cap.
 */
package ag.sportradar.avvplayer.player.tracks.quality

import org.json.JSONException
import org.json.JSONObject

class AVVQualityParser {
    @Throws(JSONException::class)
    fun parseQuality(rootJson: JSONObject): AVVQuality {
        val qualityJson = rootJson.optJSONObject("quality")
        val qualityBuilder = AVVQuality.Builder()
        if (qualityJson != null) {
            if (qualityJson.has("enabled")) {
                qualityBuilder.enabled(qualityJson.optBoolean("enabled"))
            }
            if (qualityJson.has("maxBitrate")) {
                qualityBuilder.maxBitrate(qualityJson.optInt("maxBitrate"), BitrateUnit.KBPS)
            }
            val labels = qualityJson.optJSONArray("labels")
            if (labels != null) {
                for (i in 0 until labels.length()) {
                    // getJSONObject throws JSONException when an entry is not an object; entries
                    // without a bitrate are skipped, and a missing name becomes "default".
                    val label = labels.getJSONObject(i)
                    val name = label.optString("label", "default")
                    if (label.has("bitrate")) {
                        qualityBuilder.addQualityLabel(name, label.optInt("bitrate"), BitrateUnit.KBPS)
                    }
                }
            }
        }
        return qualityBuilder.build()
    }
}
