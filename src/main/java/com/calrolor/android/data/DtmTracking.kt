/*
 * Logs analytics events to Firebase Analytics using the application context from DtmApp.instance.
 */
package com.calrolor.android.data

import android.os.Bundle

import androidx.core.os.bundleOf

import com.calrolor.android.DtmApp
import com.google.firebase.analytics.FirebaseAnalytics

object DtmTracking {

    fun trackEvent(name: String, params: Bundle? = null) {
        FirebaseAnalytics.getInstance(DtmApp.instance.applicationContext).logEvent(name, params)
    }

    fun trackScreen(name: String) {
        // A screen is logged as a screen_view event that carries its name under screen_name.
        FirebaseAnalytics.getInstance(DtmApp.instance.applicationContext)
            .logEvent("screen_view", bundleOf("screen_name" to name))
    }
}
