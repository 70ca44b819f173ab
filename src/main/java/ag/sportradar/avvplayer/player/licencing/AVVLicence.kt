package ag.sportradar.avvplayer.player.licencing

import ag.sportradar.avvplayer.util.AVVLog
import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Checks the licence key with the licence server, stores the answer in [LicencePrefs] and tells
 * the [listener] on the main thread. Only an answer `{"valid": true}` counts as valid; an
 * unreachable server, an error status or any other answer counts as refused.
 *
 * The server address is the system property `avv.licence.url`, by default `https://<domain>/licence`.
 */
class AVVLicence private constructor(
    private val context: Context,
    private val licenceKey: String,
    private val domain: String,
    private val listener: AVVLicenceCheckListener?
) {

    class Builder(private val context: Context, private val licenceKey: String) {
        private var domain = ""
        private var listener: AVVLicenceCheckListener? = null

        fun domain(domain: String) = apply { this.domain = domain }

        fun listener(listener: AVVLicenceCheckListener) = apply { this.listener = listener }

        fun build() = AVVLicence(context.applicationContext ?: context, licenceKey, domain, listener)
    }

    /**
     * Starts the check in the background; the answer arrives on the main thread.
     */
    fun initLicence() {
        Single.fromCallable { check() }
            .onErrorReturn { LicencePrefs.Licence(false, "Licence server unreachable: ${it.message}") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { licence ->
                AVVLog.d(TAG, "licence valid=${licence.valid} ${licence.message}")
                LicencePrefs.save(context, licence)
                listener?.onLicenceValidated(licence.valid)
            }
    }

    private fun check(): LicencePrefs.Licence {
        val server = System.getProperty("avv.licence.url", "https://$domain/licence")
        val url = HttpUrl.get(server).newBuilder()
            .addQueryParameter("key", licenceKey)
            .addQueryParameter("domain", domain)
            .addQueryParameter("package", context.packageName)
            .build()
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body()?.string().orEmpty()
            val answer = if (body.trimStart().startsWith("{")) JSONObject(body) else JSONObject()
            val valid = response.code() == 200 && answer.optBoolean("valid", false)
            val message = answer.optString("message").ifEmpty { "Licence refused (${response.code()})" }
            return LicencePrefs.Licence(valid, message)
        }
    }

    private companion object {
        const val TAG = "AVVLicence"
    }
}
