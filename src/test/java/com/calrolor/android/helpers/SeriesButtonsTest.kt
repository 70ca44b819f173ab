/*
 * Sets up the DTM and Trophy buttons of the series row, each with a callback that records the
 * fetched series. The test then taps them and checks the background tints. The tapped button must
 * be faded blue and the other two dark blue, including the All button, which is never set up here
 * but is still retinted. The fetched list must follow the tap order.
 */
package com.calrolor.android.helpers

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.calrolor.android.R
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.databinding.LayoutSeriesButtonsBinding
import com.calrolor.android.helpers.Utils.setup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SeriesButtonsTest {

    @Test
    fun theTappedSeriesIsTintedAndFetched() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val series = LayoutSeriesButtonsBinding.inflate(LayoutInflater.from(context))
        val fetched = ArrayList<RaceSeries>()
        series.btnDtm.setup(series, RaceSeries.DTM) { fetched += it }
        series.btnTrophy.setup(series, RaceSeries.Trophy) { fetched += it }
        val selected = ContextCompat.getColor(context, R.color.fadedBlue)
        val other = ContextCompat.getColor(context, R.color.darkBlue)
        // Reads each button's default tint; this is null for a button with no tint list.
        fun tints() = listOf(series.btnAll, series.btnDtm, series.btnTrophy).map { it.backgroundTintList?.defaultColor }

        series.btnTrophy.performClick()
        assertEquals(listOf(other, other, selected), tints())

        series.btnDtm.performClick()
        assertEquals(listOf(other, selected, other), tints())
        assertEquals(listOf(RaceSeries.Trophy, RaceSeries.DTM), fetched)
    }
}
