package com.belbetec.base.api

import com.belbetec.base.api.model.BannerResponse
import com.belbetec.base.api.model.CheckoutDetailsResponse
import com.belbetec.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.base.api.model.PaymentAccountResponse
import com.belbetec.base.api.model.PlayerLoginResponse
import com.belbetec.base.api.model.RemittanceRequest
import com.belbetec.base.api.model.RemittanceResponse
import com.belbetec.base.api.model.SignUpRequest
import com.belbetec.base.api.model.TransactionsResponse
import com.belbetec.base.session.SessionManager
import java.math.BigDecimal

class ApiRepositoryImpl(
    private val api: BelbeTecApi,
    private val sessionManager: SessionManager
) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getSimilarTransactions(transactionId: Long): ApiResult<TransactionsResponse> {
        return runApiCall {
            // Fixed page: skip 0, count 2 asks for the first two similar transactions.
            val skip = 0
            val count = 2
            api.getSimilarTransactionsAsync(transactionId, skip, count)
        }
    }

    override suspend fun requestOTPForSignUp(phoneNumber: String): ApiResult<Unit> {
        return runApiCall { api.requestOTPForSignUpAsync(phoneNumber) }
    }

    override suspend fun getPaymentAccount(): ApiResult<PaymentAccountResponse> {
        return runApiCall { api.getPaymentAccountAsync() }
    }

    override suspend fun signUp(recaptchaToken: String, signUpRequest: SignUpRequest): ApiResult<PlayerLoginResponse> {
        // Sign-up errors are returned as they are, without logging in or fetching the payment
        // account.
        val result = runApiCall { api.signUpPlayerAsync(recaptchaToken, signUpRequest) }
        if (result is ApiResult.Success) {
            sessionManager.logInUser(result.data)

            // The user is logged in before this fetch. If it fails, the failure is dropped: the
            // session keeps no payment account and sign-up still returns success.
            val paymentAccountDetails = runApiCall { api.getPaymentAccountAsync() }
            if (paymentAccountDetails is ApiResult.Success) sessionManager.updatePaymentAccount(paymentAccountDetails.data)

        }
        // Returns only the sign-up result, whatever the payment account fetch did.
        return result
    }

    override suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long): ApiResult<CheckoutHistoryDetailsResponse> {
        return runApiCall { api.getCheckoutHistoryByWinTransactionIdAsync(transactionId) }
    }

    override suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long): ApiResult<CheckoutDetailsResponse> {
        return runApiCall { api.getCheckoutHistoryByBetTransactionIdAsync(transactionId) }
    }

    override suspend fun requestRemittance(amount: BigDecimal): ApiResult<RemittanceResponse> {
        return runApiCall {
            // With no profile in the session, the request is still sent, with user id 0.
            api.requestRemittanceAsync(
                RemittanceRequest(
                    amount,
                    sessionManager.getSession().profile?.userId ?: 0L
                )
            )
        }
    }

    override suspend fun getBanners(isActive: Boolean): ApiResult<List<BannerResponse>> {
        return runApiCall { api.getBannersAsync(isActive) }
    }

    override suspend fun requestMonCash(amount: BigDecimal): ApiResult<RemittanceResponse> {
        return runApiCall {
            // Same request shape and user id fallback as requestRemittance, with 0 used when there
            // is no profile.
            api.requestMonCashAsync(
                RemittanceRequest(
                    amount,
                    sessionManager.getSession().profile?.userId ?: 0L
                )
            )
        }
    }
}
