/*
 * Dagger module supplying one DTMAuth, built with its no-argument constructor, shared app-wide.
 */
package com.calrolor.android.di

import com.calrolor.android.ui.sso.DTMAuth
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AuthModule {
    @Provides
    @Singleton
    fun provideDtmAuth(): DTMAuth = DTMAuth()
}
