/*
 * Resolves a playable URL by calling a stream-access service. streamUrl sends requestData to
 * "streamAccessUrl" and reads the body as text. A JSON body goes to streamAccess, which either
 * follows a second stream-access URL whose reply is read in Akamai format, or emits the "stream"
 * field directly. A non-JSON body is parsed as an Akamai reply straight away. The HTTP calls run
 * synchronously inside Single.create on the subscribing thread, and every error path goes through
 * emitError, which skips disposed emitters.
 */
package ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess

import ag.sportradar.avvplayer.player.drm.AVVDrmData
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProvider
import ag.sportradar.avvplayer.streamurlproviding.AVVStreamUrlProviderResult
import ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.akamai.AVVAkamaiStreamAccessParser
import ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.akamai.AVVAkamaiStreamAccessStatus
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.task.parser.AVVParser
import ag.sportradar.avvplayer.util.AVVLog
import ag.sportradar.avvplayer.util.AVVUrlUtil
import ag.sportradar.avvplayer.util.ifNotEmpty
import ag.sportradar.avvplayer.util.isJson

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException
import java.util.HashMap

class AVVStreamUrlProviderStreamAccess : AVVStreamUrlProvider {
    override var requestData: AVVRequestData = AVVPostRequestData()
    
    // Passes the raw response body through as a string
    private val stringParser = object : AVVParser<String> {
        override fun parse(input: String): String = input
    }

    override fun streamUrl(data: HashMap<String, Any>, drmData: AVVDrmData): Single<AVVStreamUrlProviderResult> {
        return Single.create<AVVStreamUrlProviderResult> { emitter ->
            if (data["streamAccessUrl"] is String) {
                val accessUrl = data["streamAccessUrl"] as String
                val requestDef = AVVRequestDef(accessUrl, requestData)
                // On IOException, load has already signalled the error and returns null. The elvis
                // below then calls emitError again, but once the emitter has terminated it reports
                // itself as disposed, so the second error is dropped.
                val response = load(requestDef, emitter)
                AVVLog.d("StreamAccessProvider", "response= $response")
                // JSON detection decides the format: JSON means the generic stream-access model,
                // and anything else is taken as an Akamai reply.
                response?.ifNotEmpty()?.let { nonEmptyResponse ->
                    if (nonEmptyResponse.isJson()) {
                        streamAccess(nonEmptyResponse, emitter)
                    } else {
                        akamaiStreamAccess(nonEmptyResponse, emitter)
                    }
                } ?: emitError(emitter, AVVError.create(AVVError.Type.StreamAccessLoadError))
            } else {
                emitError(emitter, IllegalArgumentException("Input Data: ${data.javaClass.simpleName}" +
                        " does not include expected Type for key streamAccessUrl : String"))
            }
        }
    }

    override val type: String
        get() = "StreamAccess"

    /**
     * Returns the raw body, or null after emitting the IOException, so callers must not emit again
     * on null without the disposal check.
     */
    private fun load(requestDef: AVVRequestDef, emitter: SingleEmitter<AVVStreamUrlProviderResult>) : String? {
        return try {
            val request = AVVHttpRequest(requestDef)
            AVVLog.d("StreamAccessProvider", request.toString())
            request.load()
                .parseBody(stringParser)
        } catch (e: IOException) {
            emitError(emitter, e)
            null
        }
    }

    private fun akamaiStreamAccess(data: String, emitter: SingleEmitter<AVVStreamUrlProviderResult>) {
        val parser = AVVAkamaiStreamAccessParser()
        val akamaiData = parser.parse(data)
        val fullStreamUrl = akamaiData.streamUrl + "?hdnea=" + akamaiData.authentication
        val status = akamaiData.status
        if (status == AVVAkamaiStreamAccessStatus.SUCCESS &&  fullStreamUrl.isNotEmpty()) {
            emitStreamUrl(emitter, fullStreamUrl)
        } else {
            // The status supplies its own error type where it has one, and StreamAccessLoadError
            // is the fallback.
            val error = AVVError.create(status.errorType ?: AVVError.Type.StreamAccessLoadError)
            AVVLog.e("StreamAccessProvider", "error= ${error.technicalDescription}")
            emitError(emitter, error)
        }
    }

    private fun streamAccess(data: String, emitter: SingleEmitter<AVVStreamUrlProviderResult>) {
        val parser = AVVStreamAccessParser()
        val model = parser.parse(data)
        // Only the exact string "error" fails here, and a missing status also arrives as "error"
        // from the parser. The message falls back to "" and the code to the parsed value.
        if (model.status == "error") {
            val error = AVVError.create(AVVError.Type.StreamAccessLoadError, model.message ?: "", model.code)
            AVVLog.e("StreamAccessProvider", "error= ${error.technicalDescription}")
            emitError(emitter, error)
        } else {
            // Only the first stream-access entry is used, and an empty list or string counts as
            // absent.
            val streamAccess = model.data?.streamAccess?.firstOrNull()?.ifNotEmpty()
            val stream = model.data?.stream
            if (streamAccess != null) {
                val modifiedStreamAccessUrl = AVVUrlUtil.addHttpToUrl(streamAccess)
                try {
                    // This second request uses the default request data of AVVRequestDef rather
                    // than requestData. Its body is always parsed as an Akamai reply, whatever its
                    // format.
                    val request = AVVHttpRequest(AVVRequestDef(modifiedStreamAccessUrl))
                    AVVLog.d("StreamAccessProvider", request.toString())
                    val response = request.load()
                        .parseBody(stringParser)
                    response?.let {
                        akamaiStreamAccess(response, emitter)
                    } ?: emitError(emitter, AVVError.create(AVVError.Type.StreamAccessLoadError))
                } catch (e: IOException) {
                    emitError(emitter, e)
                }
            } else {
                // A null or empty stream here ends in StreamAccessStreamNotFound inside
                // emitStreamUrl.
                emitStreamUrl(emitter, stream)
            }
        }
    }

    private fun emitError(emitter: SingleEmitter<AVVStreamUrlProviderResult>, error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }

    /**
     * The empty check comes before URL validation, so a missing URL reports "not found" rather
     * than "invalid".
     */
    private fun emitStreamUrl(emitter: SingleEmitter<AVVStreamUrlProviderResult>, streamUrl: String?) {
        if (!emitter.isDisposed) {
            if (streamUrl.isNullOrEmpty()) {
                emitError(emitter, AVVError.create(AVVError.Type.StreamAccessStreamNotFound))
            } else if (AVVUrlUtil.isValidUrl(streamUrl)) {
                emitter.onSuccess(getResultFromUrl(streamUrl))
            } else {
                emitError(emitter, AVVError.create(AVVError.Type.StreamAccessInvalidStreamUrlError))
            }
        }
    }

    private fun getResultFromUrl(streamUrl: String?): AVVStreamUrlProviderResult {
        // The result gets a timestamp 180000 ms (three minutes) after the current time. If the
        // current time is 1,000,000 ms, the value passed is 1,180,000.
        val result = AVVStreamUrlProviderResult(System.currentTimeMillis() + 180000)
        streamUrl?.let {
            result.addStreamUrl(AVVStreamUrlProviderResult.Type.Main, it)
        }
        return result
    }
}
