/*
 * Adds the session's authentication, OTP and PIN tokens and the device id as headers to every
 * outgoing OkHttp request. Values are read from the session on each call, so token changes take
 * effect on the next request.
 */
package com.belbetec.base.api

import com.belbetec.base.device.DeviceIdManager
import com.belbetec.base.session.SessionManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Интерсептор авторизации и добавления [DeviceIdManager.deviceId]
 */
class AuthApiInterceptor(
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        newRequest.setHeader(HEADER_AUTHENTICATION, sessionManager.session.authToken)
        newRequest.setHeader(HEADER_OTP_AUTHENTICATION, sessionManager.session.otpAuthToken)
        newRequest.setHeader(HEADER_PIN_AUTHENTICATION, sessionManager.session.pinToken)
        newRequest.setHeader(HEADER_DEVICE_ID, deviceIdManager.deviceId)
        return chain.proceed(newRequest.build())
    }
}

/**
 * Добавляет заголовок только если значение не пустое
 */
internal fun Request.Builder.setHeader(headerName: String, value: String?) {
    // A null or empty value leaves any header the request already carries unchanged, while
    // header() replaces an existing one of that name.
    if (!value.isNullOrEmpty()) {
        this.header(headerName, value)
    }
}
