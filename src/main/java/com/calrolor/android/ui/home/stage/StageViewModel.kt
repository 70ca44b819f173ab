/*
 * fetchStage collects the repository's stage flow in viewModelScope and sets each Result on the
 * stage LiveData directly on the main dispatcher. Each call starts another collection.
 */
package com.calrolor.android.ui.home.stage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.Result
import com.calrolor.android.data.model.Stage

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class StageViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _stageModel = MutableLiveData<Result<Stage>>()
    val stage: LiveData<Result<Stage>> = _stageModel

    fun fetchStage() = viewModelScope.launch {
        repository.fetchStage().collect { _stageModel.value = it }
    }

}
