/*
 * Describes one stream: its title, optional date, image, live-stream flag, status and optional
 * status request. The Builder keeps isLive and isDelivered as two separate flags. It combines them
 * into a single StreamStatus only in build, through StreamStatus.get. isLiveStream is passed
 * through unchanged.
 */
package ag.sportradar.avvplayer.player.metadata

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.task.http.AVVRequestDef

class AVVStreamMetaData private constructor(
        var title: String,
        var date: AVVDate?,
        var image: String,
        var isLiveStream: Boolean, //show and handle stream as live stream
        var status: StreamStatus,
        var streamStatusRequest: AVVRequestDef?) : AVVConfigItem<AVVStreamMetaData> {

    class Builder {

        private var title: String = ""
        private var date: AVVDate? = null
        private var image: String = ""
        /**
         * With the default flags, isLive true and isDelivered false, build produces LIVE.
         */
        private var isLive: Boolean = true
        /**
         * This flag is independent of isLive and does not affect the computed status.
         */
        private var isLiveStream: Boolean = false
        private var isDelivered: Boolean = false
        private var streamStatusRequest: AVVRequestDef? = null

        fun title(title: String): Builder = apply { this.title = title }
        /**
         * The default pattern is used. Text that does not parse still produces an AVVDate, but its
         * dateTime is null.
         */
        fun date(date: String): Builder = apply { this.date = AVVDate(date) }
        fun date(date: String, pattern: String): Builder = apply { this.date = AVVDate(date, pattern) }
        fun image(image: String): Builder = apply { this.image = image }
        fun isLive(isLive: Boolean): Builder = apply { this.isLive = isLive }
        fun isLiveStream(isLiveStream: Boolean): Builder = apply { this.isLiveStream = isLiveStream }
        fun isDelivered(isDelivered: Boolean): Builder = apply { this.isDelivered = isDelivered }
        /**
         * Only a URL is given here, and it is wrapped in a new AVVRequestDef.
         */
        fun streamStatusRequest(url: String): Builder = apply { streamStatusRequest = AVVRequestDef(url) }

        fun build(): AVVStreamMetaData = AVVStreamMetaData(title, date, image, isLiveStream, StreamStatus.get(isLive, isDelivered), streamStatusRequest)
    }

}
