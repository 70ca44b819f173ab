/*
 * Turns the "customUserMessages" object of a JSON config into CustomUserMessages. If that object
 * is absent, the result holds no messages.
 */
package ag.sportradar.avvplayer.player.customMessage

import org.json.JSONObject

class CustomUserMessageParser {
    fun parse(jsonObject: JSONObject): CustomUserMessages {
        val builder = CustomUserMessages.Builder()
        jsonObject.optJSONObject("customUserMessages")?.let { customUserMessage ->
            customUserMessage.keys().forEach { key ->
                val message: String? = customUserMessage.get(key).let {
                    // Non-string values such as numbers or nested objects become an empty string,
                    // so every key is still kept.
                    when {
                        it is String -> it
                        else -> null
                    }
                }
                builder.addMessage(key, message ?: "")
            }
        }
        return builder.build()
    }
}
