/*
 * Holds messages keyed by string, filled once through Builder and editable in place afterwards.
 * Error lookup pads the code to three digits and matches any key containing "error" followed by
 * that code.
 */
package ag.sportradar.avvplayer.player.customMessage

import ag.sportradar.avvplayer.config.AVVConfigItem

class CustomUserMessages private constructor(
    private val messageMap: MutableMap<String, String>
) : AVVConfigItem<CustomUserMessages> {

    fun getMessageByKey(key: String): String? = messageMap[key]

    fun addOrChangeMessage(key: String, value: String): CustomUserMessages {
        messageMap[key] = value
        return this
    }

    fun getErrorMessageByErrorCode(errorCode: Int): String? {
        var code = errorCode.toString()
        // Pads short codes to three digits: 5 becomes "005", 42 becomes "042", and 404 stays
        // "404".
        code = when (code.length) {
            1 -> {
                "00$code"
            }
            2 -> {
                "0$code"
            }
            else -> {
                code
            }
        }
        // This is a substring match that takes the first hit in map order, so "error404" would
        // also match a key like "error4041".
        val key = messageMap.keys.firstOrNull { it.contains("error$code") }
        return if(key != null) {
            getMessageByKey(key)
        } else null
    }

    class Builder {

        private val messageMap = mutableMapOf<String, String>()

        fun addMessage(key: String, value: String) : Builder {
            messageMap[key] = value
            return this
        }

        fun build(): CustomUserMessages = CustomUserMessages(messageMap)
    }
}
