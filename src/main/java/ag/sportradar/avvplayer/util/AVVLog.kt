/*
 * Each call reads the showLogs setting again, so switching it while running takes effect on the
 * next message.
 */
package ag.sportradar.avvplayer.util

import ag.sportradar.avvplayer.player.settings.AVVSettings
import android.util.Log

/**
 * Writes the player's messages to logcat while [AVVSettings.showLogs] is on.
 */
object AVVLog {

    /**
     * Read through AVVSettings.getInstance() on every access rather than kept.
     */
    private val enabled: Boolean
        get() = AVVSettings.getInstance().showLogs

    fun v(tag: String, msg: String) { if (enabled) Log.v(tag, msg) }

    fun d(tag: String, msg: String) { if (enabled) Log.d(tag, msg) }

    fun i(tag: String, msg: String) { if (enabled) Log.i(tag, msg) }

    fun w(tag: String, msg: String) { if (enabled) Log.w(tag, msg) }

    fun e(tag: String, msg: String) { if (enabled) Log.e(tag, msg) }
}
