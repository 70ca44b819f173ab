/*
 * Describes player styling as a theme number plus twelve named colors, and can be created only
 * through Builder because the constructor is private. Builder starts every color from a fixed
 * default. Each setter parses its string into an AVVColor and returns the builder for chaining,
 * and build copies the current values into a new Colors. Setters never reject a string: bad input
 * becomes an AVVColor whose value is "INVALID".
 */
package ag.sportradar.avvplayer.player.skin

import ag.sportradar.avvplayer.config.AVVConfigItem

class Skin private constructor(
    val theme: Int,
    val colors: Colors
): AVVConfigItem<Skin> {

    /**
     * The fields are var, so the colors of a built Skin can still be reassigned after build.
     */
    class Colors(
        var background : AVVColor,
        var iconButtonPrimary : AVVColor,
        var iconButtonHover : AVVColor,
        var label : AVVColor,
        var labelActive : AVVColor,
        var toggleButtonPrimary : AVVColor,
        var toggleButtonActive : AVVColor,
        var toggleButtonText : AVVColor,
        var toggleButtonTextActive : AVVColor,
        var slider : AVVColor,
        var sliderSeekbarBuffer: AVVColor,
        var sliderBackground: AVVColor
    )

    /**
     * theme is 1 unless the caller passes another value, and it is copied unchanged into every
     * Skin this builder makes.
     */
    class Builder constructor(private val theme: Int = 1) {
        /**
         * AVVColor exposes only read-only properties, so sharing the companion instances as
         * defaults across builders does not link them.
         */
        private var background : AVVColor = AVVColor.TRANSPARENT_BLACK
        private var iconButtonPrimary : AVVColor = AVVColor.WHITE
        private var iconButtonHover : AVVColor = AVVColor.TRANSPARENT
        private var label : AVVColor = AVVColor.WHITE
        private var labelActive : AVVColor = AVVColor.TRANSPARENT
        private var toggleButtonPrimary : AVVColor = AVVColor.TRANSPARENT
        private var toggleButtonActive : AVVColor = AVVColor.TRANSPARENT
        private var toggleButtonText : AVVColor = AVVColor.WHITE
        private var toggleButtonTextActive : AVVColor = AVVColor.WHITE
        private var slider : AVVColor = AVVColor.WHITE
        private var sliderSeekBarBuffer : AVVColor = AVVColor.TRANSPARENT_BLACK
        private var sliderBackground: AVVColor = AVVColor.WHITE

        /**
         * Each setter replaces one color with a fresh AVVColor. A string such as "rgba(1,2,3)" is
         * stored as "INVALID" rather than refused, and its graphicalColor later reports 0.
         */
        fun background(color: String): Builder {
            this.background = AVVColor(color)
            return this
        }

        fun iconButtonPrimary(color: String): Builder {
            this.iconButtonPrimary = AVVColor(color)
            return this
        }

        fun iconButtonHover(color: String): Builder {
            this.iconButtonHover = AVVColor(color)
            return this
        }

        fun label(color: String): Builder {
            this.label = AVVColor(color)
            return this
        }

        fun labelActive(color: String): Builder {
            this.labelActive = AVVColor(color)
            return this
        }

        fun toggleButtonPrimary(color: String): Builder {
            this.toggleButtonPrimary = AVVColor(color)
            return this
        }

        fun toggleButtonActive(color: String): Builder {
            this.toggleButtonActive = AVVColor(color)
            return this
        }

        fun toggleButtonText(color: String): Builder {
            this.toggleButtonText = AVVColor(color)
            return this
        }

        fun toggleButtonTextActive(color: String): Builder {
            this.toggleButtonTextActive = AVVColor(color)
            return this
        }

        fun slider(color: String): Builder {
            this.slider = AVVColor(color)
            return this
        }

        /**
         * The builder spells this SeekBar while Colors spells it Seekbar; build maps the one onto
         * the other.
         */
        fun sliderSeekBarBuffer(color: String): Builder {
            this.sliderSeekBarBuffer = AVVColor(color)
            return this
        }

        fun sliderBackground(color: String): Builder {
            this.sliderBackground = AVVColor(color)
            return this
        }

        /**
         * build may be called repeatedly. Each call makes a new Skin and Colors from the builder's
         * current values, so later setter calls leave already built Skins unchanged.
         */
        fun build(): Skin {
            return Skin(
                theme = theme,
                colors = Colors(
                    background = background,
                    iconButtonPrimary = iconButtonPrimary,
                    iconButtonHover = iconButtonHover,
                    label = label,
                    labelActive = labelActive,
                    toggleButtonPrimary = toggleButtonPrimary,
                    toggleButtonActive = toggleButtonActive,
                    toggleButtonText = toggleButtonText,
                    toggleButtonTextActive = toggleButtonTextActive,
                    slider = slider,
                    sliderSeekbarBuffer = sliderSeekBarBuffer,
                    sliderBackground = sliderBackground
                )
            )
        }
    }
}
