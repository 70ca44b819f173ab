package com.calrolor.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer

/**
 * A test's stub server on [data], started before and stopped after the test, and the app's
 * activities run against it: launched, driven through their views, read back.
 */
class RunningApp(private val data: File = File("stubs/server/data")) : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer(data).pointAppHere()
    }

    /** Serves [data] from now on, in place of the rule's folder. */
    fun serve(data: File) {
        server.close()
        server = StubServer(data).pointAppHere()
    }

    override fun after() {
        server.close()
        signIn(null, null)
    }

    /** Sets the claims the sign-in service stand-in answers with; null makes it cancel. */
    fun signIn(tid: String?, sub: String?) {
        listOf("sso.tid" to tid, "sso.sub" to sub).forEach { (key, value) ->
            if (value == null) System.clearProperty(key) else System.setProperty(key, value)
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** [activity] made again from the state it saves, as after a rotation or a process restore. */
    fun <A : Activity> restore(activity: A): A = Bundle().let { state ->
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state)
        Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get().also { idle() }
    }

    /** MainActivity as started after onboarding, the location question already answered. */
    fun main(intent: Intent? = null): MainActivity {
        Prefs.putBoolean("location_asked", true)
        return launch(MainActivity::class.java, intent)
    }

    /**
     * Runs the main looper's tasks, layout frames included, for [ms] of its clock; fails if it
     * never gets idle. Task by task: each frame of the app's endless animations moves the clock on,
     * so the looper's own idle would never end.
     */
    fun idle(ms: Long = 20) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        repeat(20_000) {
            val next = looper.nextScheduledTaskTime
            if (next != Duration.ZERO && next.toMillis() <= end) {
                looper.runOneTask()
            } else if (SystemClock.uptimeMillis() < end) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
            } else {
                return
            }
        }
        val queue = Looper.getMainLooper().queue
        val head = queue.javaClass.getDeclaredField("mMessages").apply { isAccessible = true }.get(queue)
        throw AssertionError("The main looper never gets idle: $head")
    }

    /** Runs the main looper while background I/O goes on, until [done], for at most 30 s. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertTrue("Timed out waiting for $what", done())
    }

    /** Waits for a shown text view holding [text] under [root] and returns it. */
    fun text(root: View, text: String): TextView {
        until("'$text' among ${texts(root)}") { find(root, text) != null }
        return find(root, text)!!
    }

    fun text(activity: Activity, text: String) = text(activity.window.decorView, text)

    /** Taps [text], or the nearest clickable view holding it, such as its list row. */
    fun click(root: View, text: String) {
        var view: View = text(root, text)
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        idle()
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Taps the shown view with [id]. */
    fun click(activity: Activity, id: Int) {
        val view = views(activity.window.decorView).firstOrNull { it.id == id && it.isShown }
        assertNotNull("No view ${activity.resources.getResourceEntryName(id)} shown", view)
        view!!.performClick()
        idle()
    }

    private fun find(root: View, text: String) =
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString().trim() == text }

    /** The texts shown under [root], in view tree order. */
    fun texts(root: View): List<String> = views(root)
        .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.trim().toString() }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    /** The one fragment of [type] in [activity], at any depth. */
    fun <F : Fragment> fragment(activity: FragmentActivity, type: Class<F>): F =
        fragments(activity.supportFragmentManager).filterIsInstance(type).single()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    fun nav(activity: FragmentActivity): NavController = activity.findNavController(R.id.navHostFragment)

    /** The activity [from] started last, as the system would launch it. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A = launch(type, started(from))

    /** The intent [from] started last. */
    fun started(from: Activity): Intent {
        val intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(from.application).nextStartedActivity
        assertNotNull("${from.javaClass.simpleName} started no activity", intent)
        return intent
    }

    /** The analytics events logged after the first [from]. */
    fun events(from: Int = 0): List<FirebaseAnalytics.Event> =
        FirebaseAnalytics.getInstance(null).loggedEvents.drop(from)
}
