/*
 * Holds the selected race series and exposes the repository's standings for it as LiveData.
 * Setting a series stores it and starts a fetch. Each result the repository's flow emits is copied
 * into the LiveData, and any previous fetch is cancelled.
 */
package com.calrolor.android.ui.standings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.RaceSeries
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.Driver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class StandingsViewModel
    @Inject constructor(private val repository: Repository): ViewModel() {

    private val _standingsModel = MutableLiveData<Result<List<Driver>>>()
    val standings: LiveData<Result<List<Driver>>> = _standingsModel

    private var raceSeries: RaceSeries = RaceSeries.DTM
    private var fetchJob: Job? = null

    // Reads raceSeries when it launches, so setRaceSeries must assign the series before calling
    // this.
    fun fetchStandings() = viewModelScope.launch {
        repository.fetchStandings(raceSeries)
            .collect {
                _standingsModel.value = it
            }
    }.also {
        // Only the latest fetch reaches the observers; an earlier one still running is cancelled.
        fetchJob?.cancel()
        fetchJob = it
    }

    fun setRaceSeries(series: RaceSeries) {
        raceSeries = series
        fetchStandings()
    }
}
