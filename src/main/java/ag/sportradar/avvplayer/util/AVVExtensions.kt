/*
 * Extension helpers for JSON detection, optional float reading, date reformatting with Joda-Time
 * patterns and millisecond-to-clock formatting. ifNotEmpty turns an empty string into null, which
 * lets optFloat fall back with the elvis operator. The top-level and Int duration variants all
 * pass through to the Long version.
 */
package ag.sportradar.avvplayer.util

import java.math.BigDecimal
import java.util.Formatter
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Only input starting with { or [ is parsed. Anything else, including text with leading
 * whitespace, returns false without parsing.
 */
fun String.isJson() : Boolean {
    return try {
        when {
            this.startsWith("{") -> JSONObject(this)
            this.startsWith("[") -> JSONArray(this)
            else -> return false
        }
        true
    } catch (e: JSONException) {
        false
    }
}

fun JSONObject.optFloat(name: String, fallback: Float) : Float {
    // A missing key gives an empty string, so the fallback is used. A non-numeric value still
    // throws NumberFormatException from toFloat.
    return optString(name).ifNotEmpty()?.toFloat()?: fallback
}

fun String.formatDate(inputPattern: String, outputPattern: String) : String {
    val fmtIn = DateTimeFormat.forPattern(inputPattern)
    val fmtOut = DateTimeFormat.forPattern(outputPattern)
    // parseDateTime throws IllegalArgumentException when the string does not match inputPattern.
    return fmtIn.parseDateTime(this).toString(fmtOut)
}

fun String.ifNotEmpty(): String? {
    return if (this.isNotEmpty())
        this
    else
        null
}

@JvmName("ifNotEmptyOf")
fun ifNotEmpty(text: String): String? = text.ifNotEmpty()

@JvmName("readableDurationOf")
fun fromMillisToReadableDuration(millis: Long): String = millis.fromMillisToReadableDuration()

fun Int.fromMillisToReadableDuration(): String = toLong().fromMillisToReadableDuration()

fun Long.fromMillisToReadableDuration() : String {

    val formatBuilder = StringBuilder()
    val formatter = Formatter(formatBuilder, Locale.getDefault())

    // treat the "unset" time marker as zero, without a sign
    val isUnset = this == Long.MIN_VALUE + 1
    val prefix = if (this < 0 && !isUnset) "-" else ""

    var duration = Math.abs(this)
    if (isUnset) {
        duration = 0
    }
    // Adding 500 rounds to the nearest second: 1499 ms gives 1 and 1500 gives 2. For example,
    // 3,725,400 ms gives 3725 s, 62 min and 1 h, and the remainders make "1:02:05".
    var seconds = (duration + 500) / 1000
    var minutes = seconds / 60
    var hours = minutes / 60

    seconds = BigDecimal(seconds).remainder(BigDecimal(60)).toLong()
    minutes = BigDecimal(minutes).remainder(BigDecimal(60)).toLong()

    // Minutes and seconds wrap at 60 but hours do not, so 90,000 s shows as "25:00:00".
    formatBuilder.setLength(0)
    return if (hours > 0) {
        "$prefix${formatter.format("%d:%02d:%02d", hours, minutes, seconds)}"
    } else {
        "$prefix${formatter.format("%02d:%02d", minutes, seconds)}"
    }
}

/**
 * The result is truncated toward zero, so 2.5f gives 2500.
 */
fun Float.convertSecondsToMilliseconds() = (this * 1000).toLong()
