/*
 * Adds the current session tokens and a client description to each outgoing OkHttp request before
 * passing it on down the chain. Each call to intercept reads the session again, so tokens stored
 * after a login apply to the next request without rebuilding the client. Tokens that are null or
 * empty are not sent, and the agent string is rebuilt per request from the app name, version and
 * device id.
 */
package com.belbetec.auth.api

import com.belbetec.auth.session.SessionManager
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.device.DeviceIdManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthApiInterceptor(
    private val application: ApplicationName,
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val appVersionProvider: AppVersionProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            // setHeader returns early on null or empty values, so a header of the same name
            // already on the original request is kept rather than cleared.
            setHeader(Headers.HEADER_AUTHENTICATION, sessionManager.session.authToken)
            setHeader(Headers.HEADER_OTP_AUTHENTICATION, sessionManager.session.otpAuthToken)
            setHeader(Headers.HEADER_PIN_AUTHENTICATION, sessionManager.session.pinToken)
            // Always present, since the agent string is never empty.
            setHeader(Headers.HEADER_AGENT, agent)
        }.build()
        return chain.proceed(request)
    }

    /**
     * Rebuilt on every request, e.g. "application=belbetec version=<name> deviceId=<id>", with
     * the parts joined by single spaces.
     */
    private val agent: String
        get() {
            val agentParts = listOf(
                "application=${application.appName}",
                "version=${appVersionProvider.appVersionName()}",
                "deviceId=${deviceIdManager.deviceId}"
            )
            return agentParts.joinToString(" ")
        }

}
