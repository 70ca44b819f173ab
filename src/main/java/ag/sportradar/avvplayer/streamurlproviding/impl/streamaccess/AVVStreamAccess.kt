package ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess

/**
 * A stream-access reply: its status ("error" on failure), message and code, and the stream data.
 */
class AVVStreamAccess {
    var status: String = ""
    var message: String? = null
    var code: Int = 0
    var data: Data? = null

    /**
     * Either URLs that give the stream on request ([streamAccess]) or the stream URL itself.
     */
    class Data {
        var streamAccess: List<String>? = null
        var stream: String? = null
    }
}
