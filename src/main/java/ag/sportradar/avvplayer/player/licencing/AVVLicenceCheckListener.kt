package ag.sportradar.avvplayer.player.licencing

/**
 * Told on the main thread whether the licence server accepted the licence.
 */
interface AVVLicenceCheckListener {
    fun onLicenceValidated(isLicenceValidated: Boolean)
}
