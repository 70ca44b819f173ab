/*
 * Holds caption settings: an on/off flag, the caption format and a list of per-language caption
 * sources. These are assembled through Builder, whose defaults are disabled, UNKNOWN and an empty
 * list.
 */
package ag.sportradar.avvplayer.player.tracks.captions

class AVVCaptions private constructor(
    var enabled: Boolean,
    var type: AVVCaptionType,
    var captionList: List<Caption>
) {

    class Builder {
        private var enabled: Boolean = false
        private var type: AVVCaptionType = AVVCaptionType.UNKNOWN
        private var captionList: MutableList<Caption> = mutableListOf()

        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun type(type: AVVCaptionType): Builder {
            this.type = type
            return this
        }

        /**
         * Delegates to fromString, so an unrecognised or empty string sets UNKNOWN.
         */
        fun type(typeString: String): Builder {
            this.type = AVVCaptionType.fromString(typeString)
            return this
        }

        fun addCaption(language: String, label: String, url: String): Builder {
            this.captionList.add(Caption(language, label, url))
            return this
        }

        /**
         * The builder's own mutable list is passed on without copying, so addCaption calls after
         * build also change the built object's captionList.
         */
        fun build(): AVVCaptions = AVVCaptions(enabled, type, captionList)
    }
}
