package ag.sportradar.avvplayer.streamurlproviding.impl.streamaccess.akamai

import ag.sportradar.avvplayer.player.error.AVVError

/**
 * List of Akamai Stream Access response codes.
 *
 * @param errorType type of [AVVError] for this status.
 */
internal enum class AVVAkamaiStreamAccessStatus(var errorType: AVVError.Type?) {
    /**
     * SUCCESS has no error type, so errorType is null only for this status.
     */
    SUCCESS(null),
    ACCESS_DENIED(AVVError.Type.AkamaiStreamAccessTokenNotValidError),
    RESTRICTED(AVVError.Type.AkamaiStreamAccessGeoBlockError),
    BLOCKED(AVVError.Type.AkamaiStreamAccessTokenNotValidError),
    ERROR(AVVError.Type.AkamaiStreamAccessStreamNotAvailableError),
    TOKEN_MISMATCH(AVVError.Type.AkamaiStreamAccessTokenExpiredError),
    STREAM_REMOVED(AVVError.Type.AkamaiStreamAccessStreamRemovedError),
    UNKNOWN(AVVError.Type.AkamaiStreamAccessUnknownError);

    companion object {
        /**
         * Returns the Akamai Stream Access status for an Akamai status code.
         *
         * @param statusCode Akamai Stream Acess status code.
         *
         * @return mapped [AVVAkamaiStreamAccessStatus].
         */
        fun fromAkamaiStatusCode(statusCode: Int?): AVVAkamaiStreamAccessStatus {
            // Null, -5 and any other unlisted code map to UNKNOWN instead of throwing.
            return when(statusCode) {
                0 -> SUCCESS
                -1 -> RESTRICTED
                -2 -> BLOCKED
                -3 -> ERROR
                -4 -> TOKEN_MISMATCH
                -6 -> STREAM_REMOVED
                else -> UNKNOWN
            }
        }
    }
}
