/*
 * Holds a fixed placeholder string in MutableLiveData and exposes it only as read-only LiveData.
 */
package com.calrolor.android.ui.tickets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TicketsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is Tickets Fragment"
    }
    val text: LiveData<String> = _text
}
