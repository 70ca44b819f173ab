/*
 * Loads news lists, highlights and single news details from the repository and exposes each as
 * read-only LiveData of Result. Each fetch launches a coroutine in viewModelScope that collects a
 * repository flow and writes every emission to its backing MutableLiveData. The selected race
 * series is shared state read by both list fetches, so setRaceSeries stores it before reloading
 * them. Personal news instead queries by tag ids read from saved preference answers.
 */
package com.calrolor.android.ui.home.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.PreferenceQuestionAnswer
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Tile
import com.calrolor.android.data.model.api.NewsDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class NewsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    private val _newsModel = MutableLiveData<Result<List<Tile>>>()
    private val _highlightsModel = MutableLiveData<Result<List<Tile>>>()
    private val _detailsModel = MutableLiveData<Result<NewsDetail>>()

    val news: LiveData<Result<List<Tile>>> = _newsModel
    val highlights: LiveData<Result<List<Tile>>> = _highlightsModel
    val details: LiveData<Result<NewsDetail>> = _detailsModel

    private var raceSeries: RaceSeries = RaceSeries.All

    fun fetchNews(personal: Boolean = false): Job =
        viewModelScope.launch {
            (if (!personal) {
                // Uses the current series, which stays RaceSeries.All until setRaceSeries changes
                // it.
                repository.fetchNews(this@NewsViewModel.raceSeries)
            } else {
                // Personal mode ignores the race series and queries by the joined tag ids.
                repository.fetchNewsByTag(getMyTags())
            })
                .collect {
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher.
                _newsModel.value = it
            }
        }

    fun fetchHighlights(): Job = viewModelScope.launch {
        repository.fetchHighlights(this@NewsViewModel.raceSeries).collect {
            _highlightsModel.value = it
        }
    }

    fun fetchNewsDetail(slug: String?, id: String?): Job = viewModelScope.launch {
        repository.fetchNewsDetail(slug, id).collect {
            _detailsModel.value = it
        }
    }

    fun setRaceSeries(series: RaceSeries, personal: Boolean = false) {
        // Must be assigned first, since both fetches read this field when they start.
        this.raceSeries = series
        fetchHighlights()
        fetchNews(personal)
    }

    // Joins the tag ids of the saved preference answers; entries that fail to parse are skipped.
    private fun getMyTags(): String {
        val savedTags = Prefs.getStringSet(
            "MYDTM_PREFS",
            setOf()
        )
        val type = object : TypeToken<PreferenceQuestionAnswer>() {}.type
        return savedTags
            .map {
                try {
                    (Gson().fromJson(it, type) as PreferenceQuestionAnswer).tagId
                } catch (e: Exception) {
                    // Null marks an unparsable entry for the filter below; joinToString then
                    // separates ids with ", ", so tag ids 3 and 7 give "3, 7".
                    null
                }
            }
            .filter { it != null }
            .joinToString()
    }
}
