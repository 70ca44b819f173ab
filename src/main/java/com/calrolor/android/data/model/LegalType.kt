/*
 * Enumerates the two legal page kinds, PRIVACY and IMPRINT.
 */
package com.calrolor.android.data.model

enum class LegalType {
    PRIVACY,
    IMPRINT
}
