/*
 * Robolectric tests for StartActivity's first run and for the push setup that DtmApp performs. The
 * onboarding helper launches the activity, idles past the splash, waits for the first slide and
 * moves the pager. Tests then click, sign in through app.signIn, and check Prefs, the intent that
 * was started, the preferences posted to the stub server, the recorded analytics events, and the
 * values held by Batch.
 */
package com.calrolor.android.ui

import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.batch.android.Batch
import com.calrolor.android.DtmApp
import com.calrolor.android.MainActivity
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.ui.startup.StartActivity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first start: onboarding, sign-in and personalizing; and the push service set up by the app. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val app = RunningApp()

    /** StartActivity on a first run, past the splash, on onboarding slide [page]. */
    private fun onboarding(page: Int): StartActivity {
        val start = app.launch(StartActivity::class.java)
        // Idling 2000 ms moves the clock past the splash delay; the first slide's title then shows
        // that onboarding is up.
        app.idle(2000)
        app.text(start, start.getString(R.string.onboarding1_t1))
        start.findViewById<ViewPager2>(R.id.pagerOnboarding).currentItem = page
        app.idle()
        return start
    }

    @Test
    fun onboardingShowsItsSlidesAndSkipOpensTheApp() {
        val start = onboarding(1)
        // The push toggles, without their settings header.
        app.text(start, "News")
        // Slide 1 reuses the push toggles but leaves out the Push notifications header used in the
        // settings screen.
        assertFalse("Push notifications" in app.texts(start))
        start.findViewById<ViewPager2>(R.id.pagerOnboarding).currentItem = 2
        app.text(start, "Register")
        app.click(start, "Skip")
        // Skip marks onboarding as seen, finishes StartActivity and starts MainActivity.
        assertTrue(Prefs.getBoolean("onboarding_seen", false))
        assertTrue(start.isFinishing)
        assertEquals(MainActivity::class.java.name, app.started(start).component!!.className)
    }

    @Test
    fun signingInOnTheLastSlideLeadsToPersonalizeWhoseAnswersAreSent() {
        val start = onboarding(2)
        // app.signIn sets up the sign-in answer before Log in is tapped; after the tap, sso_tid is
        // saved and personalizing begins.
        app.signIn("tid-1", "sub-1")
        app.click(start, "Log in")
        assertEquals("tid-1", Prefs.getString("sso_tid", null))
        app.text(start, "Choose your favourite: Was interessiert dich am meisten?")
        app.click(start, "Rennen")
        app.click(start, "Next")
        app.click(start, "Strecken")
        app.click(start, "Next")

        // The answers are posted asynchronously. Exactly one preferences body must arrive, holding
        // both chosen tags. The last three non-screen_view events must be one login followed by
        // one set_preference per answer.
        app.until("the answers sent") { app.server.sentPreferences.isNotEmpty() }
        val sent = app.server.sentPreferences.single()["preferences"].asJsonArray
        assertEquals(setOf("tag-races", "tag-tracks"), sent.map { it.asJsonObject["tagId"].asString }.toSet())
        assertEquals(
            listOf("login_successfull", "set_preference", "set_preference"),
            app.events().map { it.name }.filter { it != "screen_view" }.takeLast(3)
        )
        assertTrue(Prefs.getBoolean("onboarding_seen", false))
        assertEquals(MainActivity::class.java.name, app.started(start).component!!.className)
    }

    @Test
    fun theAppSetsUpThePushServiceAndTiesItToTheSignedInUser() {
        val dtmApp = ApplicationProvider.getApplicationContext<DtmApp>()
        assertEquals(dtmApp.getString(R.string.batch_key), Batch.getConfig().apiKey)
        assertEquals(R.drawable.push_icon, Batch.Push.getSmallIconResourceId())
        assertEquals(dtmApp.getColor(R.color.darkBlue), Batch.Push.getNotificationsColor())
        // The next start of a signed-in user.
        Prefs.putString("sso_tid", "tid-16")
        // Calling onCreate again stands for the next app start with a stored sso_tid; the app must
        // then set Batch's user identifier from that value.
        dtmApp.onCreate()
        assertEquals("tid-16", Batch.User.getIdentifier())
    }

    @Test
    fun theSplashTurnedBeforeItsTimeLeadsToOnboardingOnceAndLeavingItEndsIt() {
        // The activity is recreated at 1000 ms, before the splash time is up, and then idled past
        // it. Navigation must reach onboarding only once, so the entry below it on the back stack
        // is not onboarding as well.
        val turned = Robolectric.buildActivity(StartActivity::class.java).setup()
        app.idle(1000)
        turned.recreate()
        app.idle(2000)
        val nav = turned.get().findNavController(R.id.startNavHost)
        assertEquals(R.id.fragmentOnboarding, nav.currentDestination!!.id)
        assertNotEquals(R.id.fragmentOnboarding, nav.previousBackStackEntry?.destination?.id)

        // A second start is left at 1000 ms and destroyed; the later idle runs the splash's
        // pending step after destroy, and the test passes only if nothing throws.
        Robolectric.buildActivity(StartActivity::class.java).setup().also { app.idle(1000) }.pause().stop().destroy()
        app.idle(2000)
    }
}
