/*
 * Exposes two video feeds as LiveData: each fetch method launches a viewModelScope coroutine that
 * collects a repository flow and writes every emitted Result to a private MutableLiveData, which
 * observers read through its read-only property.
 */
package com.calrolor.android.ui.dtmtv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.VideoTile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class TvViewModel @Inject constructor(private val repository: Repository): ViewModel() {

    private val _videosModel = MutableLiveData<Result<List<VideoTile>>>()
    val videos:LiveData<Result<List<VideoTile>>>
        get()=_videosModel

    private val _liveVideosModel = MutableLiveData<Result<List<VideoTile>>>()
    val liveVideos: LiveData<Result<List<VideoTile>>>
        get()=_liveVideosModel

    /**
     * Each call adds another collector and returns its Job; earlier collectors keep updating
     * videos until they are cancelled or the ViewModel is cleared.
     */
    fun fetchVideoFeed(filter: Int, event: Int? = null): Job = viewModelScope.launch {
        repository.fetchVideoFeed(filter, event).collect { values ->
            _videosModel.value = values
        }
    }

    /**
     * Follows the same pattern for the live feed, which takes no filter arguments.
     */
    fun fetchLiveVideoFeed(): Job = viewModelScope.launch {
        repository.fetchLiveVideoFeed().collect { values ->
            _liveVideosModel.value = values
        }
    }
}
