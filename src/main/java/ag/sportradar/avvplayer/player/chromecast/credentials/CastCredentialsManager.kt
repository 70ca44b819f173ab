package ag.sportradar.avvplayer.player.chromecast.credentials

import ag.sportradar.avvplayer.player.chromecast.Chromecast
import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeat
import ag.sportradar.avvplayer.player.mediasession.heartbeat.AVVHeartbeatResponseParser
import ag.sportradar.avvplayer.player.mediasession.heartbeat.HeartbeatType
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVHttpResponse
import ag.sportradar.avvplayer.task.http.AVVPostRequestData
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.task.parser.AVVParser
import ag.sportradar.avvplayer.util.AVVLog

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException

/**
 * Class for initializing the player with cast credentials if present
 */
internal class CastCredentialsManager(
    heartbeatConfig: AVVHeartbeat,
    chromecastConfig: Chromecast
) {

    private val tag: String = "CastCredentialsManager"
    private val heartbeatInitRequest: AVVRequestDef? = heartbeatConfig.initializeRequest
    private val castCredentialsRequest: AVVRequestDef? = chromecastConfig.credentialsRequest
    private val shouldFetchHeartbeatTicket: Boolean =
        heartbeatConfig.enabled && heartbeatConfig.type == HeartbeatType.DEFAULT

    // Passes the credentials response body through as it is
    val parser: AVVParser<String> = object : AVVParser<String> {
        override fun parse(input: String): String = input
    }

    /**
     * Both requests run one after another as blocking calls inside create, on whatever thread
     * subscribes, and the ticket must be added before the credentials request is loaded.
     */
    fun start(): Single<String> = Single.create { emitter ->
        if (castCredentialsRequest == null) {
            // A missing credentials request is not an error: the Single succeeds with an empty
            // string.
            emitSuccess(emitter, "")
        } else {
            if (shouldFetchHeartbeatTicket && heartbeatInitRequest != null) {

                val heartbeatParser = AVVHeartbeatResponseParser()
                // If this load throws IOException, the Single has already errored here; the
                // credentials load still runs, but its success can no longer be delivered.
                val httpResponse = loadRequest(heartbeatInitRequest, emitter)
                val heartbeatResponse = httpResponse?.parseBody(heartbeatParser)

                // A non-OK or unparsable heartbeat response is ignored, and credentials are then
                // requested without a ticket.
                if (httpResponse != null && httpResponse.isStatusOk() && heartbeatResponse != null) {
                    val ticket = heartbeatResponse.data
                    if (!ticket.isNullOrEmpty()) {
                        // This changes the shared credentials request definition in place, so
                        // later start() calls overwrite the same "ticket" key.
                        addTokenToCredentialsRequest(ticket)
                    }
                }
            }

            // Loading credentials request
            val response = loadRequest(castCredentialsRequest, emitter)

            // A non-OK credentials response still succeeds with its body; only IOException
            // produces an error.
            emitSuccess(
                emitter,
                response?.parseBody(parser) ?: ""
            )
        }
    }

    /**
     * Method to populate the credentials request body with the ticket from heartbeat request
     * @param data
     */
    private fun addTokenToCredentialsRequest(data: String) {

        // Requests that are not POST, or whose body type has no branch below, are sent without the
        // ticket.
        val requestData = castCredentialsRequest?.requestData as? AVVPostRequestData

        when (requestData?.bodyType) {
            AVVPostRequestData.BodyType.MULTIPART -> {
                requestData?.editMultiPartPostBody { postParams ->
                    postParams["ticket"] = data
                    postParams
                }
            }
            AVVPostRequestData.BodyType.JSON -> {
                requestData?.editJSONPostBody {
                    it.put("ticket", data)
                    it.toString()
                }
            }
            else -> {}
        }
    }

    /**
     * Method to load the given request, emitting an error when it can't be loaded
     * @param requestDef
     * @param emitter
     *
     * @return AVVHttpResponse, or null if loading failed
     */
    private fun loadRequest(requestDef: AVVRequestDef, emitter: SingleEmitter<String>): AVVHttpResponse? {
        val request = AVVHttpRequest(requestDef)
        AVVLog.d(tag, request.toString())

        return try {
            val response = request.load()
            // A non-OK status is only logged and the response is still returned.
            if (response.isStatusOk()) {
                AVVLog.d(tag, response.toString())
            } else {
                AVVLog.e(tag, response.toString())
            }

            response
        } catch (ex: IOException) {
            // Emit an error to the single (so it errors)
            emitError(
                emitter,
                AVVError.create(type = AVVError.Type.ChromecastCredentialsNotLoaded)
            )

            null
        }
    }

    // Returns true when the given emitter has been disposed, otherwise false
    private fun isDisposed(emitter: SingleEmitter<String>): Boolean = emitter.isDisposed

    // Emits an "onSuccess" to the given emitter
    private fun emitSuccess(emitter: SingleEmitter<String>, token: String) {
        if (!isDisposed(emitter)) {
            emitter.onSuccess(token)
        }
    }

    // Emits an error to the given emitter
    private fun emitError(emitter: SingleEmitter<String>, error: AVVError) {
        if (!isDisposed(emitter)) {
            emitter.onError(error)
        }
    }
}
