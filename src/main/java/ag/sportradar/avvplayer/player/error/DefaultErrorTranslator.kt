/*
 * Turns an AVVError into a new one whose texts come from custom messages or from app string
 * resources looked up by the internal code, while both codes stay unchanged.
 */
package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.player.customMessage.CustomUserMessages
import android.content.Context
import android.content.res.Resources

class DefaultErrorTranslator : ErrorTranslator {

    override fun translate(context: Context, error: AVVError, customUserMessages: CustomUserMessages?): AVVError {
        val resources = context.resources
        val packageName = context.packageName
        // getIdentifier returns 0 when no resource with that name exists, for example
        // avv_error_technical_209 for code 209, and the technical text then becomes empty; the
        // incoming technicalDescription is never carried over.
        val technicalResId = getTechnicalResId(resources, error, packageName)
        val technical = (if (technicalResId > 0) resources.getString(technicalResId) else "")

        val localizedResId = getLocalizedResId(resources, error, packageName)
        val localized: String

        // Custom message first, then the error's own text, then the string resource
        val customLocalized = customUserMessages?.getErrorMessageByErrorCode(error.internalErrorCode)?.isNotEmpty()
        if (customUserMessages != null && customLocalized == true) {
            localized = customUserMessages.getErrorMessageByErrorCode(error.internalErrorCode) ?: ""
        } else {
            if (error.localizedDescription.isNotEmpty()) {
                localized = error.localizedDescription
            } else {
                // This line is reached only when localizedDescription is empty, so without an
                // avv_error_<code> resource the result is an empty string.
                localized = if (localizedResId > 0) resources.getString(localizedResId) else error.localizedDescription
            }
        }
        return AVVError.create(error.internalErrorCode, localized, technical, error.externalErrorCode)
    }

    private fun getLocalizedResId(resources: Resources, error: AVVError, packageName: String): Int {
        return resources.getIdentifier("avv_error_${error.internalErrorCode}", "string", packageName)
    }

    private fun getTechnicalResId(resources: Resources, error: AVVError, packageName: String): Int {
        return resources.getIdentifier("avv_error_technical_${error.internalErrorCode}", "string", packageName)
    }
}
