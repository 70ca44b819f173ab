/*
 * Loads an AVVConfig from a URL as an RxJava Single. The HTTP request and the parse run only when
 * the Single is subscribed. The chromecast config URL and each related video's link are then
 * derived from the same URL before the result is emitted.
 */
package ag.sportradar.avvplayer.config

import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.task.http.AVVHttpRequest
import ag.sportradar.avvplayer.task.http.AVVRequestDef
import ag.sportradar.avvplayer.util.AVVLog

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException

class AVVConfigUrl(private val configUrl: String) : AVVPlayerConfigConvertible {

    override fun asPlayerConfig(): Single<AVVConfig> {
        // Runs synchronously on the subscribing thread; Single.create turns exceptions other than
        // IOException, such as JSON parse errors, into onError.
        return Single.create<AVVConfig> { emitter ->
            if (emitter.isDisposed) {
                return@create
            }

            AVVLog.d(this::class.java.simpleName, "loading ConfigUrl: $configUrl")

                // Left null when the request throws IOException, so the link rewriting below is
                // skipped.
                var config: AVVConfig? = null
                try {
                    config = AVVHttpRequest(AVVRequestDef(configUrl)).load().parseBody(AVVConfigParser())
                } catch (e: IOException) {
                    emitError(emitter, e)
                }

                config?.casting?.chromecast?.configUrl = configUrl

                config?.let {
                    config.casting.chromecast.configUrl = configUrl

                    // Each related link is configUrl with the path segments that are this video's
                    // id replaced. For example, ".../config/123" with related id 456 gives
                    // ".../config/456".
                    for (video in config.endScreen.relatedVideos) {
                        // The video id goes into the pattern as is, and every matching segment is
                        // replaced. Because of the lookarounds, a segment such as 1234 does not
                        // match id 123.
                        video.configLink =
                            configUrl.replace(Regex("(?<=/)${config.videoId}(?=[/?#]|$)"), video.id.toString())
                    }
                }

                if (!emitter.isDisposed) {
                    if (config == null) {
                        emitter.onError(AVVError.create(AVVError.Type.ConfigLoadError))
                    } else {
                        emitter.onSuccess(config)
                    }
                }
            }
    }

    /**
     * Signals the error only while the subscriber is still attached.
     */
    private fun emitError(emitter: SingleEmitter<AVVConfig>, error: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onError(error)
        }
    }
}
