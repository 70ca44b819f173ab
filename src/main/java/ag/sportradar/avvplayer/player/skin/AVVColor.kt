/*
 * Turns a color string into an uppercase "#AARRGGBB" string once, at construction, or into
 * "INVALID" when the input is unknown or malformed. Hex input is checked by HexColorValidator and
 * padded to eight digits by HexColor8DigitConverter. The "rgba(...)" form goes through RgbaParser
 * and is formatted as hex before the same check. Equality and hashing use only the normalized
 * string, and graphicalColor parses that string into an Android color int.
 */
package ag.sportradar.avvplayer.player.skin

import android.graphics.Color

class AVVColor(
    colorString: String
) {
    private fun convertToUpperCaseHex(colorString: String): String =
        try {
            when {
                colorString.startsWith("#") -> {
                    when {
                        !isValidHexColor(colorString) -> INVALID
                        else -> HexColor8DigitConverter().convert(colorString)
                    }
                }
                colorString.startsWith("rgba") -> {
                    // A parse failure throws and is caught below as INVALID. For example,
                    // "rgba(255,0,0,0.5)" gives alpha 127, which is formatted as "#7fff0000" and
                    // then uppercased.
                    val (red, green, blue, alpha) = RgbaParser(colorString).parse()
                    val asHexString = getHexFromRGBA(
                        alpha = alpha,
                        red = red,
                        green = green,
                        blue = blue
                    )
                    if (isValidHexColor(asHexString)) {
                        asHexString
                    }
                    else INVALID
                }

                else -> INVALID
            }
        }
        catch (e: Throwable) {
            println(e.message)
            INVALID
        }.uppercase()

    val hexColorString: String = convertToUpperCaseHex(colorString)

    override fun toString(): String = hexColorString
    override fun equals(other: Any?): Boolean {
        val otherString = (other as? AVVColor)?.hexColorString
        return hexColorString.equals(otherString, true)
    }

    private fun isValidHexColor(code: String): Boolean {
        return HexColorValidator().validate(code)
    }

    private fun getHexFromRGBA(alpha: Int, red: Int, green: Int, blue: Int): String {
        return String.format("#%02x%02x%02x%02x", alpha, red, green, blue)
    }


    val graphicalColor: Int
        get() {
            // An "INVALID" string makes parseColor throw, so the int falls back to 0.
            return try { Color.parseColor(hexColorString) } catch (_: Throwable) { 0 }
        }

    override fun hashCode(): Int {
        return hexColorString.hashCode()
    }

    companion object {
        val TRANSPARENT_BLACK = AVVColor("#80000000")
        val TRANSPARENT = AVVColor("#00000000")
        val WHITE = AVVColor("#FFFFFF")
        val GREY = AVVColor("#a6a6a6")
        const val INVALID = "INVALID"
    }
}
