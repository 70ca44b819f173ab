package ag.sportradar.avvplayer.task.http

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * A POST request. The map given is sent as request headers. The body is a form of post params
 * ([BodyType.MULTIPART]) or a JSON object ([BodyType.JSON]); both start empty and are changed
 * through the edit callbacks.
 */
class AVVPostRequestData(
    headers: Map<String, String> = emptyMap(),
    val bodyType: BodyType = BodyType.MULTIPART
) : AVVRequestData(headers.toMutableMap()) {

    enum class BodyType { MULTIPART, JSON }

    fun interface EditMultiPartBodyCallback {
        fun edit(postParams: MutableMap<String, String>): Map<String, String>
    }

    fun interface EditJsonBodyCallback {
        fun edit(postBody: JSONObject): String
    }

    private var postParams: Map<String, String> = emptyMap()
    private var jsonBody: String = "{}"

    fun editMultiPartPostBody(callback: EditMultiPartBodyCallback) {
        postParams = callback.edit(postParams.toMutableMap())
    }

    fun editJSONPostBody(callback: EditJsonBodyCallback) {
        jsonBody = callback.edit(JSONObject(jsonBody))
    }

    override fun getContentType(): String? = when (bodyType) {
        BodyType.MULTIPART -> null
        BodyType.JSON -> JSON_TYPE
    }

    override fun getRequestBody(): RequestBody = when (bodyType) {
        BodyType.MULTIPART -> FormBody.Builder().apply { postParams.forEach { add(it.key, it.value) } }.build()
        BodyType.JSON -> RequestBody.create(MediaType.get(JSON_TYPE), jsonBody)
    }

    override fun getMethod(): String = "POST"

    override fun printBody(): String = when (bodyType) {
        BodyType.MULTIPART -> printParams(postParams)
        BodyType.JSON -> jsonBody
    }

    private companion object {
        const val JSON_TYPE = "application/json; charset=utf-8"
    }
}
