/*
 * Fetches the payment account for the player login flow through the repository's api.
 */
package com.belbetec.base.api

import com.belbetec.base.api.model.PaymentAccountResponse
import retrofit2.Response

internal class LoginPlayerPaymentAccount(private val repository: ApiRepositoryImpl) {

    suspend operator fun invoke(): Response<PaymentAccountResponse> =
        repository.api.getPaymentAccountAsync()

}
