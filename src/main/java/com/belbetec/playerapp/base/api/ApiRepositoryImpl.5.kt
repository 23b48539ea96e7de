package com.belbetec.playerapp.base.api

import com.belbetec.auth.api.model.UserPushNotificationResponse
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.AppUpdateResponse
import com.belbetec.playerapp.base.api.model.FeedbackRequest
import com.belbetec.playerapp.base.api.model.RemittanceRequest
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.api.model.hilo.HiloPastGameResponse
import java.math.BigDecimal

/**
 * Each method wraps exactly one BelbeTecApi call in runApiCall and returns its ApiResult as is.
 * Nothing is cached, retried or reshaped here.
 */
class ApiRepositoryImpl(val api: BelbeTecApi) : ApiRepositoryBase(), ApiRepository {

    // Remittance requests carry the signed-in user's id, or 0 when no profile is loaded.
    override suspend fun requestNupeye(amount: BigDecimal, accountNumber: String): ApiResult<RemittanceResponse> =
        runApiCall { api.requestNupeyeAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L, accountNumber)) }

    /**
     * Builds the same RemittanceRequest as requestNupeye, with the same 0 fallback for a missing
     * profile. Only the endpoint differs between the two providers.
     */
    override suspend fun requestNatcash(amount: BigDecimal, accountNumber: String): ApiResult<RemittanceResponse> = runApiCall {
        api.requestNatcashAsync(RemittanceRequest(amount, sessionManager.session.profile?.userId ?: 0L, accountNumber))
    }

    /**
     * The transaction id is passed through without being checked, so an empty id still reaches the
     * API.
     */
    override suspend fun getRemittanceTransaction(transactionId: String): ApiResult<RemittanceResponse> =
        runApiCall { api.getRemittanceTransactionAsync(transactionId) }

    override suspend fun getPushNotificationsConfigAsync(): ApiResult<UserPushNotificationResponse> =
        runApiCall { api.getPushNotificationsConfigAsync() }

    override suspend fun updatePushNotificationsStatus(enabled: Boolean) : ApiResult<UserPushNotificationResponse> =
        runApiCall { api.updatePushNotificationsStatusAsync(enabled) }

    override suspend fun sendFeedback(email: String, message: String, subject: FeedbackSubject): ApiResult<Unit> =
        runApiCall { api.sendFeedbackAsync(FeedbackRequest(
            email = email,
            message = message,
            subject = subject
        )) }

    override suspend fun checkForUpdates(): ApiResult<AppUpdateResponse> = runApiCall {
        api.checkForUpdatesAsync()
    }

    override suspend fun getLotteries(): ApiResult<List<LotteryResponse>> = runApiCall { api.getLotteries() }

    override suspend fun getHiLoConfiguration(): ApiResult<HiLoConfigurationResponse> = runApiCall {
        api.getHiLoConfiguration()
    }

    /**
     * A null status is forwarded unchanged to the API rather than being replaced with a default
     * filter.
     */
    override suspend fun getHiLoPastGames(status: String?): ApiResult<List<HiloPastGameResponse>> = runApiCall {
        api.getHiLoPastGames(status)
    }

    override suspend fun getHiLoCheckoutDetails(id: String): ApiResult<HiLoCheckoutDetailsResponse> =
        runApiCall { api.getHiLoCheckoutDetails(id) }
}
