/*
 * Robolectric tests for the DTM TV tab. One test walks the video feed through event and category
 * changes, checking the texts shown and the cat3_id and metadata_id queries sent to the stub
 * server, then the login dialog that comes before PlayerActivity. The other detaches and
 * reattaches the live fragment and checks that the old button view stops being animated.
 */
package com.calrolor.android.ui

import android.view.View
import android.widget.Spinner
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.ui.dtmtv.LiveFragment
import com.calrolor.android.ui.dtmtv.PlayerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The DTM TV tab: the video feed by category and event, the live tile and the login gate before playing. */
@RunWith(RobolectricTestRunner::class)
class TvJobsTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun videosFollowTheCategoryAndTheEventAndPlayingAsksForLoginFirst() {
        val main = app.main()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_dtmtv
        app.text(main, "Highlights Portimão")
        app.text(main, "Live: Zandvoort")
        // At first the feed is filtered to the DTM videos, so the Trophy video is not listed.
        assertFalse("Trophy Portimão" in app.texts(main))

        // Spinner position 4 picks the Lausitzring event; the request for category 3132 must then
        // carry metadata_id 33498.
        main.findViewById<Spinner>(R.id.spinner).setSelection(4)
        app.until("the Lausitzring videos") { app.texts(main).let { "Race 2 Lausitzring" in it && "Highlights Portimão" !in it } }
        assertEquals("33498", app.server.requests.last { it.query["cat3_id"] == "3132" }.query["metadata_id"])

        app.click(main, "Race 2 Lausitzring")
        // Playing while signed out opens the login dialog. Signing in and pressing OK opens
        // PlayerActivity with the video's id, 2, in ARG_VIDEO_ID.
        val gate = ShadowDialog.getLatestDialog().window!!.decorView
        app.text(gate, main.getString(R.string.dialog_auth_message))
        app.signIn("tid-7", "sub-7")
        app.click(gate, "OK")
        val play = app.started(main)
        assertEquals(PlayerActivity::class.java.name, play.component!!.className)
        assertEquals(2, play.getIntExtra("ARG_VIDEO_ID", 0))

        // Another category hides the event spinner and is not filtered by the DTM event.
        app.click(main, "Trophy")
        app.until("the Trophy feed asked for") { app.server.requests.any { it.query["cat3_id"] == "4586" } }
        // The single request for category 4586 must have no metadata_id at all.
        assertEquals(null, app.server.requests.single { it.query["cat3_id"] == "4586" }.query["metadata_id"])
        assertEquals(View.GONE, main.findViewById<View>(R.id.spinner).visibility)
    }

    @Test
    fun theLiveTileStopsPulsingAViewItNoLongerShows() {
        val main = app.main()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_dtmtv
        app.text(main, "Live: Zandvoort")
        val live = app.fragment(main, LiveFragment::class.java)
        val old = live.requireView().findViewById<View>(R.id.btnLivestream)
        // Detaching and reattaching rebuilds the fragment's view and leaves old unused. Eight
        // checks 200 ms apart must then find its scaleX still at 1, so the pulse no longer drives
        // the old view.
        live.parentFragmentManager.beginTransaction().detach(live).commitNow()
        live.parentFragmentManager.beginTransaction().attach(live).commitNow()
        app.idle(2000)
        repeat(8) {
            app.idle(200)
            assertEquals(1f, old.scaleX)
        }
    }
}
