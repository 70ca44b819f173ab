/*
 * Signs a user in through an MSAL multiple-account client built from a raw B2C config, and keeps
 * the "tid" and "sub" claims from the result in shared preferences. The client is created
 * asynchronously when the class is constructed, so startUserFlow waits for it before starting an
 * interactive login that always shows the login prompt. Its callback reports true on success,
 * false on an error or when no client is available, and null when the user cancels. On success the
 * two claims go through private setters that write them to Prefs. isLoggedIn only checks that both
 * values are non-empty, and logout clears them without touching the MSAL account.
 */
package com.calrolor.android.ui.sso

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.calrolor.android.Constants
import com.calrolor.android.DtmApp
import com.calrolor.android.R
import com.calrolor.android.data.DtmTracking
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.pixplicity.easyprefs.library.Prefs
import timber.log.Timber

class DTMAuth {
    private var b2cApp: IMultipleAccountPublicClientApplication? = null
    /**
     * Both values start from Prefs, so the logged-in state survives an app restart, and each
     * setter writes to Prefs before it updates the field.
     */
    var tid: String? = Prefs.getString("sso_tid", null)
        private set(value) {
            Prefs.putString("sso_tid", value)
            field = value
        }
    var sub: String? = Prefs.getString("sso_sub", null)
        private set(value) {
            Prefs.putString("sso_sub", value)
            field = value
        }

    init {
        initSSO()
    }

    private fun initSSO() {
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            DtmApp.instance.applicationContext,
            R.raw.auth_config_b2c,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    // b2cApp stays null if onError is called instead, and startUserFlow then ends
                    // its retries by calling onComplete(false).
                    b2cApp = application
                }

                override fun onError(exception: MsalException) {
                    Timber.e(exception)
                }
            })
    }

    fun startUserFlow(
        activity: Activity,
        attempt: Int = 1,
        onComplete: (success: Boolean?) -> Unit,
    ) {
        // The MSAL client is created asynchronously; retry a few times until it is ready.
        if (b2cApp == null && attempt <= 5) {
            // Attempts 1 to 5 each wait one second; attempt 6 goes on even if the client is still
            // null, and then acquireToken is skipped and onComplete gets false.
            Handler(Looper.getMainLooper()).postDelayed({
                startUserFlow(activity, attempt + 1, onComplete)
            }, 1000)
            return
        }
        val params = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .fromAuthority(getAuthorityFromPolicyName())
            .withScopes(Constants.SSOScopes)
            .withPrompt(Prompt.LOGIN)
            .withCallback(object : AuthenticationCallback {
                override fun onSuccess(authenticationResult: IAuthenticationResult) {
                    Timber.d("Successfully authenticated")
                    DtmTracking.trackEvent("login_successfull")
                    // A claims map that is null, or a claim that is missing or not a String,
                    // leaves the stored value as it was, so a value from an earlier login can
                    // remain.
                    with(authenticationResult.account.claims) {
                        (this?.get("tid") as? String)?.let { value -> tid = value }
                        (this?.get("sub") as? String)?.let { value -> sub = value }
                    }
                    onComplete(true)
                }

                override fun onError(exception: MsalException) {
                    Timber.e(exception)
                    onComplete(false)
                }

                override fun onCancel() {
                    Timber.d("User cancelled login.")
                    onComplete(null)
                }
            })
            .build()
        // The Elvis branch runs only when b2cApp is null, because acquireToken returns Unit; the
        // result then arrives later through the callback above.
        b2cApp?.acquireToken(params) ?: onComplete(false)
    }

    fun isLoggedIn(): Boolean {
        // For example, tid "abc" with sub "" gives false, and so does a null for either value.
        return !tid.isNullOrEmpty() && !sub.isNullOrEmpty()
    }

    fun logout() {
        tid = null
        sub = null
    }

    private fun getAuthorityFromPolicyName(): String {
        // The authority is built from the host, tenant and policy constants and ends with a
        // trailing slash.
        return "https://${Constants.SSOHostName}/${Constants.SSOTenantName}/${Constants.SSOPolicyParam}/"
    }
}
