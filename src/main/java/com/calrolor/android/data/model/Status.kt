/*
 * The state a Result is in: succeeded, failed or still loading.
 */
package com.calrolor.android.data.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
