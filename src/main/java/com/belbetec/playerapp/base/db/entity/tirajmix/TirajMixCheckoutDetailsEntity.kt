/*
 * Summary of one checkout: amount, creation date and status are required, while both transaction
 * ids and the prize may be null.
 */
package com.belbetec.playerapp.base.db.entity.tirajmix

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import java.math.BigDecimal
import java.util.Date

data class TirajMixCheckoutDetailsEntity(
    val checkoutId: Long,
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
)
