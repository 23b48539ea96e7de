package com.belbetec.base.api

import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.FeedbackRequest
import com.belbetec.base.api.model.ForgotPinRequest
import com.belbetec.base.api.model.InvitationCodeResponse
import com.belbetec.base.api.model.PinRecoveryContactResponse
import com.belbetec.base.api.model.PushServiceParamsRequest
import com.belbetec.base.api.model.RemittanceRequest
import com.belbetec.base.api.model.RemittanceResponse
import com.belbetec.base.api.model.ResetPinRequest
import com.belbetec.base.api.model.UserPushNotificationResponse
import com.belbetec.base.api.model.app.FeedbackSubject
import com.belbetec.base.session.SessionManager
import java.math.BigDecimal

/**
 * Each call forwards to BelbeTecApi inside runApiCall and returns its ApiResult. The session is
 * read only when building a remittance request.
 */
class ApiRepositoryImpl(
        private val sessionManager: SessionManager,
        private val api: BelbeTecApi)
    : ApiRepositoryBase(), ApiRepository {

    override suspend fun requestNupeye(amount: BigDecimal): ApiResult<RemittanceResponse> {
        // The profile is read inside the runApiCall block, so the user id comes from the session
        // as it is when the request is built, not from an earlier copy.
        return runApiCall {
            // Falls back to user id 0 when no profile is in the session
            api.requestNupeyeAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L))
        }
    }

    override suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse> =
            runApiCall {
                api.getRemittanceTransactionAsync(transactionId)
            }

    override suspend fun findInvitationCode(code: String): ApiResult<InvitationCodeResponse> =
            runApiCall {
                api.findInvitationCodeAsync(code)
            }

    override suspend fun getDrawConfig(): ApiResult<List<DrawConfigResponse>> =
            runApiCall {
                api.getDrawConfigAsync()
            }

    override suspend fun updatePushToken(token: String, appVersion: String): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                // The app version is sent with every token update, so the server always gets both
                // values together.
                val body = PushServiceParamsRequest(
                        pushNotificationToken = token,
                        version = appVersion)
                api.updatePushTokenAsync(body)
            }

    override suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                api.getPushNotificationsConfigAsync()
            }

    override suspend fun updatePushNotificationsStatus(enabled: Boolean): ApiResult<UserPushNotificationResponse> =
            runApiCall {
                api.updatePushNotificationsStatusAsync(enabled)
            }

    /**
     * No format or equality check is made here. Both PINs are sent exactly as given.
     */
    override suspend fun resetPIN(oldPin: String, newPin: String): ApiResult<Unit> =
            runApiCall {
                api.resetPINAsync(
                        ResetPinRequest(oldPin, newPin))
            }

    override suspend fun sendFeedback(email: String, message: String, subject: FeedbackSubject): ApiResult<Unit> =
            runApiCall {
                api.sendFeedbackAsync(FeedbackRequest(
                        email = email,
                        message = message,
                        subject = subject))
            }

    override suspend fun getRecoveryOptions(phoneNumber: String): ApiResult<List<PinRecoveryContactResponse>> =
            runApiCall {
                api.getRecoveryOptionsAsync(phoneNumber)
            }

    /**
     * The type is the same enum found on the options that getRecoveryOptions returns.
     */
    override suspend fun requestRecoveryPin(phoneNumber: String, type: PinRecoveryContactResponse.Type): ApiResult<Unit> =
            runApiCall {
                api.requestRecoveryPinAsync(ForgotPinRequest(
                        type = type,
                        phoneNumber = phoneNumber))
            }
}
