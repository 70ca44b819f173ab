package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.player.customMessage.CustomUserMessages
import android.content.Context

/**
 * Gives an error the texts the user sees.
 */
interface ErrorTranslator {
    fun translate(context: Context, error: AVVError, customUserMessages: CustomUserMessages?): AVVError
}
