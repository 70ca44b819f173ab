/*
 * Shows four push-topic checkboxes and a master switch. Each topic's on/off state lives in an
 * in-memory map that is read from shared preferences when the fragment is constructed. Checkbox
 * listeners write into that map as the user toggles. When the fragment stops, the map is written
 * back to preferences and mirrored into the Batch user's opt-in tag collection. The headless
 * argument hides the header and back button and clears the background, leaving only the toggles.
 */
package com.calrolor.android.ui.more

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.batch.android.Batch
import com.calrolor.android.R
import com.calrolor.android.databinding.SettingsPushBinding
import com.pixplicity.easyprefs.library.Prefs

class PushFragment : Fragment() {

    private var binding: SettingsPushBinding? = null
    /**
     * Keyed by BatchPref.tagName; a topic that was never saved counts as enabled.
     */
    private val settings = hashMapOf<String, Boolean>()

    init {
        // Runs at construction, before any view exists, so onCreateView can read the map directly.
        loadSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsPushBinding.inflate(inflater, container, false)
        binding?.apply {
            if (arguments?.getBoolean(HEADLESS) == true) {
                header.root.visibility = View.GONE
                btnBack.visibility = View.GONE
                settingsContainer.setBackgroundColor(Color.TRANSPARENT)
            }

            header.title.setText(R.string.more_push)
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            toggles.apply {
                // Set before the listener below is attached, so this first value does not cascade
                // to the checkboxes; it is on only if at least one topic is on.
                swAll.isChecked = settings.isNotEmpty() && settings.any { it.value }
                // Each checkbox assignment fires that checkbox's own listener from setup, and that
                // listener is what updates settings.
                swAll.setOnCheckedChangeListener { _, isChecked ->
                    cbNews.isChecked = isChecked
                    cbEvent.isChecked = isChecked
                    cbLivestream.isChecked = isChecked
                    cbVideo.isChecked = isChecked
                }

                cbNews.setup(BatchPref.NEWS)
                cbEvent.setup(BatchPref.EVENTS)
                cbLivestream.setup(BatchPref.LIVE)
                cbVideo.setup(BatchPref.VIDEOS)

            }
        }
        return binding?.root
    }


    override fun onStop() {
        super.onStop()
        // Saving on stop rather than on each toggle sends every change made while visible to Batch
        // in a single save.
        saveSettings()
    }

    private fun loadSettings() {
        val tags = setOf(BatchPref.NEWS.tagName, BatchPref.EVENTS.tagName, BatchPref.LIVE.tagName, BatchPref.VIDEOS.tagName)
        tags.forEach { settings[it] = Prefs.getBoolean(it, true) }
    }

    private fun saveSettings() {
        val editor = Batch.User.editor()
        // Clearing first and then re-adding only the true topics leaves the collection equal to
        // the enabled set; for example, news on and the rest off leaves just news.
        editor.clearTagCollection(OPTINS)

        settings.forEach {
            Prefs.putBoolean(it.key, it.value)
            if (it.value) {
                editor.addTag(OPTINS, it.key)
            }
        }
        editor.save()
    }

    private fun CompoundButton.setup(tag: BatchPref) {
        // The true default matches the default used in loadSettings.
        isChecked = settings[tag.tagName] ?: true
        setOnCheckedChangeListener { _, isChecked ->
            settings[tag.tagName] = isChecked
        }
    }

    companion object {
        const val HEADLESS = "headless"
        private const val OPTINS = "user_optins"
        fun newInstance(headless: Boolean): PushFragment {
            val f = PushFragment()
            f.arguments = bundleOf(HEADLESS to headless)
            return f
        }
    }

    /**
     * Each tagName is both the preferences key and the tag added under user_optins.
     */
    enum class BatchPref(val tagName: String) {
        NEWS("news"),
        EVENTS("event"),
        LIVE("livestream"),
        VIDEOS("video")
    }
}
