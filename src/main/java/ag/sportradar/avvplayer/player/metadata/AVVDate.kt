/*
 * Keeps a raw date string alongside its Joda-Time parse. dateTime is parsed once at construction
 * and again whenever dateFormatPattern is assigned. If parsing fails, dateTime is null. printDate
 * then falls back to the raw string.
 */
package ag.sportradar.avvplayer.player.metadata

import ag.sportradar.avvplayer.config.AVVConfigItem

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class AVVDate(val rawDateString: String, pattern: String = AVV_DATE_PATTERN) : AVVConfigItem<AVVDate> {

    var dateTime: DateTime? = parseDate(rawDateString, pattern)
    /**
     * The initial value is assigned directly, without the setter. Any later assignment, even of
     * the same pattern, reparses rawDateString.
     */
    var dateFormatPattern: String = pattern
        set(value) {
            field = value
            this.dateTime = parseDate(rawDateString, value)
        }

    companion object {
        @JvmStatic
        val AVV_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    }

    /**
     * Any exception, whether from an invalid pattern or from text that does not match it, gives
     * null instead of being thrown.
     */
    private fun parseDate(rawDateString: String, dateFormatPattern: String): DateTime? {
        var dateTime: DateTime? = null
        try {
            val formatter = DateTimeFormat.forPattern(dateFormatPattern)
            dateTime = formatter.parseDateTime(rawDateString)
        } catch (e: Exception) {
            //silent
        }
        return dateTime
    }

    fun printDate(outputPattern: String, locale: Locale = Locale.getDefault()): String {
        // If the date never parsed, the unchanged raw string is returned.
        return if (dateTime != null) DateTimeFormat.forPattern(outputPattern).withLocale(locale).print(dateTime) ?: rawDateString
        else rawDateString
    }
}
