/*
 * Wraps every argument of DominoesBetDetailsSheetBody in an object that can be called as a
 * (Composer, Int) -> Unit function. The fields are fixed at construction. Each invocation forwards
 * them, together with the composer and changed value it receives, straight to
 * DominoesBetDetailsSheetBody.
 */
package com.belbetec.game.dominos.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.playerapp.base.api.model.dominos.TileUIData
import java.math.BigDecimal

/**
 * Holds the sheet body's inputs as public read-only properties; the three index values are passed
 * on as given, with no range check here.
 */
class DominoesBetDetailsSheetBodyLambda(
    val padding: PaddingValues,
    val title: String,
    val colors: BetDetailsBottomSheetColors,
    val onClick: () -> Unit,
    val count: Int,
    val subtitle: String,
    val wager: BigDecimal,
    val currency: CurrencyViewCurrency,
    val prize: BigDecimal,
    val bets: List<DominoesBetItem.BetDetails>,
    val tile: TileUIData,
    val defaultWinning: String,
    val firstIndex: Int,
    val secondIndex: Int,
    val thirdIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Argument names match the constructor fields one to one, so a new
        // DominoesBetDetailsSheetBody parameter also needs a field here.
        DominoesBetDetailsSheetBody(
            padding = padding,
            title = title,
            colors = colors,
            onClick = onClick,
            count = count,
            subtitle = subtitle,
            wager = wager,
            currency = currency,
            prize = prize,
            bets = bets,
            tile = tile,
            defaultWinning = defaultWinning,
            firstIndex = firstIndex,
            secondIndex = secondIndex,
            thirdIndex = thirdIndex,
            composer = composer,
            changed = changed,
        )
    }
}
