/*
 * Contract for logging in by OTP, PIN or player credentials, refreshing tokens, updating the
 * profile and payment account, logging out, and reading or restoring the current Session.
 */
package com.belbetec.base.session

import com.belbetec.base.api.model.OTPLoginResponse
import com.belbetec.base.api.model.PaymentAccountResponse
import com.belbetec.base.api.model.PinAuthResponse
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.PlayerResponse

interface SessionManager {
    fun logInOTP(loginModel: OTPLoginResponse)
    fun logInPin(pinCode: PinAuthResponse)
    fun refreshToken(loginModel: PlayerLoginResponse)
    fun logInUser(loginModel: PlayerLoginResponse)
    /**
     * This overload logs in from a player profile rather than from a login response.
     */
    fun logInUser(user: PlayerResponse)
    fun updateProfile(data: PlayerResponse)
    fun updatePaymentAccount(paymentAccount: PaymentAccountResponse)
    fun logOut()
    /**
     * Nullable, since there may be no current session.
     */
    fun getSession(): Session?
    fun restoreSession(): Boolean
}
