/*
 * Keeps the in-memory Session in step with the copy stored in preferences. Each login, token
 * refresh, profile update or payment-account update writes fields on the shared session object.
 * Most of them then persist the whole object, which also turns Firebase in-app messages on or off
 * by session validity. restoreSession copies a valid stored session back into memory. logOut
 * clears stored wagers and the stored session, then resets the token, profile and balance fields.
 */
package app.business.session

import app.business.datasource.wager.WagersDataSource
import app.business.preferences.PreferencesManager

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.belbetec.auth.api.model.OTPLoginResponse
import com.belbetec.auth.api.model.PaymentAccountResponse
import com.belbetec.auth.api.model.PinAuthResponse
import com.belbetec.common.api.model.PlayerLoginResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.session.isValid

class SessionManagerImpl(
    override val session: Session,
    private val preferencesManager: PreferencesManager,
    private val wagersDataSource: WagersDataSource
) : SessionManager {

    /**
     * Returns true when the stored session passes isValid. The null check is still needed because
     * isValid is called on the nullable stored value. pinToken is not copied, so it is not carried
     * across a restore.
     */
    override fun restoreSession(): Boolean {
        return with(preferencesManager.session) {
            if (isValid()) {
                if (this != null) {
                    session.authToken = authToken
                    session.refreshToken = refreshToken
                    session.otpAuthToken = otpAuthToken
                    session.profile = profile
                    session.balanceDetails = balanceDetails
                    session.balance = balance
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Stores the current session object, then suppresses in-app messages whenever that session is
     * not valid, so messages show only while it is valid.
     */
    private fun saveSession() {
        preferencesManager.run {
            session = this@SessionManagerImpl.session
        }
        FirebaseInAppMessaging.getInstance()
            .setMessagesSuppressed(!session.isValid())
    }

    private fun clearSession() {
        preferencesManager.run {
            session = null
        }
        FirebaseInAppMessaging.getInstance()
            .setMessagesSuppressed(true)
    }

    override fun logInUser(loginModel: PlayerLoginResponse) {
        session.authToken = loginModel.tokens.accessToken
        session.refreshToken = loginModel.tokens.refreshToken
        session.profile = loginModel.user
        saveSession()
    }

    override fun logInUser(user: PlayerResponse) {
        session.profile = user
        saveSession()
    }

    override fun logInOTP(loginModel: OTPLoginResponse) {
        session.otpAuthToken = loginModel.tokens.otpToken
        saveSession()
    }

    /**
     * The pin token is kept in memory only, because unlike the other login calls this one does not
     * call saveSession.
     */
    override fun logInPin(pinCode: PinAuthResponse) {
        session.pinToken = pinCode.tokens.pinToken
    }

    override fun updateProfile(data: PlayerResponse) {
        session.profile = data
        saveSession()
    }

    override fun refreshToken(loginModel: PlayerLoginResponse) {
        session.authToken = loginModel.tokens.accessToken
        session.refreshToken = loginModel.tokens.refreshToken
        saveSession()
    }

    /**
     * Wagers and the stored session are cleared before the in-memory fields are reset.
     * clearSession suppresses in-app messages whatever the session held.
     */
    override fun logOut() {
        wagersDataSource.clearWagers()
        clearSession()
        with(session) {
            authToken = null
            refreshToken = null
            otpAuthToken = null
            balance = null
            balanceDetails = null
            profile = null
            pinToken = null
        }
    }

    override fun updatePaymentAccount(paymentAccount: PaymentAccountResponse) {
        with(session) {
            balance = paymentAccount.balance
            balanceDetails = paymentAccount.balanceDetails
        }
        saveSession()
    }
}
