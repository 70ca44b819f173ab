/*
 * Supplies the home screen's widget list and, on creation, loads global data into the app-wide
 * holder. The list is set once to seven widgets in a fixed order.
 */
package com.calrolor.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolor.android.DtmApp
import com.calrolor.android.data.Repository
import com.calrolor.android.data.model.HomeWidget
import com.calrolor.android.data.model.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Runs before _widgets is initialised, because init blocks and property initialisers execute
     * in source order. fetchGlobals never reads _widgets.
     */
    init {
        fetchGlobals()
    }

    private val _widgets = MutableLiveData<ArrayList<HomeWidget>>()
    val widgets: LiveData<ArrayList<HomeWidget>> = _widgets

    init {
        _widgets.value =
            arrayListOf(
                HomeWidget.STAGE,
                HomeWidget.LIVE,
                HomeWidget.NEWS,
                HomeWidget.EVENT,
                HomeWidget.RESULT_LINK,
                HomeWidget.RESULT,
                HomeWidget.PARTNER
            )
    }
    /**
     * Collection stops when the view model is cleared. Only SUCCESS results overwrite
     * DtmApp.globals.
     */
    private fun fetchGlobals() = viewModelScope.launch {
        repository.fetchGlobals().collect {
                if (it.status == Status.SUCCESS){
                    DtmApp.globals = it.data
                }
        }
    }

}
