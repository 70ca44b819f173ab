/*
 * Startup activity that inflates ActivityStartBinding, sets its root as the content view, then
 * passes that same root to setupStatusBar.
 */
package com.calrolor.android.ui.startup

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calrolor.android.databinding.ActivityStartBinding
import com.calrolor.android.helpers.setupStatusBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class StartActivity : Hilt_StartActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent because setContentView attaches the root itself.
        val binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar(binding.root)
    }
}
