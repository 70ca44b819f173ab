/*
 * Keeps two logging switches in one shared instance, returned by getInstance, and passes licence
 * checks to the given licence object. enableLogcatOutput always sets both switches together.
 */
package ag.sportradar.avvplayer.player.settings

import ag.sportradar.avvplayer.player.licencing.AVVLicence

class AVVSettings {

    companion object {
        private val instance = AVVSettings()
        @JvmStatic
        fun getInstance(): AVVSettings {
            return instance
        }
    }

    internal var showLogs: Boolean = true
    internal var showProgressLogs: Boolean = true

    fun checkLicence(licence: AVVLicence) {
        licence.initLicence()
    }

    fun enableLogcatOutput(showLogs: Boolean, showProgressLogs: Boolean) {
        this.showLogs = showLogs
        this.showProgressLogs = showProgressLogs
    }
}
