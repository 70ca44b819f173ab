package com.calrolor.android.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.calrolor.android.Constants
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed, what it opens, the header's sign-in and the screens tracked. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theHomeFeedShowsItsWidgetsInOrder() {
        val main = app.main()
        app.text(main, "Partners")
        app.text(main, "MARCHAND ÉLODIE")
        val widgets = listOf(
            "Saison 2022", "Krüger gewinnt in Portimão", "Technik im Detail", "Portimão", "Zandvoort",
            "Results", "Standings", "ÖHLER MAX", "MARCHAND ÉLODIE", "Partners"
        )
        assertEquals(widgets, app.texts(main).filter { it in widgets })
        assertEquals(4, app.texts(main).count { it.endsWith(" pts") })

        app.click(main, R.id.btnResultsDtm)
        assertEquals(Uri.parse(Constants.linkResultsDtm), app.started(main).data)
    }

    @Test
    fun theHeaderLoginSignsInAndThenOpensMyDtm() {
        val main = app.main()
        // Cancelled: nothing changes.
        app.click(main, R.id.btnLogin)
        assertEquals(null, Prefs.getString("sso_tid", null))
        val before = app.events().size
        app.signIn("tid-3", "sub-3")
        app.click(main, R.id.btnLogin)
        assertEquals("tid-3", Prefs.getString("sso_tid", null))
        assertEquals(listOf("login_successfull"), app.events(before).map { it.name })
        assertEquals(R.id.navigation_home, app.nav(main).currentDestination!!.id)
        app.click(main, R.id.btnLogin)
        assertEquals(R.id.fragmentMyDtm, app.nav(main).currentDestination!!.id)
    }

    @Test
    fun aNewsTileAndTheNewsDeepLinkOpenTheArticle() {
        val main = app.main()
        app.click(main, "Öhler führt die Wertung")
        assertEquals(R.id.newsDetails, app.nav(main).currentDestination!!.id)
        app.text(main, "Bildtext")
        assertEquals("Öhler führt die Wertung", main.findViewById<TextView>(R.id.articleTitle).text)
        assertTrue(app.texts(main).any { it.contains("Punkt zwei") })
        assertEquals("photo-2", app.server.requests.last { it.query["query"] == "newsDetailById" }.query["id"])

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
        assertEquals("lausitzring-2022", app.server.requests.last { it.query["query"] == "eventDetails" }.query["slug"])
        // Not live: the timetable widget stays hidden.
        assertEquals(false, main.findViewById<android.view.View>(R.id.vpTimeTable)?.isShown ?: false)
        app.click(main, "Tickets")
        assertEquals(Uri.parse("https://tickets.racing.example/lausitzring-2022"), app.started(main).data)
    }

    @Test
    fun eachTabIsTrackedAsAScreenView() {
        val before = app.events().size
        val main = app.main()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        listOf(R.id.navigation_dtmtv, R.id.navigation_season, R.id.navigation_more).forEach {
            tabs.selectedItemId = it
            app.idle()
        }
        assertEquals(
            listOf("Home", "DTM TV", "Season", "More"),
            app.events(before).filter { it.name == "screen_view" }.map { it.params.getString("screen_name") }
        )
    }
}
