package ag.sportradar.avvplayer.task.http

import ag.sportradar.avvplayer.util.AVVUrlUtil

/**
 * A request to send: its URL and its data (method, headers, body). GET unless data is given.
 */
class AVVRequestDef(val url: String, val requestData: AVVRequestData = AVVGetRequestData()) {

    fun isUrlValid(): Boolean = AVVUrlUtil.isValidUrl(url)
}

val AVVRequestDef.isUrlValid: Boolean
    get() = isUrlValid()
