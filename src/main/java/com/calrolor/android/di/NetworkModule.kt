/*
 * Builds the networking part of the Dagger graph. One OkHttpClient, with logging, a disk cache and
 * a header-rewriting interceptor, feeds two Retrofit instances that the ApiClient and VideoClient
 * qualifiers tell apart and that point at different base URLs. Each Retrofit yields its service
 * interface and a remote data source. Both data sources, together with DTMAuth, go into a single
 * Repository. Every binding is a singleton, so all consumers share one client, one cache and one
 * Repository.
 */
package com.calrolor.android.di

import com.calrolor.android.Constants
import com.calrolor.android.DtmApp
import com.calrolor.android.data.ApiService
import com.calrolor.android.data.RemoteDataSource
import com.calrolor.android.data.RemoteVideoDataSource
import com.calrolor.android.data.Repository
import com.calrolor.android.data.VideoApiService
import com.calrolor.android.ui.sso.DTMAuth
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    /**
     * Upper bound on the disk cache: 10 * 1024 * 1024 = 10485760 bytes.
     */
    private val CACHE_SIZE = (10 * 1024 * 1024).toLong()
    /**
     * Seconds, written into the max-age directive of network responses by the cache interceptor.
     */
    private val MAX_CACHE_AGE = (60 * 2).toLong() //   2 minutes

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    @Provides
    @Singleton
    fun provideCache(): Cache {
        // DtmApp.instance must already be set when this is first provided.
        return Cache(DtmApp.instance.cacheDir, CACHE_SIZE)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        cacheInterceptor: Interceptor,
        cache: Cache
    ): OkHttpClient {
        // The logger is an application interceptor, so it logs each call once. The cache
        // interceptor is a network interceptor, so it rewrites responses before the cache stores
        // them, and it does not run for responses served from the cache.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(cacheInterceptor)
            .cache(cache)
            .build()
    }

    @Provides
    @Singleton
    @ApiClient
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constants.BASE_URL)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    @VideoClient
    fun provideVideoRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constants.BASE_VIDEO_URL)
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideApiService(@ApiClient retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Singleton
    @Provides
    fun provideVideoApiService(@VideoClient retrofit: Retrofit): VideoApiService = retrofit.create(VideoApiService::class.java)

    @Singleton
    @Provides
    fun provideDataSource(apiService: ApiService, @ApiClient retrofit: Retrofit) =
        RemoteDataSource(apiService, retrofit)

    @Singleton
    @Provides
    fun provideVideoDataSource(apiService: VideoApiService, @VideoClient retrofit: Retrofit) =
        RemoteVideoDataSource(apiService, retrofit)

    @Provides
    @Singleton
    fun providesRepository(
        dataSource: RemoteDataSource,
        videoDataSource: RemoteVideoDataSource,
        dtmAuth: DTMAuth
    ): Repository {
        return Repository(dataSource, videoDataSource, dtmAuth)
    }

    @Provides
    @Singleton
    fun provideCacheInterceptor(): Interceptor {
        return Interceptor { chain ->
            val response = chain.proceed(chain.request())
            response.newBuilder()
                .header("Cache-Control", "public, max-age=$MAX_CACHE_AGE")
                .removeHeader("Pragma")
                .build()
        }
    }
}
