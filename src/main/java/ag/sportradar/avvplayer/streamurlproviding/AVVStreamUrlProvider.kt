package ag.sportradar.avvplayer.streamurlproviding

import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.task.http.AVVRequestData
import io.reactivex.Single

/**
 * Gives the stream URL for the config's provider data; [type] is the provider class name the
 * config uses.
 */
interface AVVStreamUrlProvider {
    var requestData: AVVRequestData
    val type: String

    fun streamUrl(data: HashMap<String, Any>, drmData: AVVDrmData): Single<AVVStreamUrlProviderResult>
}
