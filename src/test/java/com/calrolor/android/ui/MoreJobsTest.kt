/*
 * Robolectric tests that drive the More tab and its follow-on screens through the RunningApp rule,
 * which supplies the running MainActivity, clicks by visible text or id, text lookups, idling, the
 * started intents and the stub server's request log. Each test first brings a screen up, then
 * checks one of these: visible text, the nav controller's current destination, values saved in
 * Prefs, the query of a recorded server request, or the values the app last handed to the Batch
 * classes. Batch.User keeps the identifier, tag collections and last location in static fields, so
 * the checks read back exactly what the app wrote.
 */
package com.calrolor.android.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.batch.android.Batch
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pixplicity.easyprefs.library.Prefs
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The More tab and what it opens: push settings, legal pages; MyDTM; the geo push question. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Setting selectedItemId switches tabs the same way a tap on the bar does; app.idle() then
     * runs the pending main-looper work so the More fragment's views exist before callers search
     * for their texts.
     */
    private fun more(): MainActivity = app.main().also {
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_more
        app.idle()
    }

    @Test
    fun moreOpensItsOptionsAndTheRacePdf() {
        val main = more()
        app.click(main, "Race timetable (PDF)")
        // The PDF is not shown inside the app: the activity fires an intent whose data is the
        // guide's URL on the stub server, and app.started returns that intent.
        assertEquals(Uri.parse("${app.server.url}media/race-guide.pdf"), app.started(main).data)
        app.click(main, "Imprint")
        app.text(main, "Provider: Example Ltd, Sample Street 1, Sample City.")
        // Back leaves the legal page so that the next option can be found in the More list again.
        app.click(main, "Back")
        app.click(main, "Privacy")
        app.text(main, "Privacy policy")
        app.click(main, "Back")
        app.click(main, "Introduction")
        // Introduction starts no activity; it moves this activity's nav controller to the
        // onboarding destination.
        assertEquals(R.id.fragmentOnboarding, app.nav(main).currentDestination!!.id)
    }

    @Test
    fun aLegalPageTheServerLacksShowsTheErrorText() {
        // A stub server over a fresh empty directory has no content to answer with, so the legal
        // page falls back to the error_content string; use closes the server when the block ends.
        StubServer(Files.createTempDirectory("empty").toFile()).pointAppHere().use {
            val main = more()
            app.click(main, "Imprint")
            app.text(main, main.getString(R.string.error_content))
        }
    }

    @Test
    fun pushSettingsAreSavedToPrefsAndThePushTags() {
        val main = more()
        app.click(main, "Push notifications")
        app.click(main, "News")
        app.click(main, "Videos")
        app.click(main, "Back")
        // After one tap each on News and Videos, news reads false against a true default and event
        // reads true against a false default. The user_optins tag collection ends up holding
        // exactly event and livestream. getTagCollection returns a copy, so the set comparison is
        // by content.
        assertFalse(Prefs.getBoolean("news", true))
        assertTrue(Prefs.getBoolean("event", false))
        assertEquals(setOf("event", "livestream"), Batch.User.getTagCollection("user_optins"))
    }

    @Test
    fun myDtmShowsNewsOfTheSavedTagsAndLogsOut() {
        // A stored sso_tid and sso_sub make btnLogin lead straight to MyDTM instead of the sign-in
        // flow. The stored MYDTM_PREFS entry is one JSON answer whose tagId, tag-tech, must be
        // sent as the tagIds of the newsByTags request.
        Prefs.putString("sso_tid", "tid-13")
        Prefs.putString("sso_sub", "sub-13")
        Prefs.putStringSet(
            "MYDTM_PREFS",
            setOf("""{"userPreferenceQuestion":1,"tagId":"tag-tech","userPreference":"MYDTM_PREFERENCE"}""")
        )
        val main = app.main()
        app.click(main, R.id.btnLogin)
        assertEquals(R.id.fragmentMyDtm, app.nav(main).currentDestination!!.id)
        app.text(main, "Technik im Detail")
        assertEquals("tag-tech", app.server.requests.last { it.query["query"] == "newsByTags" }.query["tagIds"])

        // Log out is on page 1 of the MyDTM pager; using it removes sso_tid from Prefs and sends
        // navigation back to home.
        main.findViewById<ViewPager2>(R.id.vpMyDtm).currentItem = 1
        app.click(main, "Log out")
        assertEquals(null, Prefs.getString("sso_tid", null))
        assertEquals(R.id.navigation_home, app.nav(main).currentDestination!!.id)
    }

    @Test
    fun theFirstStartAsksForTheLocationAndHandsTheLastFixToThePushService() {
        // The shadow LocationManager reports the network provider as enabled, with this fix as its
        // last known location, so the app can read it once the permission is granted.
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.5; longitude = 13.4; time = 1 }
        val locations = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix)

        val main = app.launch(MainActivity::class.java)
        // On this launch the location question is a dialog, and its decor view is searched for
        // text just like an activity.
        val question = ShadowDialog.getLatestDialog().window!!.decorView
        app.text(question, main.getString(R.string.dialog_location))
        app.click(question, "OK")
        val asked = shadowOf(main).lastRequestedPermission
        // The request uses code 123 and asks for coarse location only; until it is answered,
        // Batch.User has no location.
        assertEquals(123, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        assertEquals(null, Batch.User.getLastLocation())

        // Granting on the shadow application and then calling onRequestPermissionsResult by hand
        // with result 0, which is PERMISSION_GRANTED, replays the system's answer. The fix reaches
        // Batch later, so app.until waits for it.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        main.onRequestPermissionsResult(123, asked.requestedPermissions, intArrayOf(0))
        app.until("the location handed on") { Batch.User.getLastLocation() != null }
        assertEquals(52.5, Batch.User.getLastLocation().latitude, 0.0)
    }
}
