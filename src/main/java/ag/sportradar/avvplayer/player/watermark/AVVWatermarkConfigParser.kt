/*
 * Turns the player config JSON into an AVVWaterMark by reading the nested "watermark" object.
 */
package ag.sportradar.avvplayer.player.watermark

import org.json.JSONObject

class AVVWatermarkConfigParser {
    fun parse(jsonObject: JSONObject?): AVVWaterMark {
        val watermarkBuilder = AVVWaterMark.Builder()

        // A null input or a missing "watermark" object gives the Builder defaults.
        jsonObject?.let {
            // Missing keys read as false, "" and "", and an empty position then maps to
            // BottomRight.
            it.optJSONObject("watermark")?.let { watermark ->
                watermarkBuilder.enabled(
                    watermark.optBoolean("enabled"))

                watermarkBuilder.imageUrl(watermark.optString("url"))

                watermarkBuilder
                    .position(
                        AVVWaterMark.Position.fromString(
                            watermark
                                .optString("position")))

                return watermarkBuilder.build()
            }
        }

        return watermarkBuilder.build()
    }
}
