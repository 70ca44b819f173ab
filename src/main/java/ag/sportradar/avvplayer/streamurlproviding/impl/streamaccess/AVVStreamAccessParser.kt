/*
 * Converts a stream-access JSON response into an AVVStreamAccess model. Top-level status, message
 * and code fall back to "error", "" and 0 when missing. The optional "data" object supplies the
 * stream-access entries and the stream URL. Text that is not a JSON object makes the JSONObject
 * constructor throw JSONException, which is not caught here.
 */
package ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess

import ag.sportradar.avvplayer.task.parser.AVVParser

import org.json.JSONArray
import org.json.JSONObject

class AVVStreamAccessParser : AVVParser<AVVStreamAccess> {
    override fun parse(input: String): AVVStreamAccess {
        val json = JSONObject(input)
        val result = AVVStreamAccess()
        // A missing status becomes "error", which the provider treats as a failed request.
        result.status = json.optString("status", "error")
        result.message = json.optString("message", "")
        result.code = json.optInt("code", 0)
        val dataJson = getData(json)
        val data = AVVStreamAccess.Data()
        // When "data" is absent or not an object, the Data instance is attached with its fields
        // unset.
        dataJson?.let {
            data.streamAccess = parseStringList(dataJson.opt("stream-access"))
            // optString yields "" for a missing key, and parseStream passes that through as an
            // empty, non-null string.
            data.stream = parseStream(dataJson.optString("stream"))
        }
        result.data = data
        return result
    }

    private fun parseStream(optString: String?): String? {
        var stream: String? = optString
        if (optString != null && optString.startsWith("{") && optString.endsWith("}")) {
            stream = JSONObject(optString).optString("dash")
            if (stream.isEmpty()) {
                stream = null
            }
        }
        return stream
    }

    private fun getData(json: JSONObject): JSONObject? {
        val dataJson = json.opt("data")
        return if (dataJson is JSONObject) {
            dataJson
        } else {
            null
        }
    }

    /**
     * A single string becomes a one-item list, and a JSONArray is copied item by item; a
     * non-string item fails the cast with ClassCastException. Any other type yields null.
     */
    private fun parseStringList(json: Any?): List<String>? {
        return if (json is String) {
            listOf(json)
        } else if (json is JSONArray) {
            val list = mutableListOf<String>()
            val length = json.length()
            for (idx in 0 until length) {
                list.add(json.get(idx) as String)
            }
            list
        } else {
            null
        }
    }
}
