package ag.sportradar.avvplayer.player.playbackoptions

import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Reads "autoPlay" and "startPosition" (seconds) from the config root; absent keys keep the
 * builder's defaults.
 */
class AVVPlaybackOptionsConfigParser {

    fun parse(root: JSONObject): AVVPlaybackOptions {
        val builder = AVVPlaybackOptions.Builder()
        if (root.has("autoPlay")) builder.autoPlay(root.optBoolean("autoPlay"))
        if (root.has("startPosition")) builder.startPosition(root.optLong("startPosition"), TimeUnit.SECONDS)
        return builder.build()
    }
}
