/*
 * Holds a parsed heartbeat reply: success() matches status "success" ignoring case, and token()
 * returns data, which start uses as the validation ticket.
 */
package ag.sportradar.avvplayer.player.mediasession.heartbeat

internal data class AVVHeartbeatResponse(
        val status: String,
        val message: String,
        val data: String,
        val code: Int
) {

    fun success() = status.equals("success", true)
    fun token() = data

    override fun toString(): String {
        return "HeartbeatResponse: " +
                "\nstatus: $status" +
                "\nmessage: $message" +
                "\ndata: $data" +
                "\ncode: $code" +
                "\n"
    }

}
