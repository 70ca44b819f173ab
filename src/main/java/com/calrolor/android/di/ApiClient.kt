/*
 * Dagger qualifier marking the Retrofit bound to the main API base URL.
 */
package com.calrolor.android.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiClient
