package ag.sportradar.avvplayer.player.licencing

import android.content.Context

/**
 * The last answer of the licence check, kept in SharedPreferences across starts. Before any check
 * the licence counts as not valid.
 */
object LicencePrefs {

    private const val PREFS = "avv_licence"
    private const val KEY_VALID = "valid"
    private const val KEY_MESSAGE = "message"

    class Licence(val valid: Boolean, val message: String)

    fun get(context: Context): Licence {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return Licence(
            prefs.getBoolean(KEY_VALID, false),
            prefs.getString(KEY_MESSAGE, null) ?: "Licence not checked"
        )
    }

    internal fun save(context: Context, licence: Licence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_VALID, licence.valid)
            .putString(KEY_MESSAGE, licence.message)
            .apply()
    }
}
