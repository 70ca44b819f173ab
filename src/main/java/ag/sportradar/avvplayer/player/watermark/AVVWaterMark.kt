/*
 * Holds the watermark settings: an enabled flag, an image URL and a corner position. The
 * constructor is private, so instances come only from Builder. Position.fromString turns
 * two-letter config codes into corners. The fields are var, so a built instance can still be
 * changed.
 */
package ag.sportradar.avvplayer.player.watermark

import ag.sportradar.avvplayer.config.AVVConfigItem

class AVVWaterMark private constructor(
    var enabled: Boolean,
    var imageUrl: String,
    var position: Position
    ) : AVVConfigItem<AVVWaterMark> {

    enum class Position {
        BottomRight,
        TopRight,
        BottomLeft,
        TopLeft;

        companion object {
            // Unknown codes fall back to BottomRight
            fun fromString(s: String): Position {
                // Matching is exact and case-sensitive, so "tl" or "" falls to else and gives
                // BottomRight.
                return when (s) {
                    "BR" -> BottomRight
                    "TR" -> TopRight
                    "BL" -> BottomLeft
                    "TL" -> TopLeft
                    else -> BottomRight
                }
            }
        }
    }

    /**
     * Defaults are disabled, an empty URL and BottomRight, so build() works with no setter called.
     */
    class Builder {
        private var enabled: Boolean = false
        private var imageUrl: String = ""
        private var position: Position = Position.BottomRight

        /**
         * Each setter returns this builder so calls chain, and a repeated call overwrites the
         * earlier value.
         */
        fun enabled(enabled: Boolean): Builder {
            this.enabled = enabled

            return this
        }

        fun imageUrl(imageUrl: String): Builder {
            this.imageUrl = imageUrl

            return this
        }

        fun position(expectedPosition: Position): Builder {
            this.position = expectedPosition

            return this
        }

        fun build(): AVVWaterMark {
            return AVVWaterMark(enabled, imageUrl, position)
        }
    }
}
