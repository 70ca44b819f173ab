package ag.sportradar.avvplayer.player.analytics

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the config's "analytics" array: one JSON object per analytics service, which reaches the
 * analytics delegates unchanged through the config. A missing array gives an empty list, and
 * entries that are not objects are skipped.
 */
class AVVAnalyticsParser {
    fun parse(analytics: JSONArray?): List<JSONObject> {
        if (analytics == null) return emptyList()
        return (0 until analytics.length()).mapNotNull { analytics.optJSONObject(it) }
    }
}
