/*
 * Picks a stream URL provider by matching the requested class name against each known provider's
 * type. Names that match no provider fall back to a provider whose every request fails.
 */
package ag.sportradar.avvplayer.streamurlproviding

import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.streamurlproviding.impl.AVVStreamUrlProviderBase
import ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.AVVStreamUrlProviderStreamAccess
import ag.sportradar.avvplayer.task.http.AVVGetRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestData
import io.reactivex.Single

/**
 * Knows the "Base" and "StreamAccess" providers. Any other class name gives a provider that fails
 * with [AVVError.Type.StreamAccessConfigInputError].
 */
class AVVDefaultStreamUrlProviderFactory : AVVStreamUrlProviderFactory {

    /**
     * Both providers are built on every call before matching, so each call returns fresh
     * instances. The first provider whose type equals the name exactly, including case, is
     * returned.
     */
    override fun createStreamUrlProvider(providerClass: String): AVVStreamUrlProvider =
        listOf(AVVStreamUrlProviderBase(), AVVStreamUrlProviderStreamAccess()).firstOrNull { it.type == providerClass }
            ?: UnknownProvider(providerClass)

    private class UnknownProvider(override val type: String) : AVVStreamUrlProvider {
        override var requestData: AVVRequestData = AVVGetRequestData()

        // The error reaches whoever subscribes to the Single; creating this provider never fails.
        override fun streamUrl(data: HashMap<String, Any>, drmData: AVVDrmData): Single<AVVStreamUrlProviderResult> =
            Single.error(AVVError.create(AVVError.Type.StreamAccessConfigInputError.errorCode, "", "Unknown stream URL provider $type", -1))
    }
}
