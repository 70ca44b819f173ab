/*
 * Formats an event's start and end dates into short display strings: clock times, a day-of-month
 * range, and month names with a year. Each function reads the dates in the default time zone, logs
 * any failure through Timber, and returns "-" instead of throwing.
 */
package com.calrolor.android.helpers

import com.calrolor.android.DtmApp
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object EventFormatter {

    fun dateRangeTime(start: Date, end: Date): String {
        return try {
            // HH:mm is 24-hour in every locale, so 9:05 to 17:30 gives "09:05 – 17:30".
            val startText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(start)
            val endText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(end)
            String.format("%s – %s", startText, endText)
        } catch (e: Exception) {
            Timber.e(e, "Failed to format event date")
            "-"
        }
    }

    fun dateRangeDay(start: Date, end: Date): String {
        return try {
            val cal = Calendar.getInstance()
            cal.time = start

            val startDay = cal[Calendar.DAY_OF_MONTH]
            cal.time = end
            val endDay = cal[Calendar.DAY_OF_MONTH]

            // Only the days of month are used, so 30 June to 2 July gives "30.–02.".
            String.format("%02d.–%02d.", startDay, endDay)
        } catch (e: Exception) {
            Timber.e(e, "Failed to format event date")
            "-"
        }
    }

    fun dateRangeMonth(start: Date, end: Date): String {
        return try {
            // Month names are German only when DtmApp.locale equals "de"; any other value gives
            // English.
            val lang = if (DtmApp.locale == "de") Locale.GERMAN else Locale.ENGLISH
            val cal = Calendar.getInstance()
            cal.time = start
            val startMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, lang)
            // The year comes from the start date only, so December 2021 to January 2022 reads
            // "December/January 2021".
            val year = cal.get(Calendar.YEAR)
            cal.time = end
            val endMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG_FORMAT, lang)

            if (startMonth != endMonth) {
                // Different months: e.g. June/July 2021
                "$startMonth/$endMonth $year"
            } else {
                // Same month: e.g. June 2021
                "$startMonth $year"
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to format event date")
            "-"
        }
    }
}
