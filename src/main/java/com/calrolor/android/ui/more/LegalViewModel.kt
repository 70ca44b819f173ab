/*
 * Loads legal pages for the UI. fetchPrivacy and fetchImprint both pass a LegalType to fetchPage,
 * which collects the repository's results and writes each one into a single LiveData. Observers
 * therefore see whichever page emitted most recently.
 */
package com.calrolor.android.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.LegalPage
import com.calrolor.android.data.model.LegalType
import com.calrolor.android.data.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LegalViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    private val _legalModel = MutableLiveData<Result<LegalPage>>()
    val legal: LiveData<Result<LegalPage>> = _legalModel

    fun fetchPrivacy(): Job = fetchPage(LegalType.PRIVACY)

    fun fetchImprint(): Job = fetchPage(LegalType.IMPRINT)

    /**
     * viewModelScope runs on the main dispatcher, so assigning value directly is allowed. The
     * returned Job lets a caller cancel the collection.
     */
    private fun fetchPage(type: LegalType) = viewModelScope.launch {
        repository.fetchLegalPage(type).collect {
            _legalModel.value = it
        }
    }
}
