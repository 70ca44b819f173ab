/*
 * Splits relatedVideos into a next video, which is the first one, and the rest.
 */
@file:JvmName("AVVEndscreenKt")

package ag.sportradar.avvplayer.player.endscreen

import ag.sportradar.avvplayer.player.endscreen.relatedvideo.AVVRelatedVideo

fun AVVEndscreen.getNextVideo(): AVVRelatedVideo? {
    return if (relatedVideos.isNotEmpty()) relatedVideos[0] else null
}

fun AVVEndscreen.getRelatedVideos(): List<AVVRelatedVideo> {
    return this.relatedVideos
}

fun AVVEndscreen.getRelatedVideosWithoutNextVideo(): List<AVVRelatedVideo> {
    // For [a, b, c] this gives [b, c], a subList view of the original list; with one or no videos
    // it is empty.
    return if (this.relatedVideos.size > 1) this.relatedVideos.subList(1, this.relatedVideos.size) else emptyList()
}
