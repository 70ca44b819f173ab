/*
 * Holds event-screen state: repository flows are collected in viewModelScope, and each emission is
 * written to a private MutableLiveData exposed read-only. Construction starts two loads at once:
 * the race PDF link, and a live-event check that fetches details of the first live event from a
 * successful list. The event list itself is published only after fetchEvents is called.
 */
package com.calrolor.android.ui.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.Event
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Status
import com.calrolor.android.data.model.api.ApiImage
import com.calrolor.android.data.model.api.EventDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventViewModel @Inject constructor(private val repository: Repository) : ViewModel() {
    /**
     * Each emitted Result replaces the previous value. Assigning value directly works because
     * viewModelScope runs on the main thread.
     */
    private val _eventModel = MutableLiveData<Result<List<Event>>>()
    private val _eventDetail = MutableLiveData<Result<EventDetail>>()
    private val _pdfModel = MutableLiveData<Result<ApiImage>>()
    val events: LiveData<Result<List<Event>>> = _eventModel
    val eventDetail: LiveData<Result<EventDetail>> = _eventDetail
    val pdfModel: LiveData<Result<ApiImage>> = _pdfModel

    init {
        tryForLiveEvent()
        fetchRacePDF()
    }

    fun fetchEvents() = viewModelScope.launch {
        repository.fetchEvents().collect {
            _eventModel.value = it
        }
    }

    fun fetchEventDetails(slug: String) = viewModelScope.launch {
        repository.fetchEventDetail(slug).collect {
            _eventDetail.value = it
        }
    }

    // Loads the details of the first live event, if there is one.
    private fun tryForLiveEvent() = viewModelScope.launch {
        repository.fetchEvents().collect {
            // Only SUCCESS results are examined. This list is never written to events, and each
            // successful emission starts its own detail fetch.
            if (it.status == Status.SUCCESS) {
                it.data?.firstOrNull { event ->
                    event.isLive()
                }?.apply {
                    fetchEventDetails(slug)
                }
            }
        }
    }

    private fun fetchRacePDF() = viewModelScope.launch {
        repository.fetchPDFLink().collect {
            _pdfModel.value = it
        }
    }
}
