/*
 * Driver profile data plus derived values: the current season's entry, an age in whole years
 * parsed from the birth string, and the team for that season. Each derived getter recomputes on
 * every access.
 */
package com.calrolor.android.data.model.api

import com.calrolor.android.Constants
import com.calrolor.android.data.model.DTMCountry
import com.calrolor.android.data.model.RaceSeries
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date
import java.util.Locale

data class Driver(
    val driverUniqueID: String,
    val slug: String?,
    val firstName: String,
    val lastName: String,
    val appDtmDebut: String?,
    val appBirth: String?,
    val appCareer: String?,
    val appDriverSocialMedia: Socials?,
    var standing: DriverStanding?,
    val image: ApiImage?,
    val country: DTMCountry?,
    val driverSeasons: List<DriverSeason>,
    val moduleSets: List<DriverModuleSet>
) {

    fun getId(): String = this.driverUniqueID

    val currDriverSeason: DriverSeason?
        get() {
            // Linear scan returns the first season equal to Constants.currentSeason; null when
            // none matches or the list is empty.
            driverSeasons.forEach {
                if (it.season == Constants.currentSeason)
                    return it
            }
            return null
        }

    val age: Int get() {
        return if (appBirth != null) {
            val birthday: Date = try {
                // Expects day.month.year, e.g. "05.03.1990"; a parse failure makes age 0, the same
                // as a missing birth date.
                SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).parse(appBirth)
            } catch (e: Exception) {
                return 0
            }

            val cal = Calendar.getInstance()
            cal.time = birthday

            Period.between(
                LocalDate.of(
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH] + 1,
                    cal[Calendar.DAY_OF_MONTH]
                ),
                LocalDate.now()
            ).years
        } else
            0
    }

    /**
     * Trophy-series seasons use teamTrophy; any other series uses team; with no current season the
     * result is null.
     */
    val team get() =
        if (currDriverSeason?.raceSeries == RaceSeries.Trophy.value)
            currDriverSeason?.teamTrophy
        else
            currDriverSeason?.team

}
