/*
 * Stores the fetched payment account in the session, then reloads banners with loadBanners.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.auth.api.model.PaymentAccountResponse

suspend fun GameConfigDataSource.updatePaymentAccountAndLoadBanners(response: PaymentAccountResponse) {
    sessionManager.updatePaymentAccount(response)
    loadBanners()
}
