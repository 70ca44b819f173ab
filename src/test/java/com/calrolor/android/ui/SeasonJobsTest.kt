/*
 * Robolectric tests for the Season tab's four-page pager and for a driver's detail page with its
 * gallery and image viewer. The season helper switches the bottom navigation and then the
 * ViewPager2 page, idling after each step so the fragments exist before any lookup. Checks read
 * visible text, the seasonTitle view, button background tints, the queries of stub server
 * requests, and the values emitted by StandingsViewModel's LiveData.
 */
package com.calrolor.android.ui

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.data.model.Status
import com.calrolor.android.ui.standings.StandingsFragment
import com.calrolor.android.ui.standings.StandingsViewModel
import com.calrolor.android.ui.season.driver.ImageViewerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The season tab's four pages, and a driver's page with its gallery and image viewer. */
@RunWith(RobolectricTestRunner::class)
class SeasonJobsTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Page numbers run 0 events, 1 results, 2 standings, 3 drivers, as the titles checked in the
     * first test show. The first idle is needed because vpSeason exists only once the Season
     * fragment is on screen.
     */
    private fun season(page: Int): MainActivity {
        val main = app.main()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_season
        app.idle()
        main.findViewById<ViewPager2>(R.id.vpSeason).currentItem = page
        app.idle()
        return main
    }

    private fun title(main: MainActivity) = main.findViewById<TextView>(R.id.seasonTitle).text.toString()

    @Test
    fun theSeasonPagesShowEventsResultsStandingsAndDrivers() {
        val main = season(0)
        // The 2022 season lies in the past.
        app.text(main, "Past events")
        app.text(main, "03 Zandvoort")
        val pager = main.findViewById<ViewPager2>(R.id.vpSeason)
        pager.currentItem = 1
        app.text(main, "KRÜGER LENA")
        assertEquals("Results", title(main))
        pager.currentItem = 2
        app.text(main, "VAN DER BERG JONAS")
        assertEquals("Standings", title(main))
        pager.currentItem = 3
        app.text(main, "Élodie")
        assertEquals("Drivers", title(main))
    }

    @Test
    fun aDriverShowsTheirPageAndAGalleryImageOpensTheViewer() {
        val main = season(3)
        app.click(main, "Krüger")
        assertEquals(R.id.driverDetails, app.nav(main).currentDestination!!.id)
        app.text(main, "Team Blau")
        app.text(main, "Kart, Formel 4, GT3")
        // The social buttons follow the driver's data: for this driver Instagram is visible and
        // Facebook is gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.instagram).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.facebook).visibility)

        val gallery = main.findViewById<RecyclerView>(R.id.gallery)
        // Gallery items appear asynchronously, so the test waits for a first child before clicking
        // it. The viewer receives the image URL in its url extra.
        app.until("the gallery") { gallery.childCount > 0 }
        gallery.getChildAt(0).performClick()
        val viewer = app.next(main, ImageViewerActivity::class.java)
        assertTrue(viewer.intent.getStringExtra("url")!!.endsWith("/media/photo-1"))
        // The viewer's progress view stays shown until the image has loaded.
        app.until("the image loaded") { !viewer.findViewById<View>(R.id.progress).isShown }
        app.click(viewer, "Back")
        // Back in the viewer finishes its activity rather than navigating inside it.
        assertTrue(viewer.isFinishing)
    }

    /**
     * Reads the default colour of a view's background tint list; the !! makes the test fail if the
     * view has no tint.
     */
    private fun tint(main: MainActivity, id: Int) = main.findViewById<View>(id).backgroundTintList!!.defaultColor

    @Test
    fun aTappedSeasonButtonIsTheOneMarked() {
        val main = season(0)
        app.text(main, "Past events")
        app.click(main, R.id.btnSeason21)
        // The tapped 2021 button turns fadedBlue while the 2022 button turns darkBlue, so the
        // marked button is the one tapped last.
        assertEquals(ResourcesCompat.getColor(main.resources, R.color.fadedBlue, null), tint(main, R.id.btnSeason21))
        assertEquals(ResourcesCompat.getColor(main.resources, R.color.darkBlue, null), tint(main, R.id.btnSeason22))
    }

    @Test
    fun anotherResultsYearKeepsTheChosenSeries() {
        val main = season(1)
        app.text(main, "KRÜGER LENA")
        val spinner = main.findViewById<Spinner>(R.id.spinnerSeason)
        (spinner.parent as View).findViewById<View>(R.id.btnTrophy).performClick()
        spinner.setSelection(1)
        // Spinner position 1 is the 2021 season, whose request starts at 2021-01-01; that request
        // must still carry raceSeries TROPHY.
        app.until("the 2021 results") { app.server.requests.any { it.query["startDate"] == "2021-01-01" } }
        assertEquals("TROPHY", app.server.requests.last { it.query["startDate"] == "2021-01-01" }.query["raceSeries"])
    }

    @Test
    fun theStandingsShowOnlyTheSeriesTappedLast() {
        val main = season(2)
        app.text(main, "VAN DER BERG JONAS")
        val page = app.fragment(main, StandingsFragment::class.java)
        val standings = ViewModelProvider(page)[StandingsViewModel::class.java].standings
        // dtm holds the ids of the standings loaded first, which are the DTM ones.
        val dtm = standings.value!!.data!!.map { it.getId() }
        val shown = mutableListOf<List<String>?>()
        // observeForever needs no lifecycle and catches every SUCCESS value. It also delivers the
        // current value at once, which the clear() on the next line throws away.
        standings.observeForever { if (it.status == Status.SUCCESS) shown.add(it.data?.map { d -> d.getId() }) }
        shown.clear()
        // Both taps before either answer arrives.
        val series = page.requireView().findViewById<View>(R.id.series)
        series.findViewById<View>(R.id.btnTrophy).performClick()
        series.findViewById<View>(R.id.btnDtm).performClick()
        app.until("the DTM standings") { dtm in shown }
        // Time for the Trophy answer to arrive too, had its fetch gone on.
        Thread.sleep(500)
        app.idle()
        // Exactly one list, the DTM one, may arrive, so the Trophy fetch that the later tap
        // replaced must emit nothing.
        assertEquals(listOf(dtm), shown)
    }
}
