/*
 * Application entry point that, on start, publishes itself through the companion, sets up Firebase
 * and the Prefs store, reads the system language, starts the video licence check and configures
 * Batch push. The companion holds process-wide state that other code reads: the running instance,
 * the licence result, Globals and the language code.
 */
package com.calrolor.android

import ag.sportradar.avvplayer.player.licencing.AVVLicence
import ag.sportradar.avvplayer.player.licencing.AVVLicenceCheckListener
import ag.sportradar.avvplayer.player.settings.AVVSettings
import android.app.Application
import android.content.res.Resources
import android.os.Build
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.calrolor.android.data.model.api.Globals
import com.google.firebase.FirebaseApp
import com.pixplicity.easyprefs.library.Prefs
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class DtmApp : Hilt_DtmApp() {

    override fun onCreate() {
        super.onCreate()
        // Set first so that instance is the running application for anything called later in
        // onCreate.
        instance = this
        FirebaseApp.initializeApp(this)
        // Prefs has to be built before initBatch runs, because initBatch reads the stored sso_tid
        // through it.
        Prefs.Builder()
            .setContext(this)
            .setMode(MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(true)
            .build()
        loadLanguage()
        warmupVideo()
        initBatch()
    }

    /**
     * Keeps the language of the device's first system locale, e.g. "en" for en_GB. If no locale is
     * found, locale stays "de". Below API 24 the single older locale field is read instead of the
     * locale list.
     */
    private fun loadLanguage() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]?.let {
                locale = it.language
            }
        }
        else {
            Resources.getSystem().configuration.locale?.let {
                locale = it.language
            }
        }
    }

    /**
     * videoLicensed stays false until the listener is called with the check's result.
     */
    private fun warmupVideo() {
        val avvLicense = AVVLicence.Builder(this, Constants.VIDEO_LICENSE)
            .domain(Constants.VIDEO_DOMAIN)
            .listener(object : AVVLicenceCheckListener {
                override fun onLicenceValidated(isLicenceValidated: Boolean) {
                    videoLicensed = isLicenceValidated
                }
            })
            .build()
        AVVSettings.getInstance().checkLicence(avvLicense)
    }

    private fun initBatch() {
        Batch.setConfig(Config(getString(R.string.batch_key)))
        registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
        Batch.Push.setSmallIconResourceId(R.drawable.push_icon)
        Batch.Push.setNotificationsColor(getColor(R.color.darkBlue))
        // A saved sso_tid becomes the Batch user identifier on every app start. With none saved,
        // the identifier is left as it is.
        Prefs.getString("sso_tid", null)?.let {
            Batch.User.editor().setIdentifier(it).save()
        }
    }

    companion object {
        /**
         * Set at the start of onCreate. Reading it before then throws
         * UninitializedPropertyAccessException, and only this class can assign it.
         */
        lateinit var instance: DtmApp
            private set
        var videoLicensed = false
        var globals: Globals? = null
        var locale = "de"
    }
}
