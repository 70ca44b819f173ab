/*
 * Holds the preference onboarding state. It exposes repository results as LiveData, keeps the
 * key-sorted question list and a map of chosen tags. On sendAnswers it turns that map into answer
 * objects that are tracked, cached locally as JSON and passed to the repository.
 */
package com.calrolor.android.ui.mydtm

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.DtmTracking
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.PreferenceQuestion
import com.calrolor.android.data.model.PreferenceQuestionAnswer
import com.calrolor.android.data.model.PreferenceTag
import com.calrolor.android.data.model.Result
import com.google.gson.Gson
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PreferenceViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    internal val _prefDataModel = MutableLiveData<Result<List<PreferenceQuestion>>>()
    val prefData: LiveData<Result<List<PreferenceQuestion>>> get() = _prefDataModel
    val questions = MutableLiveData<List<PreferenceQuestion>>()
    /**
     * Holds one tag per Int key, so a later answer for the same key replaces the earlier one.
     */
    val answers = hashMapOf<Int, PreferenceTag>()

    fun setQuestions(data: List<PreferenceQuestion>) {
        // postValue may be called from any thread but delivers later, so observers can receive the
        // list after this returns.
        questions.postValue(data)
    }

    fun fetchPreferenceData() = viewModelScope.launch {
        // Each emission replaces the previous value. Calling this twice starts two concurrent
        // collectors.
        repository.fetchPreferencesData().collect { _prefDataModel.value = it}
    }

    fun sendAnswers() = viewModelScope.launch {
        // Builds one answer per map entry. An empty map saves an empty set and sends an empty
        // list.
        val answerData = answers.map {
            PreferenceQuestionAnswer(
                it.key,
                it.value.id,
                "MYDTM_PREFERENCE",
                it.value.crmId
            )
        }
        val prefs = answerData.map {
            DtmTracking.trackEvent("set_preference", bundleOf(
                "userPreferenceQuestion" to it.userPreferenceQuestion,
                "tagId" to it.tagId,
                "userPreference" to it.userPreference,
                "crmId" to it.crmId
            ))
            // This is the lambda's last expression, so tracking and JSON conversion happen in a
            // single pass.
            Gson().toJson(it)
        }
        // Overwrites any earlier set, and identical JSON strings collapse into one entry.
        Prefs.putStringSet("MYDTM_PREFS", prefs.toSet())
        repository.sendPreferences(answerData)
    }

}
