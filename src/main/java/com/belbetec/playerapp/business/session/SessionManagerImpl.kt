/*
 * Keeps one injected Session object as the live copy of tokens, profile and balance, and mirrors
 * changes to PreferencesManager. It also publishes the current access token through a StateFlow.
 * Login, refresh, profile and payment updates write fields into that object, then call
 * saveSession, which persists it and sets Firebase in-app message suppression from its validity.
 * Until restoreSession copies stored values in, the getters return whatever the injected object
 * already held. logOut empties both copies and clears the lottery cart.
 */
package com.belbetec.playerapp.business.session

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.belbetec.auth.api.model.OTPLoginResponse
import com.belbetec.auth.api.model.PaymentAccountResponse
import com.belbetec.auth.api.model.PinAuthResponse
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.isValid
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.game.lottery.datasource.wager.LotteryCartManager
import com.belbetec.screen.PreferencesManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Session manager to own and persist user session (auth tokens and user info).
 */
class SessionManagerImpl(
    private val session: Session,
    private val preferencesManager: PreferencesManager,
    private val wagersDataSource: LotteryCartManager
) :
    SessionManager {

    /**
     * Starts at null and changes only through the tryEmit calls below. On a MutableStateFlow these
     * always succeed, and emitting a token equal to the current one does not notify collectors.
     */
    private val _authTokenTokenFlow = MutableStateFlow<String?>(null)

    override val authTokenTokenFlow: StateFlow<String?> = _authTokenTokenFlow

    /**
     * Tries to restore session from storage, if can't return false
     */
    override fun restoreSession(): Boolean {
        // Validity is judged on the stored copy, not on the in-memory one.
        val storedSession = preferencesManager.session
        if (storedSession.isValid()) {
            // Only these six fields are copied. pinToken is left as the in-memory session already
            // holds it.
            if (storedSession != null) {
                session.authToken = storedSession.authToken
                session.refreshToken = storedSession.refreshToken
                session.otpAuthToken = storedSession.otpAuthToken
                session.profile = storedSession.profile
                session.balanceDetails = storedSession.balanceDetails
                session.balance = storedSession.balance
                // Emits after the fields are set, so a collector reacting to the token already
                // sees the restored profile and refresh token.
                _authTokenTokenFlow.tryEmit(storedSession.authToken)
            }

            return true
        }

        return false
    }

    private fun saveSession() {
        preferencesManager.session = session
        // After each save, suppression follows validity: a session that is not valid means
        // messages are suppressed.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(!session.isValid())
    }

    private fun clearSession() {
        preferencesManager.session = null
        // Always suppresses, unlike saveSession.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
    }

    override fun logInUser(loginModel: PlayerLoginResponse) {
        session.authToken = loginModel.tokens.accessToken
        session.refreshToken = loginModel.tokens.refreshToken
        // A missing pin token leaves any earlier one in place instead of clearing it.
        loginModel.tokens.pinToken?.let { session.pinToken = it }
        session.profile = loginModel.user
        _authTokenTokenFlow.tryEmit(loginModel.tokens.accessToken)

        saveSession()
    }

    override fun logInUser(user: PlayerResponse) {
        // Only the profile changes; the tokens and the flow stay as they are.
        session.profile = user

        saveSession()
    }

    override fun logInOTP(loginModel: OTPLoginResponse) {
        // Only the OTP token changes. The flow is not touched, because it tracks the access token
        // alone.
        session.otpAuthToken = loginModel.tokens.otpToken

        saveSession()
    }

    override fun logInPin(pinCode: PinAuthResponse) {
        // Updates memory only. The pin token reaches storage at the next call that runs
        // saveSession.
        session.pinToken = pinCode.tokens.pinToken
    }

    override fun updateProfile(data: PlayerResponse) {
        session.profile = data

        saveSession()
    }

    override fun refreshToken(user: PlayerLoginResponse) {
        // Uses the same token handling as the first logInUser but leaves the profile untouched.
        val newToken = user.tokens.accessToken
        val newRefreshToken = user.tokens.refreshToken
        session.authToken = newToken
        session.refreshToken = newRefreshToken
        user.tokens.pinToken?.let { session.pinToken = it }
        _authTokenTokenFlow.tryEmit(newToken)

        saveSession()
    }

    override fun logOut() {
        // The cart is cleared first, then storage, then the in-memory fields. Null is emitted
        // last, so collectors see a fully emptied session.
        wagersDataSource.clearWagers()

        clearSession()
        session.authToken = null
        session.refreshToken = null
        session.otpAuthToken = null
        session.balance = null
        session.balanceDetails = null
        session.profile = null
        session.pinToken = null
        _authTokenTokenFlow.tryEmit(null)
    }

    override fun updatePaymentAccount(paymentAccount: PaymentAccountResponse) {
        // Both balance fields come from the same response, so they stay consistent with each
        // other.
        session.balance = paymentAccount.balance
        session.balanceDetails = paymentAccount.balanceDetails
        saveSession()
    }

    override fun getAuthToken(): String? {
        return session.authToken
    }

    override fun getOtpAuthToken(): String? {
        return session.otpAuthToken
    }

    override fun getRefreshToken(): String? {
        return session.refreshToken
    }

    /**
     * Returns the shared mutable instance itself. Callers such as UserManagerImpl read live
     * values, and any field they change affects this manager.
     */
    override fun getSession() = session
}
