/*
 * Splits an "rgba(r, g, b, a)" string into four ints after stripping all whitespace. Red, green
 * and blue are kept as written, and the fractional alpha is scaled by 255, so "rgba(0,128,255,1)"
 * yields [0,128,255,255].
 */
package ag.sportradar.avvplayer.player.skin

class RgbaParser(private val rgbaColorString: String) {

    fun parse(): Array<Int> {
        try {
            return rgbaColorString.replace("\\s".toRegex(), "")
                .removePrefix("rgba(")
                .removeSuffix(")")
                .split(",")
                .let { values ->
                    Array(4, { index ->
                        when (index) {
                            // alpha is given as a fraction and scaled to 0..255
                            3 -> (values[index].toFloat() * 255).toInt()
                            else -> values[index].toInt()
                        }
                    })
                }
        } catch (t: Throwable) {
            // Any failure, such as fewer than four values or a non-numeric part, becomes an
            // IllegalArgumentException naming the input.
            throw IllegalArgumentException("Could not parse ${rgbaColorString}")
        }
    }
}
