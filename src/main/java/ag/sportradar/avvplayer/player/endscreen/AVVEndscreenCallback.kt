package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo

/**
 * What the end screen can ask of the player.
 */
interface AVVEndscreenCallback {
    fun selectRelatedVideo(relatedVideo: AVVRelatedVideo)
    fun replayVideo()
    fun stopCountdown()
    fun close()
}
