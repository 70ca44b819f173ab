/*
 * Robolectric tests for the answer buttons of a MyDTM question on the personalize screen. The
 * answers helper digs through the NavHostFragment, PersonalizeFragment and QuestionFragment to the
 * bound answer buttons, polling until they exist. The chosen extension decides from drawable
 * resource ids whether a button is marked. The tests check that only one answer is chosen at a
 * time and that an answer chosen on screen outlives a recreate over the one stored in Prefs.
 */
package com.calrolor.android.ui.mydtm

import android.widget.Button
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.data.model.PreferenceQuestionAnswer
import com.calrolor.android.databinding.ItemMydtmQuestionBinding
import com.calrolor.android.ui.startup.StartActivity
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionFragmentTest {
    @get:Rule
    val app = RunningApp()

    /**
     * A button counts as chosen only when its background is gradient_pref and its end drawable is
     * ic_heart_selected. The relative end drawable is read first, and the right drawable is used
     * when that is null.
     */
    private fun Button.chosen() =
        shadowOf(background).createdFromResId == R.drawable.gradient_pref &&
            shadowOf(compoundDrawablesRelative[2] ?: compoundDrawables[2]).createdFromResId == R.drawable.ic_heart_selected

    /** The first question's answer buttons on the personalize screen of [activity], once shown. */
    private fun answers(activity: StartActivity): List<Button> {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.startNavHost) as NavHostFragment
        // Any missing fragment or view along the chain yields an empty list, so app.until keeps
        // polling until at least two buttons are shown.
        fun shown() = navHost.childFragmentManager.fragments.filterIsInstance<PersonalizeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<QuestionFragment>()?.firstOrNull()?.view
            ?.let { ItemMydtmQuestionBinding.bind(it).answersContainer.children.map { b -> b as Button }.toList() }
            .orEmpty()
        app.until("the answers") { shown().size >= 2 }
        return shown()
    }

    @Test
    fun anAnswerIsChosenAloneAndATapOnItClearsIt() {
        val activity = app.launch(StartActivity::class.java)
        activity.findNavController(R.id.startNavHost).navigate(R.id.fragmentPersonalize)
        val answers = answers(activity)
        fun chosen() = answers.map { it.chosen() }
        val none = answers.map { false }
        assertEquals(none, chosen())

        answers[0].performClick()
        // Answers are single-choice: a tap marks only that button, a tap on another moves the
        // mark, and a tap on the marked one clears all of them.
        assertEquals(none.toMutableList().also { it[0] = true }, chosen())

        answers[1].performClick()
        assertEquals(none.toMutableList().also { it[1] = true }, chosen())

        answers[1].performClick()
        assertEquals(none, chosen())
    }

    @Test
    fun aPageShownAgainKeepsTheNewerAnswerOverTheStoredOne() {
        // The stored answer to question 1 carries tag-drivers; it must show as the first of the
        // three buttons being chosen.
        Prefs.putStringSet("MYDTM_PREFS", setOf(Gson().toJson(
            PreferenceQuestionAnswer(1, "tag-drivers", "MYDTM_PREFERENCE", "crm-1"))))
        val start = Robolectric.buildActivity(StartActivity::class.java).setup()
        start.get().findNavController(R.id.startNavHost).navigate(R.id.fragmentPersonalize)
        val stored = answers(start.get())
        assertEquals(listOf(true, false, false), stored.map { it.chosen() })

        stored[1].performClick()
        start.recreate()
        // After the second button is tapped and the activity is recreated, that newer choice is
        // shown rather than the answer stored in Prefs.
        assertEquals(listOf(false, true, false), answers(start.get()).map { it.chosen() })
    }
}
