/*
 * Declares the suspending server calls for OTP and PIN login, sign-up, profile, payment accounts,
 * PIN recovery and account deletion. Every call but refreshToken wraps its outcome in ApiResult,
 * and refreshToken returns a nullable String directly. The interface holds no state, and
 * implementations decide how each call reaches the server.
 */
package com.belbetec.auth.api

import com.belbetec.auth.api.model.AddPaymentMethodRequest
import com.belbetec.auth.api.model.AvatarsResponse
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.auth.api.model.NicknamesResponse
import com.belbetec.auth.api.model.OTPLoginResponse
import com.belbetec.auth.api.model.OTPResponse
import com.belbetec.auth.api.model.PaymentAccountResponse
import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.auth.api.model.PinAuthResponse
import com.belbetec.auth.api.model.PinRecoveryContactResponse
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.auth.api.model.UpdatePaymentAccountRequest
import com.belbetec.auth.api.model.UserDeletionRequest
import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.PlayerRequest
import com.belbetec.common.api.model.PlayerResponse

interface AuthApiRepository {
    /**
     * Returns an OTPResponse body, whereas requestOTP and requestOTPForSignUp return only Unit on
     * success.
     */
    suspend fun getOTP(phoneNumber: String): ApiResult<OTPResponse>
    suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse>
    /**
     * Takes the device id explicitly as a parameter, separate from the deviceId part that
     * AuthApiInterceptor puts in the Agent header.
     */
    suspend fun loginPlayer(phoneNumber: String, pinCode: String, deviceId: String): ApiResult<PlayerLoginResponse>
    /**
     * Takes only the PIN, with no phone number.
     */
    suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse>
    /**
     * Takes no phone number, unlike createNewPin, which takes one alongside the old and new PIN.
     */
    suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit>
    /**
     * A null return carries no error detail, unlike the ApiResult used by the other calls.
     */
    suspend fun refreshToken(): String?
    suspend fun requestOTP(phoneNumber: String): ApiResult<Unit>

    /**
     * Get Nickname list
     *
     * @param page Page number
     * @param pageSize number of items per page
     */
    suspend fun getNicknames(page: Int, pageSize: Int): ApiResult<NicknamesResponse>

    /**
     * Paged the same way as getNicknames, by page number and page size.
     */
    suspend fun getAvatars(page: Int, pageSize: Int): ApiResult<AvatarsResponse>
    /**
     * The recaptcha token is passed separately from the sign-up body, and success returns the same
     * login response type as loginPlayer.
     */
    suspend fun signUp(recaptchaToken: String, signUpRequest: SignUpRequest): ApiResult<PlayerLoginResponse>
    suspend fun getPlayerProfile(): ApiResult<PlayerResponse>
    suspend fun savePlayerProfile(player: PlayerRequest): ApiResult<PlayerResponse>
    suspend fun updatePaymentAccountNumbers(player: UpdatePaymentAccountRequest): ApiResult<PlayerResponse>
    suspend fun updatePushToken(token: String, appVersion: String): ApiResult<UserPushNotificationResponse>
    suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse>
    suspend fun addPaymentAccount(request: AddPaymentMethodRequest): ApiResult<PaymentMethodResponse>
    suspend fun removePaymentAccount(accountId: Long): ApiResult<Unit>
    suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse>
    /**
     * Each pair is a department name and its cities; departments and citiesForDepartment read this
     * list.
     */
    suspend fun getDepartmentsAndCities(): ApiResult<List<Pair<String, List<String>>>>
    suspend fun getAppSettings(): ApiResult<AppSettingsResponse>
    suspend fun createNewPin(phoneNumber: String, oldPin: String, newPin: String): ApiResult<Unit>
    suspend fun getRegistrationPromotionMessage(): ApiResult<PromotionMessageResponse>
    suspend fun getRecoveryOptions(phoneNumber: String): ApiResult<List<PinRecoveryContactResponse>>
    /**
     * The type uses PinRecoveryContactResponse.Type, the same response type that
     * getRecoveryOptions returns a list of.
     */
    suspend fun requestRecoveryPin(phoneNumber: String, type: PinRecoveryContactResponse.Type): ApiResult<Unit>
    suspend fun createDeletionRequest(): ApiResult<UserDeletionRequest>
    suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit>
}
