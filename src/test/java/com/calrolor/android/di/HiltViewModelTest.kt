/*
 * Creates StartActivity through onCreate only and asks a ViewModelProvider for a StageViewModel. A
 * non-null result needs the generated component's ViewModel factory to be in place.
 */
package com.calrolor.android.di

import androidx.lifecycle.ViewModelProvider
import com.calrolor.android.ui.home.stage.StageViewModel
import com.calrolor.android.ui.startup.StartActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The generated component hands a Hilt entry point its ViewModels through Hilt's factory. */
@RunWith(RobolectricTestRunner::class)
class HiltViewModelTest {
    @Test
    fun aHiltActivityGetsItsViewModelFromTheComponent() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).create().get()
        assertNotNull(ViewModelProvider(activity)[StageViewModel::class.java])
    }
}
