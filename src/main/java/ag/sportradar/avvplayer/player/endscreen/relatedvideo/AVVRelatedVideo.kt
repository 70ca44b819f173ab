/*
 * Holds one related video entry, built only through the nested Builder because the constructor is
 * private. Each builder setter returns the builder for chaining, and build() copies the current
 * values, so any field never set keeps the builder default.
 */
package ag.sportradar.avvplayer.player.endscreen.relatedvideo

import ag.sportradar.avvplayer.config.AVVConfigItem
import ag.sportradar.avvplayer.player.metadata.AVVDate

class AVVRelatedVideo private constructor(
    var id: Int,
    var title: String,
    var startDate: AVVDate?,
    var image: String,
    var configLink: String?
) : AVVConfigItem<AVVRelatedVideo> {
    class Builder {
        private var id: Int = 0
        private var title: String = ""
        private var startDate: AVVDate? = null
        private var image: String = ""
        private var configLink: String? = null

        fun id(id: Int) = apply { this.id = id }

        fun title(title: String) = apply { this.title = title }

        /**
         * Parses the date with the fixed pattern yyyy-MM-dd HH:mm:ss; use the two-argument
         * overload for any other format.
         */
        fun startDate(date: String) = apply { this.startDate = AVVDate(date, "yyyy-MM-dd HH:mm:ss") }

        fun startDate(date: String, pattern: String) = apply { this.startDate = AVVDate(date, pattern) }

        fun image(image: String) = apply { this.image = image }

        fun configLink(link: String) = apply { this.configLink = link }

        fun build() = AVVRelatedVideo(id, title, startDate, image, configLink)
    }
}
