/*
 * Request data for a GET: the headers are copied into a mutable map, with no content type and no
 * body.
 */
package ag.sportradar.avvplayer.task.http

import okhttp3.RequestBody

/**
 * A GET request without a body.
 */
class AVVGetRequestData(headers: Map<String, String> = emptyMap()) : AVVRequestData(headers.toMutableMap()) {
    override fun getContentType(): String? = null
    override fun getRequestBody(): RequestBody? = null
    override fun getMethod(): String = "GET"
}
