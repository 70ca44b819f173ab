package ag.sportradar.avvplayer.task.http

import okhttp3.RequestBody

/**
 * Container for the request data: type, headers, body.
 *
 * @param headers associated request headers.
 */
abstract class AVVRequestData(
    val headers: MutableMap<String, String> = mutableMapOf()
) {
    /**
     * Returns the request content type.
     *
     * @return request's content type, null if the type cannot be specified.
     */
    abstract fun getContentType(): String?

    /**
     * Returns the request body.
     *
     * @return request's body, null if the body cannot be specified.
     */
    abstract fun getRequestBody(): RequestBody?

    /**
     * Returns the HTTP method.
     *
     * @return HTTP method as string.
     */
    abstract fun getMethod(): String

    /**
     * String representation of request properties: type, headers, values.
     *
     * @return string representation.
     */
    override fun toString(): String {
        // Calls the subclass getters, so a null content type prints as "content-type null".
        val sb = StringBuilder()
        sb.append("${getMethod()}\n")
            .append("content-type " + "${getContentType()}\n")
            .append("\n--------\n")
            .append("Request Header \n${printParams(headers)}" + "\n--------\n")

        // The body section appears only when getRequestBody() is non-null. It stays empty unless a
        // subclass overrides printBody().
        if (getRequestBody() != null) {
            sb.append("Request Body\n${printBody()}\n--------\n")
        }

        return sb.toString()
    }

    /**
     * String representation of request body.
     *
     * @return string representation.
     */
    protected open fun printBody(): String {
        return ""
    }

    /**
     * Utility function to print all parameters.
     *
     * @params params a map of headers and string representation of their values.
     *
     * @return parameters content as a string.
     */
    protected fun printParams(params: Map<String, String>): String {
        val sb = StringBuilder()
        params.forEach {
            // Prints one "key: value" line per header, in map iteration order.
            sb.append(it.key + ": " + it.value + "\n")
        }
        return sb.toString()
    }
}

val AVVRequestData.contentType: String?
    get() = getContentType()

val AVVRequestData.method: String
    get() = getMethod()

val AVVRequestData.requestBody: RequestBody?
    get() = getRequestBody()
