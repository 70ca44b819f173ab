/*
 * Loads provisional results for a race series and a year and publishes them through provStandings.
 * setRequestParams stores the series, turns the year into a January-to-December date range and
 * starts a fetch. Each value the repository flow emits then replaces the LiveData value.
 */
package com.calrolor.android.ui.season.prov

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.WigeResultContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ProvStandingsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _provStandingsModel = MutableLiveData<Result<List<WigeResultContainer>>>()
    /**
     * Read-only view of _provStandingsModel for observers.
     */
    val provStandings: LiveData<Result<List<WigeResultContainer>>> get() = _provStandingsModel

    /**
     * These defaults are used until setRequestParams is called, which is the only caller of
     * fetchProvStandings.
     */
    private var raceSeries = RaceSeries.DTM
    private var seasonYear = ""
    private var mStartDate = ""
    private var mEndDate = ""
    private var fetchJob: Job? = null

    private fun fetchProvStandings() = viewModelScope.launch {
        repository.fetchResults(raceSeries, mStartDate, mEndDate).collect {
            // The collection runs in viewModelScope, which uses the main dispatcher, so the value
            // is set directly rather than posted.
            _provStandingsModel.value = it
        }
    }.also {
        // Only the latest fetch reaches the observers; an earlier one still running is cancelled.
        fetchJob?.cancel()
        fetchJob = it
    }

    fun setRequestParams(series: RaceSeries, year: String) {
        raceSeries = series
        // getIntervalForYear runs twice with the same input and gives the same pair each time.
        mStartDate = getIntervalForYear(year).first
        mEndDate = getIntervalForYear(year).second
        fetchProvStandings()
    }

    private fun getIntervalForYear(year: String): Pair<String, String> {
        // The year is put into both strings as given, with no check, so a year Y gives "Y-01-01"
        // and "Y-12-31".
        return Pair("$year-01-01", "$year-12-31")
    }
}
