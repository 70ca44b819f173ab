package ag.sportradar.avvplayer.player.chromecast

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef

/**
 * Chromecast settings: whether casting is on, whether the receiver gets the media URL instead of
 * the config URL, and the POST request for the cast credentials.
 */
class Chromecast private constructor(
    var enabled: Boolean,
    var forceMediaUrl: Boolean,
    var credentialsRequest: AVVRequestDef?
) : AVVConfigItem<Chromecast> {

    /** The URL the config was loaded from; null for a config given in code. */
    var configUrl: String? = null

    class Builder {
        private var enabled = false
        private var forceMediaUrl = false
        private var credentialsRequest: AVVRequestDef? = null

        fun enabled(enabled: Boolean) = apply { this.enabled = enabled }
        fun forceMediaUrl(forceMediaUrl: Boolean) = apply { this.forceMediaUrl = forceMediaUrl }
        fun credentialsUrl(url: String) = apply { credentialsRequest = AVVRequestDef(url, AVVPostRequestData()) }

        fun build() = Chromecast(enabled, forceMediaUrl, credentialsRequest)
    }
}
