package com.calrolor.android.ui.mydtm

import android.widget.Button
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.calrolor.android.R
import com.calrolor.android.RunningApp
import com.calrolor.android.databinding.ItemMydtmQuestionBinding
import com.calrolor.android.ui.startup.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionFragmentTest {
    @get:Rule
    val app = RunningApp()

    private fun Button.chosen() =
        shadowOf(background).createdFromResId == R.drawable.gradient_pref &&
            shadowOf(compoundDrawablesRelative[2] ?: compoundDrawables[2]).createdFromResId == R.drawable.ic_heart_selected

    @Test
    fun anAnswerIsChosenAloneAndATapOnItClearsIt() {
        val activity = app.launch(StartActivity::class.java)
        activity.findNavController(R.id.startNavHost).navigate(R.id.fragmentPersonalize)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.startNavHost) as NavHostFragment

        fun answers() = navHost.childFragmentManager.fragments.filterIsInstance<PersonalizeFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<QuestionFragment>()?.firstOrNull()?.view
            ?.let { ItemMydtmQuestionBinding.bind(it).answersContainer.children.map { b -> b as Button }.toList() }
            .orEmpty()
        app.until("the answers") { answers().size >= 2 }
        val answers = answers()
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
