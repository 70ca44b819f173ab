/*
 * Lists four stream phases, and get maps the two Builder flags onto one of them.
 */
package ag.sportradar.avvplayer.player.metadata

enum class StreamStatus {
    PRE,
    LIVE,
    RELIVE,
    POST;

    companion object {

        /**
         * Traced by flags (isLive, isDelivered): false, false gives PRE; true, false gives LIVE;
         * true, true gives RELIVE; false, true gives POST.
         */
        fun get(isLive: Boolean, isDelivered: Boolean):StreamStatus {
            return if(!isLive && !isDelivered) StreamStatus.PRE
                   else if(isLive && !isDelivered) StreamStatus.LIVE
                   else if(isDelivered && isLive) StreamStatus.RELIVE
                   else StreamStatus.POST
        }
    }
}
