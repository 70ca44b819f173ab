package com.calrolor.android.ui.mydtm

import android.os.Looper
import android.widget.Button
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.calrolor.android.R
import com.calrolor.android.databinding.ItemMydtmQuestionBinding
import com.calrolor.android.ui.startup.StartActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class QuestionFragmentTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(File("stubs/server/data")).pointAppHere()
    }

    @After
    fun stopServer() = server.close()

    private fun <T : Any> waitFor(what: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun Button.chosen() =
        shadowOf(background).createdFromResId == R.drawable.gradient_pref &&
            shadowOf(compoundDrawablesRelative[2] ?: compoundDrawables[2]).createdFromResId == R.drawable.ic_heart_selected

    @Test
    fun anAnswerIsChosenAloneAndATapOnItClearsIt() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        activity.findNavController(R.id.startNavHost).navigate(R.id.fragmentPersonalize)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.startNavHost) as NavHostFragment

        val answers = waitFor {
            navHost.childFragmentManager.fragments.filterIsInstance<PersonalizeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<QuestionFragment>()?.firstOrNull()?.view
                ?.let { ItemMydtmQuestionBinding.bind(it).answersContainer.children.map { b -> b as Button }.toList() }
                ?.takeIf { it.size >= 2 }
        }
        fun chosen() = answers.map { it.chosen() }
        val none = answers.map { false }
        assertEquals(none, chosen())

        answers[0].performClick()
        assertEquals(none.toMutableList().also { it[0] = true }, chosen())

        answers[1].performClick()
        assertEquals(none.toMutableList().also { it[1] = true }, chosen())

        answers[1].performClick()
        assertEquals(none, chosen())
    }
}
