package ag.sportradar.avvplayer.player.modes

/**
 * Switches the player between inline and presentation (fullscreen) mode.
 */
interface AVVModeControllable {
    val currentMode: PlayerMode

    /**
     * True when the player has no container to show inline, so it can only be shown fullscreen.
     */
    fun presentationModeOnly(): Boolean
    fun toggleMode()
    fun enterPresentationMode()
    fun exitPresentationMode()
}
