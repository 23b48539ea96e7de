/*
 * Exposes nullable auth, refresh and OTP tokens and an auth token StateFlow; refreshToken takes a
 * PlayerLoginResponse.
 */
package com.belbetec.common.api

import com.belbetec.common.api.model.PlayerLoginResponse
import kotlinx.coroutines.flow.StateFlow

interface SessionHandler {

    fun refreshToken(user: PlayerLoginResponse)

    fun getRefreshToken(): String?
    fun getAuthToken(): String?

    val authTokenTokenFlow: StateFlow<String?>

    fun getOtpAuthToken(): String?
}
