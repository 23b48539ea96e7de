/*
 * Models the rows of a HiLo odds list as a closed set of two kinds.
 */
package com.belbetec.game.hilo.model

import androidx.annotation.StringRes
import java.math.BigDecimal

sealed class HiLoOddsItem {
    /**
     * Either odds value may be null, unlike a side bet's.
     */
    data class HiLoNumberItem(
        val lowOdds: BigDecimal?,
        val highOdds: BigDecimal?,
        val label: String
    ) : HiLoOddsItem()

    data class HiLoSideBetItem(
        val odds: BigDecimal,
        @StringRes val stringResource: Int
    ) : HiLoOddsItem()
}
