/*
 * Turns a caller-supplied map into a single main stream URL without any network call. streamUrl
 * wraps the lookup in an RxJava Single: the "streamUrl" entry must be a non-empty String, and
 * emitStreamUrl then checks it with AVVUrlUtil.isValidUrl before emitting a result or an error.
 * Nothing runs until the Single is subscribed.
 */
package ag.sportradar.avvplayer.streamurlproviding.impl

import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProvider
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult
import ag.sportradar.avvplayer.task.http.AVVGetRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestData
import ag.sportradar.avvplayer.util.AVVUrlUtil

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.net.MalformedURLException
import java.util.HashMap

class AVVStreamUrlProviderBase : AVVStreamUrlProvider {
    override var requestData: AVVRequestData = AVVGetRequestData()

    override fun streamUrl(data: HashMap<String, Any>, drmData: AVVDrmData): Single<AVVStreamUrlProviderResult> {
        return Single.create<AVVStreamUrlProviderResult> { emitter ->
            val streamUrl: String? = data["streamUrl"] as? String
            // The let block always returns Unit, so the elvis error only fires when streamUrl is
            // null, never after the empty-string error.
            streamUrl?.let {
                if (streamUrl.isNotEmpty()) {
                    emitStreamUrl(emitter, streamUrl)
                } else {
                    emitter.onError(IllegalArgumentException("Input Data: ${data.javaClass.simpleName} stream Url is empty"))
                }
            } ?: emitter.onError(IllegalArgumentException("Input Data: ${data.javaClass.simpleName}" +
                    " does not include expected Type for key streamUrl : String"))
        }
    }

    /**
     * The result is built with the no-argument constructor and holds only the Main URL.
     */
    private fun emitStreamUrl(emitter: SingleEmitter<AVVStreamUrlProviderResult>, streamUrl: String) {
        if (AVVUrlUtil.isValidUrl(streamUrl)) {
            val result = AVVStreamUrlProviderResult()
            result.addStreamUrl(AVVStreamUrlProviderResult.Type.Main, streamUrl)
            emitter.onSuccess(result)
        } else {
            emitter.onError(MalformedURLException("Invalid Stream Url"))
        }
    }

    override val type: String
        get() = "Base"
}
