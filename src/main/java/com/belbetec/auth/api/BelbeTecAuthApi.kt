/*
 * Declares the Retrofit endpoints for signup, login by PIN or OTP, PIN recovery, profile, payment
 * accounts, avatars, nicknames, invitation codes, push settings and promotions, on top of the
 * endpoints inherited from BelbetecUserApi. Every call is a suspend function returning a Retrofit
 * Response, so the caller must check the HTTP status and a nullable body itself. Paths with no
 * leading slash resolve under the base URL's path, while the two payment-method paths start with
 * "/" and so resolve from the host root.
 */
package com.belbetec.auth.api

import com.belbetec.auth.api.model.AddPaymentMethodRequest
import com.belbetec.auth.api.model.AvatarsResponse
import com.belbetec.auth.api.model.CreateNewPinRequest
import com.belbetec.auth.api.model.Department
import com.belbetec.auth.api.model.ForgotPinRequest
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.auth.api.model.NicknamesResponse
import com.belbetec.auth.api.model.OTPLoginResponse
import com.belbetec.auth.api.model.OTPResponse
import com.belbetec.auth.api.model.PaymentAccountResponse
import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.auth.api.model.PinAuthResponse
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.api.model.PushServiceParamsRequest
import com.belbetec.auth.api.model.ResetPinRequest
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.auth.api.model.UpdatePaymentAccountRequest
import com.belbetec.auth.api.model.UserDeletionRequest
import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.common.api.BelbetecUserApi
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.PlayerRequest
import com.belbetec.common.api.model.PlayerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BelbeTecAuthApi : BelbetecUserApi {

    @GET("cities/departments")
    suspend fun getAllDepartmentsAndCommunasAsync(): Response<List<Department>>

    /**
     * The captcha token travels as a request header, apart from the JSON body. "player" is also
     * the path of the profile GET and PUT below, told apart only by HTTP method.
     */
    @POST("player")
    suspend fun signUpPlayerAsync(
        @Header("captcha-token") captchaToken: String,
        @Body signUpRequest: SignUpRequest
    ): Response<PlayerLoginResponse>

    /**
     * Unit means the body is ignored, so success or failure shows only in the status code.
     */
    @GET("player/signup")
    suspend fun requestOTPForSignUpAsync(@Query("phone") phoneNumber: String): Response<Unit>

    /**
     * Fields are sent form-encoded, not as JSON. The phone number goes in "username" and the PIN
     * in "password".
     */
    @FormUrlEncoded
    @POST("login/player")
    suspend fun loginPlayerAsync(
        @Field("username") phoneNumber: String,
        @Field("password") pinCode: String,
        @Field("deviceId") deviceId: String
    ): Response<PlayerLoginResponse>

    /**
     * Only a "password" field is sent, so this request body carries no phone number.
     */
    @FormUrlEncoded
    @POST("login/pin")
    suspend fun loginPinAsync(@Field("password") pinCode: String): Response<PinAuthResponse>

    /**
     * Reuses the username and password field names, with the one-time code as the password.
     */
    @FormUrlEncoded
    @POST("login/otp")
    suspend fun loginOtpAsync(
        @Field("username") phoneNumber: String,
        @Field("password") otpCode: String
    ): Response<OTPLoginResponse>

    @GET("login/otp/{phone}")
    suspend fun requestOTPAsync(@Path("phone") phoneNumber: String): Response<Unit>

    /**
     * Unlike requestOTPAsync, which returns no body, this call parses an OTPResponse.
     */
    @GET("otp/{phone}")
    suspend fun getOTPForPhoneAsync(@Path("phone") phoneNumber: String): Response<OTPResponse>

    /**
     * Sends no body. The "me" segment names the caller rather than passing an id.
     */
    @POST("user/deletion-requests/me")
    suspend fun createDeletionRequest(): Response<UserDeletionRequest>

    @GET("v1/belbetec-app/configuration")
    suspend fun getAppSettings(): Response<AppSettingsResponse>

    @POST("player/recover-pin")
    suspend fun createNewPinAsync(@Body request: CreateNewPinRequest): Response<Unit>

    @GET("player/{phone}/recovery-contact")
    suspend fun getRecoveryOptionsAsync(@Path("phone") phoneNumber: String): Response<List<PinRecoveryContactResponse>>

    @POST("player/forgot-pin")
    suspend fun requestRecoveryPinAsync(@Body request: ForgotPinRequest): Response<Unit>

    /**
     * Pages are selected with the page and size query values. The pageNumber and totalPages fields
     * of AvatarsResponse tell the caller when to stop.
     */
    @GET("players/avatars")
    suspend fun getAvatars(@Query("page") page: Int, @Query("size") pageSize: Int): Response<AvatarsResponse>

    @GET("player")
    suspend fun getPlayerProfileAsync(): Response<PlayerResponse>

    @PUT("player")
    suspend fun savePlayerProfileAsync(@Body request: PlayerRequest): Response<PlayerResponse>

    @GET("payment/account")
    suspend fun getPaymentAccountAsync(): Response<PaymentAccountResponse>

    /**
     * Returns the whole updated PlayerResponse, not a payment-account type.
     */
    @PUT("player/mobile-wallets")
    suspend fun updatePaymentAccountNumberAsync(@Body request: UpdatePaymentAccountRequest):
            Response<PlayerResponse>

    /**
     * The leading slash makes Retrofit drop any path part of the base URL here.
     */
    @POST("/payment/user/payment-methods")
    suspend fun addPaymentAccountAsync(@Body request: AddPaymentMethodRequest): Response<PaymentMethodResponse>

    /**
     * Takes a numeric id in the path, unlike the phone-keyed paths above.
     */
    @DELETE("/payment/user/payment-methods/{id}")
    suspend fun removePaymentAccountAsync(@Path("id") id: Long):
            Response<Unit>

    /**
     * Uses the same page and size paging as getAvatars.
     */
    @GET("players/nicknames")
    suspend fun getNicknames(@Query("page") page: Int, @Query("size") pageSize: Int): Response<NicknamesResponse>

    @PUT("user/reset-pin")
    suspend fun resetPINAsync(@Body request: ResetPinRequest): Response<Unit>

    @GET("invitation-code/{code}")
    suspend fun findInvitationCodeAsync(@Path("code") code: String):
            Response<InvitationCodeResponse>

    @PUT("v3/user/push-config")
    suspend fun updatePushTokenAsync(@Body request: PushServiceParamsRequest):
            Response<UserPushNotificationResponse>

    @GET("promotions/registration/message")
    suspend fun getRegistrationPromotionMessageAsync():
            Response<PromotionMessageResponse>

}
