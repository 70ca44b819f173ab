/*
 * Enumerates seven home widget kinds; their declaration order fixes each ordinal.
 */
package com.calrolor.android.data.model

enum class HomeWidget {
    STAGE,
    LIVE,
    EVENT,
    RESULT,
    NEWS,
    PARTNER,
    RESULT_LINK
}
