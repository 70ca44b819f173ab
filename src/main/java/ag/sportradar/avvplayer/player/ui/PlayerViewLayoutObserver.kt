package ag.sportradar.avvplayer.player.ui

/**
 * Told when the player view first gets a size and when that size changes.
 */
interface PlayerViewLayoutObserver {
    fun onPlayerViewSizeKnown(width: Int, height: Int)
    fun onPlayerViewSizeChanged(width: Int, height: Int)
}
