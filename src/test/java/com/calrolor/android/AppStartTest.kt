package com.calrolor.android

import com.calrolor.android.ui.startup.StartActivity
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: the stub server on the sample data, the launcher activity, the splash, and after
 * it the activity reached, whose texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theLauncherPassesTheSplashToTheHomeFeed() {
        // A later start: onboarding was seen on the first one.
        Prefs.putBoolean("onboarding_seen", true)
        val start = app.launch(StartActivity::class.java)
        app.text(start, "DTM")
        app.idle(2000)
        val main = app.next(start, MainActivity::class.java)
        assertEquals(true, start.isFinishing)
        app.text(main, "Krüger gewinnt in Portimão")
        println("Reached ${main.javaClass.name}, showing:")
        app.texts(main).forEach { println("  $it") }
    }
}
