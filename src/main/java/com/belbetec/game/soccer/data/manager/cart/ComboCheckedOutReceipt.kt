/*
 * Pairs an optional insurance amount with the bet IDs one combo checkout receipt covers.
 */
package com.belbetec.game.soccer.data.manager.cart

import java.math.BigDecimal

data class ComboCheckedOutReceipt(
    val insuranceAmount: BigDecimal?,
    val betIdsInReceipt: List<Long>,
)
