package ag.sportradar.avvplayer.player.skin

/**
 * Accepts "#RGB", "#RRGGBB" and "#AARRGGBB" in either case.
 */
class HexColorValidator {
    fun validate(color: String): Boolean = PATTERN.matches(color)

    private companion object {
        val PATTERN = Regex("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})")
    }
}
