/*
 * Checks under Robolectric, with a plain Application in place of the app's own, that app_name
 * resolves to DTM from the linked resources.
 */
package com.calrolor.android

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun appNameComesFromTheLinkedResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("DTM", context.getString(R.string.app_name))
    }
}
