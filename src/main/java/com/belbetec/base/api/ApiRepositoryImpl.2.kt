package com.belbetec.base.api

import com.belbetec.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.base.api.model.OTPLoginResponse
import com.belbetec.base.api.model.PaymentAccountResponse
import com.belbetec.base.api.model.PinAuthResponse
import com.belbetec.base.api.model.PlayerResponse
import com.belbetec.base.api.model.UpdatePaymentAccountRequest
import com.belbetec.base.session.SessionManager

/**
 * Every endpoint goes through runApiCall; only the two login methods also write to the session
 * manager.
 */
class ApiRepositoryImpl(
    internal val api: BelbeTecApi,
    private val sessionManager: SessionManager
) : ApiRepositoryBase(), ApiRepository {

    // MARK - OTP and Login

    override suspend fun getOTP(phoneNumber: String) = runApiCall { api.getOTPForPhoneAsync(phoneNumber) }

    override suspend fun requestOTP(phoneNumber: String) = runApiCall { api.requestOTPAsync(phoneNumber) }

    override suspend fun sendCheckout(checkout: BetsMultiLotteryCheckoutRequest) =
        runApiCall { api.sendCheckoutAsync(checkout) }

    override suspend fun loginOTP(phoneNumber: String, otpCode: String): ApiResult<OTPLoginResponse> {
        val loginResponse = runApiCall { api.loginOtpAsync(phoneNumber, otpCode) }
        if (loginResponse is ApiResult.Success<OTPLoginResponse>) {
            // The session is logged in before the payment account is requested, so that request
            // runs only after the new login is stored.
            sessionManager.logInOTP(loginResponse.data)
            // The payment account is fetched after login; its failure does not fail the login.
            val paymentAccountResponse = runApiCall { api.getPaymentAccountAsync() }
            if (paymentAccountResponse is ApiResult.Success<PaymentAccountResponse>) {
                sessionManager.updatePaymentAccount(paymentAccountResponse.data)
            }
        }
        // Callers get only the login result; when the payment account call fails, the session
        // keeps its previous payment account.
        return loginResponse
    }

    override suspend fun loginPin(pinCode: String): ApiResult<PinAuthResponse> {
        val loginResponse = runApiCall { api.loginPinAsync(pinCode) }
        // Only a successful PIN login changes the session; errors are returned with the session
        // untouched.
        if (loginResponse is ApiResult.Success<PinAuthResponse>) {
            sessionManager.logInPin(loginResponse.data)
        }
        return loginResponse
    }

override suspend fun getPlayerProfile() = runApiCall { api.getPlayerProfileAsync() }

    override suspend fun savePlayerProfile(player: PlayerResponse) =
        runApiCall { api.savePlayerProfileAsync(player) }

    override suspend fun updatePaymentAccountNumbers(player: UpdatePaymentAccountRequest) =
        runApiCall { api.updatePaymentAccountNumberAsync(player) }

    override suspend fun getAllRemittanceAgents() = runApiCall { api.getRemittanceAgentsAsync() }

}
