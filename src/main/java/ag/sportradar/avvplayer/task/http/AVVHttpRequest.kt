package ag.sportradar.avvplayer.task.http

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import java.net.MalformedURLException

/**
 * Executes HTTP requests.
 * Wrap the network client implementation.
 *
 * @param httpClient [okhttp3.OkHttpClient] http client implementation,
 * @param requestDef [AVVRequestDef] a specific request to execute.
 */

internal class AVVHttpRequest(
    private val httpClient: OkHttpClient = OkHttpClient(),
    private val requestDef: AVVRequestDef
) {
    private var requestBuilder: Request.Builder

    /**
     * Headers are added before Content-Type with addHeader, which appends, so a Content-Type entry
     * in headers is kept alongside this one.
     */
    init {
        this.requestBuilder = Request.Builder()
        requestDef.requestData.headers.forEach { requestBuilder.addHeader(it.key, it.value) }

        requestDef.requestData.contentType?.let {
            requestBuilder.addHeader("Content-Type", it)
        }

        // OkHttp rejects a body on GET or a missing body on POST, so such a request fails at
        // construction. The URL is only set in load().
        requestBuilder.method(this.requestDef.requestData.method, this.requestDef.requestData.requestBody)
    }

    constructor(requestDef: AVVRequestDef): this(OkHttpClient(), requestDef)

    /**
     * Loads the request synchronously and returns its response.
     *
     * @return [AVVHttpResponse] the response container of a request.
     *
     * @throws MalformedURLException if the request URL is not valid.
     */
    fun load(): AVVHttpResponse {
        // This check comes first, so an invalid URL throws MalformedURLException before OkHttp
        // sees it.
        if (!requestDef.isUrlValid) throw MalformedURLException(requestDef.url + " is not a valid URL")
        val request = requestBuilder.url(requestDef.url).build()
        // Blocks the calling thread. Non-2xx codes still return a response; only I/O failures
        // throw.
        val response = httpClient.newCall(request).execute()
        val body = response.body()
        return AVVHttpResponse(response.code(), body?.string())

    }

    /**
     * Same as the {@link AVVHttpRequest#load} but emits in the observable.
     *
     * @return [Observable<AVVHttpResponse>] container of a request.
     */
    fun loadObs(): Observable<AVVHttpResponse> {
        // load() runs on the subscribing thread at subscription, and anything it throws reaches
        // the subscriber as onError.
        return Observable.create { emitter ->
            val response = load()
            // If disposed while loading, the response is dropped without any signal.
            if (!emitter.isDisposed) {
                emitter.onNext(response)
                emitter.onComplete()
            }
        }

    }

    override fun toString(): String {
        return "url: ${requestDef.url}\n${requestDef.requestData}\n\n\n"
    }

}
