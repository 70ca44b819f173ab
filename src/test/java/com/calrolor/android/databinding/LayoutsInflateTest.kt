/*
 * Inflates every app layout through its generated view binding inside a host activity and checks
 * that each root is attached to the given parent. Layout names are read from the resource folder
 * on disk and turned into binding class names for lookup by reflection. A layout whose binding
 * class is missing or whose inflation throws therefore fails the test.
 */
package com.calrolor.android.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.calrolor.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsInflateTest {

    /** Hosts the layouts; every fragment a layout names is replaced by an empty one. */
    class Host : AppCompatActivity() {
        /**
         * The theme and the fragment factory are set before super.onCreate, which is where the
         * fragment manager may already create fragments.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // Any fragment class named in a layout becomes a plain fragment showing
                // block_gallery, so layouts with fragment tags inflate without their real
                // fragments.
                override fun instantiate(classLoader: ClassLoader, className: String) =
                    Fragment(R.layout.block_gallery)
            }
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val parent = FrameLayout(activity).also {
            it.id = View.generateViewId()
            activity.setContentView(it)
        }
        // The app's own layouts; the player's (avv_, tv_) have no bindings.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }
            .filterNot { it.startsWith("avv_") || it.startsWith("tv_") }
        // Guards against reading an empty or wrong folder, which would otherwise pass with nothing
        // checked.
        assertTrue(layouts.size > 60)
        layouts.forEach { layout ->
            val name = layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val binding = Class.forName("com.calrolor.android.databinding.${name}Binding")
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, activity.layoutInflater, parent, true) as ViewBinding
            // With attach set to true the root must sit directly in parent; the layout name is the
            // failure message.
            assertEquals(layout, parent, binding.root.parent)
        }
    }
}
