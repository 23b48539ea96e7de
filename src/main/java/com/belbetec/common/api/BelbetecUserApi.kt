package com.belbetec.common.api

import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.RefreshTokenRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * User functionality on the server
 */
interface BelbetecUserApi {

    /**
     * Use RefreshToken for getting new AuthToken and RefreshToken
     * @param request
     */
    @POST("login/refresh")
    suspend fun refreshTokenAsync(@Body request: RefreshTokenRequest): Response<PlayerLoginResponse>
}
