package ag.sportradar.avvplayer.config

import io.reactivex.Single

/**
 * AVVStreamUrl provide you to play a streaming url
 *
 * @property mediaId is a externally set mediaId, in UI you decide which stream to choose
 * @property streamUrl is the streaming url for the given mediaId
 *
 */
class AVVStreamUrl(
    val mediaId: Int,
    val streamUrl: String
) : AVVPlayerConfigConvertible {
    /**
     *  Returns an AVVConfig for the given mediaId and streamUrl
     */
    override fun asPlayerConfig(): Single<AVVConfig> = Single.create {
        // Completes immediately on subscribe with no network call or validation, so streamUrl is
        // passed through unchanged.
        it.onSuccess(
            AVVConfig.Builder(mediaId)
                .streamUrl(streamUrl)
                .build()
        )
    }
}
