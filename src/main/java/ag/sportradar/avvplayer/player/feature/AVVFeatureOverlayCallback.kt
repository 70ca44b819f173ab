package ag.sportradar.avvplayer.player.feature

interface AVVFeatureOverlayCallback {
    fun closeFeatureOverlay()
}
