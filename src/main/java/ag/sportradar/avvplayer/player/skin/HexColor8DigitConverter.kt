package ag.sportradar.avvplayer.player.skin

class HexColor8DigitConverter() {
    // Normalizes #RGB, #RRGGBB and #AARRGGBB to #AARRGGBB (opaque when no alpha is given)
    fun convert(colorString: String): String =
        colorString.removePrefix("#").uppercase().let { normalizedColorString ->
            when(normalizedColorString.length) {
                // Already #AARRGGBB, so only the prefix is put back after uppercasing.
                8 -> "#$normalizedColorString"
                6 -> "#FF$normalizedColorString"
                // Each digit is doubled, so #F0A becomes #FFFF00AA.
                3 -> "#FF${normalizedColorString[0]}${normalizedColorString[0]}${normalizedColorString[1]}${normalizedColorString[1]}${normalizedColorString[2]}${normalizedColorString[2]}"
                else -> AVVColor.INVALID
            }
        }
}
