/*
 * Builds the single Retrofit API client used for network calls. Property initializers run top to
 * bottom: the auth interceptor is created first, then the OkHttp client, then Retrofit, and the
 * init block creates the API from that Retrofit instance. The HTTP client uses 30-second connect,
 * read and write timeouts.
 */
package com.belbetec.base.api

import com.belbetec.base.device.DeviceIdManager
import com.belbetec.base.flipper.FlipperManager
import com.belbetec.base.session.SessionManager
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiProvider(
    sessionManager: SessionManager,
    deviceIdManager: DeviceIdManager,
    moshi: Moshi,
    flipperManager: FlipperManager,
) {
    private val flipperManager = flipperManager

    private val api: BelbeTecApi

    /**
     * Must stay above retrofit, because getHttpClient reads this property while retrofit is being
     * initialized; declaring it later would pass null.
     */
    private val interceptor = AuthApiInterceptor(sessionManager, deviceIdManager)

    /**
     * Retrofit tries converter factories in the order they were added, so
     * NullOnEmptyConverterFactory sees each response before Moshi does.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.service.example")
        .client(getHttpClient())
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    init {
        api = retrofit.create(BelbeTecApi::class.java)
    }

    fun getApi(): BelbeTecApi {
        return api
    }

    private fun getHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            addInterceptor(interceptor)
        }.build()
    }
}
