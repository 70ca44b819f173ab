/*
 * Adjusts one AVVConfig in place and returns that same instance, so changes from every method add
 * up on it. adaptTo lets an outside callback edit the config and its feature access.
 * adaptConfigFeatureItemsToAccessRights copies each feature's granted access onto feature items of
 * the same type. validate turns off or corrects casting and heartbeat settings whose receiver id
 * or URLs are missing or invalid; a bad DRM token URL is only logged.
 */
package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.feature.AVVFeatureType
import ag.sportradar.avvplayer.player.mediasession.heartbeat.HeartbeatType
import ag.sportradar.avvplayer.util.AVVLog
import ag.sportradar.avvplayer.util.AVVUrlUtil

class ConfigAdaptation(val config: AVVConfig) {
    val tag = "ConfigValidation"

    fun adaptTo(configAdaptationCallback: AVVConfigAdaptationCallback): AVVConfig {
        // The callback gets the live config, so its edits show up in the returned object; feature
        // access is changed only after the general adaptation.
        configAdaptationCallback.adaptConfig(config)

        configAdaptationCallback.changeFeatureAccess(config.featureConfig)

        return config
    }

    fun adaptConfigFeatureItemsToAccessRights(): AVVConfig {
        // Every item is compared with every feature, so an item that matches several features is
        // adapted once per match, in feature order.
        config.featureItems.forEach { featureItem ->
            config.featureConfig.features.forEach { feature ->
                if (featureItem.featureType == feature.type) {
                    featureItem.adaptToAccessType(feature.accessGranted)
                }
            }
        }
        return config
    }

    // whether or not internal features can be used, validate it here
    fun validate(configValidationAdapter: ConfigValidationAdapter) {
        validateChromecast(configValidationAdapter)
        validateDrm()
        validateHeartbeat()
    }

    private fun validateHeartbeat() {
        val heartbeat = config.heartbeat
        val urlsToValidate = when (heartbeat.type) {
            // For DEFAULT the initialize request must exist, because !! throws if it is null;
            // other types check only the validation URL.
            HeartbeatType.DEFAULT -> arrayOf(heartbeat.initializeRequest!!.url, heartbeat.validationRequest.url)
            else -> arrayOf(heartbeat.validationRequest.url)
        }

        // A non-empty result from areAllUrlsValid disables the heartbeat; a null or empty result
        // leaves it as it is.
        if (!AVVUrlUtil.areAllUrlsValid(*urlsToValidate).isNullOrEmpty()) {
            heartbeat.enabled = false
            AVVLog.d(tag, "Heartbeat disabled, due to invalid Urls")
        }
    }

    private fun validateChromecast(configValidationAdapter: ConfigValidationAdapter) {
        val hasCastReceiverId = configValidationAdapter.hasCastReceiverId()
        val chromecast = config.casting.chromecast
        // Without a receiver id the casting feature is removed and Chromecast is switched off, but
        // the checks below still run.
        if (!hasCastReceiverId) {
            config.featureConfig.removeFeatureByType(AVVFeatureType.CASTING)
            if (chromecast.enabled) chromecast.enabled = false
            AVVLog.d(tag, "Chromecast disabled, due to missing CastReceiverId")
        }

        // Only a request whose URL is invalid is dropped; a null request stays null.
        if (chromecast.credentialsRequest?.isUrlValid() == false) {
            chromecast.credentialsRequest = null
        }

        // With no config URL the media URL has to be forced.
        if (!chromecast.forceMediaUrl && chromecast.configUrl == null) {
            chromecast.forceMediaUrl = true
        }
    }

    private fun validateDrm() {
        val drmData = config.drmData
        val tokenRequest = drmData.tokenRequest
        // DRM stays enabled here even when the token URL is invalid.
        if (tokenRequest != null && drmData.enabled && !tokenRequest.isUrlValid()) {
            AVVLog.d(tag, "DRM has invalid token request url")
        }
    }
}
