/*
 * Formats a nullable amount as floored money, giving "0" for null.
 */
package com.belbetec.screen.tab.balance.compose

import com.belbetec.base.util.toMoneyFlooredFormat
import java.math.BigDecimal

internal fun BigDecimal?.moneyOrZeroFormatted() = this?.toMoneyFlooredFormat() ?: "0"
