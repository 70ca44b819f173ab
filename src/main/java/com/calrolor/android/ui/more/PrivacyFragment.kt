/*
 * Reuses the imprint screen but fetches the privacy page instead.
 */
package com.calrolor.android.ui.more

class PrivacyFragment : ImprintFragment() {

    override fun fetchPage() {
        viewModel.fetchPrivacy()
    }
}
