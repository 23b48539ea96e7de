/*
 * Builds a single Retrofit client whose OkHttp stack runs every request through
 * AuthApiInterceptor, and exposes the BelbeTecAuthApi proxy made from it. Property initializers
 * run in declaration order: interceptor must be set before retrofit, because building retrofit
 * calls getHttpClient, which reads interceptor. The base URL is read from EnvironmentManager once,
 * at construction.
 */
package com.belbetec.auth.api

import com.belbetec.auth.session.SessionManager
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.api.EnvironmentManager
import com.belbetec.common.api.NullOnEmptyConverterFactory
import com.belbetec.common.device.DeviceIdManager
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class BelbetecAuthApiProvider(
    applicationName: ApplicationName,
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    appVersionProvider: AppVersionProvider,
    moshi: Moshi,
    environmentManager: EnvironmentManager
) {
    private val interceptor = AuthApiInterceptor(applicationName, sessionManager, deviceIdManager, appVersionProvider)

    private val retrofit = Retrofit.Builder()
        .baseUrl(environmentManager.getEnvironment().baseUrl)
        .client(getHttpClient())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val api: BelbeTecAuthApi = retrofit.create(BelbeTecAuthApi::class.java)

    private fun getHttpClient(): OkHttpClient {
        // Connect, read and write timeouts are each 30 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

}
