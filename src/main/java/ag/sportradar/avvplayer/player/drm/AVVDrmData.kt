/*
 * Carries DRM settings: an enabled flag, a provider name, an optional token request, and a licence
 * URL per DrmType, with drmType selecting the active URL. Builder collects the values, and build
 * passes its own licence map into the new instance. That instance then changes the map in place
 * through addDrmLicence and the token update, so a Builder reused after build shares the same map.
 */
package ag.sportradar.avvplayer.player.drm

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import java.util.EnumMap

class AVVDrmData private constructor(
    var enabled     : Boolean,
    var provider    : String,
    var tokenRequest: AVVRequestDef?,
    var licences    : EnumMap<DrmType, String>,
    var drmType     : DrmType
) : AVVConfigItem<AVVDrmData> {

    fun addDrmLicence(type: DrmType, licenseAcquisitionUrl: String) {
        licences[type] = licenseAcquisitionUrl
    }

    /**
     * Returns null when no licence URL is stored for the current drmType.
     */
    fun getDrmLiceneAquisitionUrl(): String? = licences[drmType]

    fun updateLicenceAquisitionUrlWithToken(token: String) {
        // Appends the token to the active URL with no separator, and each call appends again, so
        // two calls add the token twice.
        licences[drmType] = getDrmLiceneAquisitionUrl() + token
    }

    class Builder {

        private var enabled     : Boolean               = false
        private var tokenRequest: AVVRequestDef?        = null
        private var provider    : String                = ""
        /**
         * Defaults to WIDEWINE when drmType is never called.
         */
        private var drmType     : DrmType               = DrmType.WIDEWINE
        private val licences    : EnumMap<DrmType, String> =
            EnumMap(DrmType::class.java)

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun provider(provider: String): Builder {
            this.provider = provider
            return this
        }

        fun tokenUrl(tokenUrl: String): Builder {
            // Only the URL is kept, wrapped in an AVVRequestDef, and tokenRequest stays null if
            // this is never called.
            this.tokenRequest = AVVRequestDef(tokenUrl)
            return this
        }

        fun drmType(drmType: DrmType): Builder {
            this.drmType = drmType
            return this
        }

        fun addLicence(drmType: DrmType, licence: String): Builder {
            licences[drmType] = licence
            return this
        }

        fun build(): AVVDrmData {
            return AVVDrmData(
                enabled,
                provider,
                tokenRequest,
                licences,
                drmType)
        }
    }
}
