/*
 * Header names used by the client; AuthApiInterceptor sets Agent and the three token headers.
 */
package com.belbetec.auth.api

object Headers {
    const val HEADER_AGENT = "Agent"
    const val HEADER_AUTHENTICATION = "Authentication"
    const val HEADER_OTP_AUTHENTICATION = "OTP-Authentication"
    const val HEADER_PIN_AUTHENTICATION = "PIN-Authentication"
    const val HEADER_APPLICATION = "Application"
    const val HEADER_DEVICE_ID = "Device-id"
}
