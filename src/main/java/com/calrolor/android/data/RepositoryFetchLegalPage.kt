/*
 * Emits a loading state, picks the legal page slug from the requested type and the app locale,
 * fetches that page and emits it mapped into a LegalPage.
 */
package com.calrolor.android.data

import com.calrolor.android.DtmApp
import com.calrolor.android.data.model.LegalPage
import com.calrolor.android.data.model.LegalType
import com.calrolor.android.data.model.Result

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun Repository.fetchLegalPageFlow(
    collector: FlowCollector<Result<LegalPage>>,
    type: LegalType,
) {
    collector.emit(Result.loading())
    // The when has no else branch, so a new LegalType value needs its own branch here.
    val locator = when (type) {
        // Only an exact "de" locale picks the German slug; any other value, such as "de-DE", gets
        // the English one.
        LegalType.PRIVACY -> if (DtmApp.locale == "de") "datenschutz" else "privacy-policy"
        LegalType.IMPRINT -> if (DtmApp.locale == "de") "impressum" else "imprint"
    }
    val apiResult = dataSource.getLegalPage(locator)
    collector.emit(apiResult.mapLegal())
}
