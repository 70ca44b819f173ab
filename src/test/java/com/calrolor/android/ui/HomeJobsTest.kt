/*
 * Runs the main activity against the stub server and checks the home feed, the header's sign-in,
 * the article and event screens, screen-view tracking and the live timetable. Most tests find
 * views by text or id through the RunningApp rule, which waits for them. The tests then read
 * navigation destinations, started intents, analytics events or the requests the stub server
 * recorded. The live tests copy the stub data to a temporary folder, shift Portimão's dates around
 * the current time and serve the copy, so the event is live whenever the test runs. Jobs under a
 * fragment's lifecycle scope are counted to show that rebinding or showing a screen again starts
 * no extra work.
 */
package com.calrolor.android.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calrolor.android.Constants
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.ui.event.timetable.ModalSheet
import com.calrolor.android.ui.event.timetable.TimeTableFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit.MINUTES
import java.time.temporal.ChronoUnit.SECONDS
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed, what it opens, the header's sign-in and the screens tracked. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val app = RunningApp()

    /**
     * A folder for the altered stub data, deleted after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theHomeFeedShowsItsWidgetsInOrder() {
        val main = app.main()
        // Waiting for the last widget first means the whole feed has loaded before texts are read.
        app.text(main, "Partners")
        app.text(main, "MARCHAND ÉLODIE")
        val widgets = listOf(
            "Saison 2022", "Krüger gewinnt in Portimão", "Technik im Detail", "Portimão", "Zandvoort",
            "Results", "Standings", "ÖHLER MAX", "MARCHAND ÉLODIE", "Partners"
        )
        // Filtering to the known titles checks their order in the view tree, whatever other texts
        // are shown.
        assertEquals(widgets, app.texts(main).filter { it in widgets })
        // Exactly four texts end in pts.
        assertEquals(4, app.texts(main).count { it.endsWith(" pts") })

        app.click(main, R.id.btnResultsDtm)
        // The results button starts an activity for the DTM results link instead of navigating
        // inside the app.
        assertEquals(Uri.parse(Constants.linkResultsDtm), app.started(main).data)
    }

    @Test
    fun theHeaderLoginSignsInAndThenOpensMyDtm() {
        val main = app.main()
        // Cancelled: nothing changes.
        app.click(main, R.id.btnLogin)
        assertEquals(null, Prefs.getString("sso_tid", null))
        // Events are counted from here, so only those logged by the successful login are checked.
        val before = app.events().size
        app.signIn("tid-3", "sub-3")
        app.click(main, R.id.btnLogin)
        assertEquals("tid-3", Prefs.getString("sso_tid", null))
        assertEquals(listOf("login_successfull"), app.events(before).map { it.name })
        // The first successful tap only signs in and leaves the user on home; the next tap opens
        // MyDTM.
        assertEquals(R.id.navigation_home, app.nav(main).currentDestination!!.id)
        app.click(main, R.id.btnLogin)
        assertEquals(R.id.fragmentMyDtm, app.nav(main).currentDestination!!.id)
    }

    @Test
    fun aNewsTileAndTheNewsDeepLinkOpenTheArticle() {
        val main = app.main()
        app.click(main, "Öhler führt die Wertung")
        assertEquals(R.id.newsDetails, app.nav(main).currentDestination!!.id)
        // Waiting for the caption means the article body has loaded.
        app.text(main, "Bildtext")
        assertEquals("Öhler führt die Wertung", main.findViewById<TextView>(R.id.articleTitle).text)
        assertTrue(app.texts(main).any { it.contains("Punkt zwei") })
        // The tile with this title must request the article by the id photo-2.
        assertEquals("photo-2", app.server.requests.last { it.query["query"] == "newsDetailById" }.query["id"])

        // A second main activity, started with the news deep link, must open article news-5 by
        // itself.
        val linked = app.main(Intent(Intent.ACTION_VIEW, Uri.parse("dtm://news/news-5")))
        app.until("the linked article") {
            linked.findViewById<TextView>(R.id.articleTitle)?.text?.toString() == "Technik im Detail"
        }
        assertEquals(R.id.newsDetails, app.nav(linked).currentDestination!!.id)
    }

    @Test
    fun anEventTileOpensTheEventWithItsTicketsLink() {
        val main = app.main()
        app.click(main, "Lausitzring")
        assertEquals(R.id.eventDetails, app.nav(main).currentDestination!!.id)
        app.text(main, "02 Lausitzring")
        app.text(main, "Rennen 2")
        // The event is fetched by its slug.
        assertEquals("lausitzring-2022", app.server.requests.last { it.query["query"] == "eventDetails" }.query["slug"])
        // Not live: the timetable widget stays hidden.
        assertEquals(false, main.findViewById<android.view.View>(R.id.vpTimeTable)?.isShown ?: false)
        app.click(main, "Tickets")
        // The tickets button starts an activity whose data is the event's tickets URL.
        assertEquals(Uri.parse("https://tickets.racing.example/lausitzring-2022"), app.started(main).data)
    }

    @Test
    fun eachTabIsTrackedAsAScreenView() {
        // Counted before launch, so the home screen's own screen view is included.
        val before = app.events().size
        val main = app.main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Each tab is selected through the bottom navigation, and the looper is idled so that the
        // tab's screen view is logged.
        listOf(R.id.navigation_dtmtv, R.id.navigation_season, R.id.navigation_more).forEach {
            tabs.selectedItemId = it
            app.idle()
        }
        assertEquals(
            listOf("Home", "DTM TV", "Season", "More"),
            app.events(before).filter { it.name == "screen_view" }.map { it.params.getString("screen_name") }
        )
    }

    /**
     * Portimão's page, the event made live now: Rennen 1 from [race] to [raceEnd], or on 31 May 2022
     * like the Trophy race, and Rennen 2 on 1 June 2022.
     */
    private fun liveEvent(race: Instant? = null, raceEnd: Instant? = null): MainActivity {
        // The copy keeps the changes to this test only.
        val data = tmp.newFolder()
        File("stubs/server/data").copyRecursively(data)
        val events = File(data, "events.json")
        var text = events.readText()
            .replace("2022-05-20T08:00:00Z", "${minutes(-24 * 60)}").replace("2022-05-22T17:00:00Z", "${minutes(24 * 60)}")
        // Rennen 1's start and end are replaced only when a race time is given.
        if (race != null) text = text.replace("2022-05-21T10:00:00Z", "$race").replace("2022-05-21T11:00:00Z", "$raceEnd")
        // The remaining 21 and 22 May times move to 31 May and 1 June.
        events.writeText(text.replace("2022-05-21T", "2022-05-31T").replace("2022-05-22T", "2022-06-01T"))
        // The stub server is restarted on the copy before the app is launched.
        app.serve(data)
        val main = app.main()
        app.nav(main).navigate(R.id.eventDetails, bundleOf("event_slug" to "portimao-2022"))
        // Waits for the live data: the timetable pager is shown only for a live event.
        app.until("the live timetable") { main.findViewById<View>(R.id.vpTimeTable)?.isShown == true }
        return main
    }

    /**
     * Truncated to whole seconds, so the written time has no fractional part.
     */
    private fun minutes(n: Long) = Instant.now().truncatedTo(SECONDS).plus(n, MINUTES)

    /**
     * Counts the active child jobs of the fragment's lifecycle scope.
     */
    private fun Fragment.jobs() = lifecycleScope.coroutineContext[Job]!!.children.count()

    @Test
    fun aLiveEventsFirstDayIsItsEarliestDate() {
        val main = liveEvent()
        // Day 1 must show only Rennen 1, the race on the earliest session date.
        app.click(main, R.id.day1)
        val pager = main.findViewById<View>(R.id.vpTimeTable)
        assertEquals(listOf("Rennen 1"), app.texts(pager).filter { it.contains("Rennen") })
    }

    @Test
    fun theLiveStreamButtonPulsesOnceHoweverOftenItsRowIsBound() {
        // The race runs from an hour ago to an hour from now, so its live stream button is
        // offered.
        val main = liveEvent(minutes(-60), minutes(60))
        val timetable = app.fragment(main, TimeTableFragment::class.java)
        // The pulse shows up as a job in the timetable's scope once the button is bound.
        app.until("the live stream button") { timetable.jobs() > 0 }
        val rebind = {
            app.click(main, R.id.day3)
            app.click(main, R.id.day3)
        }
        rebind()
        // The count after one rebind is the baseline; three more rebinds must not raise it.
        val pulses = timetable.jobs()
        repeat(3) { rebind() }
        assertEquals(pulses, timetable.jobs())
    }

    @Test
    fun aTimetableShownAgainStartsNoSecondPoll() {
        val main = liveEvent()
        val timetable = app.fragment(main, TimeTableFragment::class.java)
        // Counted while the timetable is first shown; leaving for More and coming back must not
        // add a job to the same fragment.
        val jobs = timetable.jobs()
        app.nav(main).navigate(R.id.navigation_more)
        app.idle()
        app.nav(main).popBackStack()
        app.until("the timetable again") { timetable.view?.isShown == true }
        assertEquals(jobs, timetable.jobs())
    }

    @Test
    fun theLiveTimingSheetIsRestoredAfterARotation() {
        // Ended five minutes ago: live timing is still offered, the live stream no longer.
        val main = liveEvent(minutes(-60), minutes(-5))
        // The live timing button appears only after the live data has loaded.
        app.until("the live timing button") { main.findViewById<View>(R.id.btnLiveTiming)?.isShown == true }
        app.click(main, R.id.btnLiveTiming)
        assertTrue(main.supportFragmentManager.fragments.any { it is ModalSheet })
        // restore saves the activity's state and builds a new activity from it; the fragment
        // manager must recreate the sheet.
        val restored = app.restore(main)
        assertTrue(restored.supportFragmentManager.fragments.any { it is ModalSheet })
    }
}
