package ag.sportradar.avvplayer.player.preview

interface AVVPreviewCallback {
    /**
     * Removes the preview and starts the stream.
     */
    fun playVideo()
}
