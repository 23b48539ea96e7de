/*
 * Builds the single Retrofit service the app calls, with the base URL read from the environment
 * manager once at construction. Every request passes through an OkHttp client carrying the auth
 * interceptor, which is built from the application name, session, device id and app version.
 * Responses go to the null-on-empty converter first and then to Moshi.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiInterceptor
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.NullOnEmptyConverterFactory
import com.belbetec.common.device.DeviceIdManager
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BelbetecApiProvider(
    applicationName: ApplicationName,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    appVersionProvider: AppVersionProvider,
    moshi: Moshi,
    environmentManager: EnvironmentManager
) {
    private val interceptor = AuthApiInterceptor(
        application = applicationName,
        sessionManager = sessionManager,
        deviceIdManager = deviceIdManager,
        appVersionProvider = appVersionProvider
    )

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * This is declared after interceptor because property initializers run from top to bottom, and
     * getHttpClient reads interceptor here. Moved above it, this would reach an uninitialized
     * interceptor. Retrofit tries the converter factories in the order they are added.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(environmentManager.getEnvironment().baseUrl)
        .client(getHttpClient())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val api: BelbeTecApi = retrofit.create(BelbeTecApi::class.java)

    /**
     * Each call builds a new client with 30-second connect, read and write timeouts.
     */
    fun getHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }
}
