/*
 * Shows one page of a preference questionnaire: the page index from the arguments picks a question
 * from a list held in a view model shared with the parent fragment, and each tag of that question
 * becomes an answer button. Tapping a button goes through selectAnswer, which keeps the
 * highlighted button and the shared answers map in step. When the page is built, it restores the
 * answer already in the view model, or else the first answer saved as JSON in preferences for the
 * same question key.
 */
package com.calrolor.android.ui.mydtm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calrolor.android.R
import com.calrolor.android.data.model.PreferenceQuestionAnswer
import com.calrolor.android.data.model.PreferenceQuestion
import com.calrolor.android.data.model.PreferenceTag
import com.calrolor.android.databinding.ItemMydtmQuestionBinding
import com.calrolor.android.databinding.ViewAnswerBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class QuestionFragment : Hilt_QuestionFragment() {

    companion object {
        /**
         * The index stored under "page_pos" is the position in viewModel.questions that this page
         * displays.
         */
        fun newInstance(pos: Int) = QuestionFragment().apply {
            arguments = bundleOf("page_pos" to pos)
        }
    }

    private var binding: ItemMydtmQuestionBinding? = null
    /**
     * Scoped to the parent fragment, so every question page reads the same questions and writes to
     * one shared answers map.
     */
    private val viewModel: PreferenceViewModel by viewModels({ requireParentFragment() })
    /**
     * Keyed by tag id, so selectAnswer can find any button of this page by the tag it stands for.
     */
    private val answerButtons: HashMap<String, ViewAnswerBinding> = hashMapOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ItemMydtmQuestionBinding.inflate(inflater, container, false)
        // With no arguments nothing is observed and the page stays empty; a missing "page_pos" key
        // reads as 0.
        arguments?.getInt("page_pos")?.let { pos ->
            viewModel.questions.observe(viewLifecycleOwner) { questions ->
                val question = questions[pos]
                binding?.let { binding ->
                    binding.headline.text = resources.getString(R.string.pref_choose, question.headline)
                    // Each new questions emission rebuilds the buttons, so clearing first keeps
                    // them from being appended twice.
                    binding.answersContainer.removeAllViews()

                    question.tags.forEach { tag ->
                        val answerBinding = ViewAnswerBinding.inflate(inflater, binding.answersContainer, false)
                        answerBinding.button.text = tag.title
                        answerBinding.button.setOnClickListener { selectAnswer(tag, question.key) }
                        answerButtons[tag.id] = answerBinding
                        binding.answersContainer.addView(answerBinding.root)
                    }

                    // A page shown again shows the answer already held for its question; otherwise the
                    // previously saved answer is restored, skipping unparsable entries
                    viewModel.answers[question.key]?.let { answerButtons[it.id]?.button?.select() }
                    // Saved answers are applied only if the view model holds none for this key, so
                    // a choice made in this session wins over the stored one.
                    Prefs.getStringSet("MYDTM_PREFS", setOf())
                        .mapNotNull {
                            try {
                                val answerType = object : TypeToken<PreferenceQuestionAnswer>() {}.type
                                Gson().fromJson<PreferenceQuestionAnswer>(it, answerType)
                            } catch (_: Exception) {
                                null
                            }
                        }
                        .find { it.userPreferenceQuestion == question.key && question.key !in viewModel.answers }
                        ?.let { answer ->
                            selectAnswer(
                                PreferenceTag(answer.tagId, "", answer.crmId),
                                answer.userPreferenceQuestion,
                            )
                        }
                }
            }
        }
        return binding?.root
    }

    /**
     * Toggles by equality: tapping tag A with no answer selects A; tapping A again clears every
     * button and removes the key; tapping B afterwards selects B and unselects A.
     */
    private fun selectAnswer(tag: PreferenceTag, questionKey: Int) {
        if (viewModel.answers[questionKey] == tag) {
            answerButtons.forEach { it.value.button.unselect() }
            viewModel.answers.remove(questionKey)
        } else {
            answerButtons[tag.id]?.button?.select()
            answerButtons
                .filter { it.key != tag.id }
                .forEach { it.value.button.unselect() }
            viewModel.answers[questionKey] = tag
        }
    }

    /**
     * Selected and unselected states differ only in background and end heart drawable.
     */
    private fun AppCompatButton.select() {
        setBackgroundResource(R.drawable.gradient_pref)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_selected, 0)
    }

    private fun AppCompatButton.unselect() {
        setBackgroundResource(R.drawable.solid_pref)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_heart_unselected, 0)
    }

}
