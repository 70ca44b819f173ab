/*
 * Holds the latest partners Result in LiveData and exposes it read-only as partners. fetchPartners
 * collects repository.fetchPartners() in viewModelScope and publishes each emitted Result, so
 * loading, success and error states arrive one after another. The scope cancels collection when
 * the ViewModel is cleared.
 */
package com.calrolor.android.ui.home.partner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.api.Partner
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PartnerViewModel @Inject constructor(
    private val repository: Repository,
) : ViewModel() {

    private val _partnerModel = MutableLiveData<Result<List<Partner>>>()
    val partners: LiveData<Result<List<Partner>>> = _partnerModel

    /**
     * Returns the launched Job, and every call starts another collector alongside any earlier
     * ones.
     */
    fun fetchPartners() = viewModelScope.launch {
        repository.fetchPartners().collect {
            _partnerModel.value = it
        }
    }
}
