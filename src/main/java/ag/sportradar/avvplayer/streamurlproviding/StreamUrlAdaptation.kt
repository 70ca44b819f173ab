/*
 * Adds a DVR window to live stream URLs. adaptTo appends a dw query parameter when the config
 * marks a live stream and dvrSeconds is 0 or more. Otherwise it returns the URL unchanged.
 */
package ag.sportradar.avvplayer.streamurlproviding

import ag.sportradar.avvplayer.config.AVVConfig
import java.net.URI

class StreamUrlAdaptation(val streamUrl: String) {

    fun adaptTo(config: AVVConfig): String {
        return if (config.streamMetaData.isLiveStream && config.dvr.dvrSeconds > -1) {
            // For example, dvrSeconds 300 with allowDvr gives "dw=300". With allowDvr false it
            // gives "dw=0".
            val dw = "dw=${if (config.dvr.allowDvr) config.dvr.dvrSeconds else 0}"
            appendQueryParamToUrl(streamUrl, dw)
        } else {
            streamUrl
        }
    }

    private fun String.urlStringToURI() = URI.create(trim())

    @Suppress("SameParameterValue")
    private fun appendQueryParamToUrl(uri: String, query: String): String = when {
        query.isEmpty() -> uri
        else -> uri.urlStringToURI().let { oldUri ->
            val newQuery: String = when (val existingQuery = oldUri.rawQuery) {
                null -> query
                else -> "$existingQuery&$query"
            }
            // The rest of the URL is kept as written, so escapes such as %26 in a token stay.
            uri.trim().substringBefore('#').substringBefore('?') + "?$newQuery" +
                (oldUri.rawFragment?.let { "#$it" } ?: "")
        }
    }

}
