/*
 * Carries a player error as an internal code plus optional localized text, technical text and an
 * external code, and can be thrown or passed like any Error with the localized text as its
 * message. The constructor is private, so instances come only from the create overloads, which map
 * an enum Type or a raw code, or convert a Throwable. Fields a caller leaves out default to empty
 * strings and -1.
 */
package ag.sportradar.avvplayer.player.error

import com.google.android.exoplayer2.ExoPlaybackException

class AVVError private constructor(
        val internalErrorCode: Int,
        val localizedDescription: String = "",
        val technicalDescription: String = "",
        val externalErrorCode: Int = -1
) : Error(localizedDescription) {

    /**
     * Codes are grouped by source in ranges of hundreds and thousands, with some numbers skipped,
     * such as 102, 305 and 502 to 504. create reads only errorCode, so two constants sharing a
     * value would produce errors that cannot be told apart.
     */
    enum class Type(val errorCode: Int) {
        ConfigLoadError(100),
        ConfigError(101),

        NoValidLicence(103),

        StreamAccessLoadError(200),
        StreamNotAllowedOnMultipleDevices(201),
        StreamNotAllowedOnMobile(202),
        StreamAccessError(203),
        StreamAccessResourceNotFound(204),
        StreamAccessMethodNotAllowed(205),
        StreamAccessApplicationError(206),
        StreamAccessBadRequest(207),
        StreamAccessStreamNotAvailable(208),
        StreamAccessGeoBlock(209),
        StreamAccessStreamNotFound(210),
        StreamAccessConfigInputError(220),
        StreamAccessInvalidStreamUrlError(230),

        AkamaiStreamAccessStreamDataLoadError(300),
        AkamaiStreamAccessGeoBlockError(301),
        AkamaiStreamAccessTokenNotValidError(302),
        AkamaiStreamAccessStreamNotAvailableError(303),
        AkamaiStreamAccessTokenExpiredError(304),
        AkamaiStreamAccessStreamRemovedError(306),
        AkamaiStreamAccessStreamDataError(307),
        AkamaiStreamAccessUnknownError(308),

        HeartbeatInitError(500),
        HeartbeatValidationError(501),
        HeartbeatIOError(505),

        ChromecastCredentialsNotLoaded(604),
        ChromecastError(605),

        ExoPlayerUnknownError(2000),
        ExoPlayerSourceError(2001),
        ExoPlayerRendererError(2002),
        ExoPlayerUnexpectedError(2003),

        DrmTokenError(3000),

        AdTriggerNotLoaded(4000),

        ConfigStreamStatusUpdateError(5001),

        UnknownError(6001)
    }


    companion object {
        fun create(type: AVVError.Type): AVVError {
            return AVVError(type.errorCode)
        }

        fun create(type: AVVError.Type, externalErrorCode: Int): AVVError {
            return AVVError(type.errorCode, "", externalErrorCode = externalErrorCode)
        }

        fun create(type: AVVError.Type, errorLocalized: String, externalErrorCode: Int): AVVError {
            return AVVError(type.errorCode, errorLocalized, externalErrorCode = externalErrorCode)
        }

        /**
         * This is the only overload that sets the technical text and takes a raw code, so it can
         * carry codes outside Type; DefaultErrorTranslator uses it to rebuild a translated error.
         */
        fun create(internalErrorCode: Int, errorLocalized: String, errorTechnical: String, externalErrorCode: Int): AVVError {
            return AVVError(internalErrorCode, errorLocalized, errorTechnical, externalErrorCode)
        }

        /**
         * ExoPlayer failures map by their type to codes 2001 to 2003, each taking the matching
         * cause's localized message, then its plain message, then a fixed fallback; each cause
         * getter is read only in the branch for its own type.
         */
        fun create(t: Throwable): AVVError {
            return if (t is ExoPlaybackException) {
                when (t.type) {
                    ExoPlaybackException.TYPE_SOURCE -> {
                        AVVError(Type.ExoPlayerSourceError.errorCode, t.sourceException.localizedMessage
                                ?: t.sourceException.message
                                ?: "Unknown TYPE_SOURCE error")
                    }
                    ExoPlaybackException.TYPE_RENDERER -> {
                        AVVError(Type.ExoPlayerRendererError.errorCode, t.rendererException.localizedMessage
                                ?: t.rendererException.message
                                ?: "Unknown TYPE_RENDERER error")
                    }
                    ExoPlaybackException.TYPE_UNEXPECTED -> {
                        AVVError(Type.ExoPlayerUnexpectedError.errorCode, t.unexpectedException.localizedMessage
                                ?: t.unexpectedException.message
                                ?: "Unknown TYPE_UNEXPECTED error")
                    }
                    else -> {
                        // Any other ExoPlayer type gets code 2000, and this is the only branch
                        // here that sets a technical description.
                        AVVError(Type.ExoPlayerUnknownError.errorCode, "Unknown error", "Unknown ExoPlayer error")
                    }
                }
            } else {
                // Any other throwable becomes code 6001, with an empty message when
                // localizedMessage is null; its technical text and external code keep their
                // defaults.
                AVVError(Type.UnknownError.errorCode, t.localizedMessage ?: "")
            }
        }

    }
}
