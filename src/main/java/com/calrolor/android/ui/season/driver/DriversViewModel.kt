/*
 * Keeps a season's driver list and one driver's detail for the UI. Each fetch call launches a
 * coroutine in viewModelScope that collects a repository flow and writes every Result into a
 * private MutableLiveData. That data is exposed only as read-only LiveData. The driver list is
 * read from drivers, the detail from getDriverDetail().
 */
package com.calrolor.android.ui.season.driver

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
import kotlinx.coroutines.launch

@HiltViewModel
class DriversViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    private val _driversModel = MutableLiveData<Result<List<Driver>>>()
    private val _driverDetail = MutableLiveData<Result<Driver>>()

    val drivers: LiveData<Result<List<Driver>>> = _driversModel

    fun getDriverDetail(): LiveData<Result<Driver>> = _driverDetail

    // Each emission of the repository flow, loading and then the result, replaces the value.
    fun setRaceSeries(series: RaceSeries) = viewModelScope.launch {
        repository.fetchDrivers(series).collect {
            _driversModel.value = it
        }
    }

    /**
     * Returns the launched Job. Assigning value is done on the main thread, because viewModelScope
     * runs on the main dispatcher, and collection lasts until the ViewModel is cleared.
     */
    fun fetchDriverDetail(slug: String) = viewModelScope.launch {
        repository.fetchDriverDetail(slug).collect {
            _driverDetail.value = it
        }
    }
}
