/*
 * Renders SoccerBoosterNumberEnterCompose, the number entry for an expanded bet, using named
 * arguments. The bet is a SoccerBoosterBet with a null final odd field, and all three multipliers
 * are ONE. Amounts are in Points, and the change and confirm callbacks are empty lambdas.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import java.math.BigDecimal
import java.util.Date

/**
 * Takes no parameters, as a preview must; the expanded bet and callbacks are fixed below.
 */
@Preview
@Composable
fun SoccerBoosterNumberEnterExpandedItemPreview() {
    // Named arguments make this call hold even if the composable's parameter order changes, but
    // each name must match the signature. The empty onBetNumberChanged and onBetNumberConfirmed
    // lambdas mean typing or confirming in the preview changes nothing.
    SoccerBoosterNumberEnterCompose(
        expandedItem = SoccerBoosterBet(
            -1L,
            SportOddResponse(
                1L, null, "Player Name", null, null, null,
                Market.THREE_WAY_RESULT_SECOND_HALF, null,
                BigDecimal.TEN, BigDecimal.TEN, true, BigDecimal.TEN, false, null
            ),
            1,
            "Hello World - Title",
            "Hello World - Cart Title",
            BigDecimal.valueOf(10.0),
            "Hello World - Group Title",
            "Team Home",
            "Team Away",
            Date(),
            BigDecimal.TEN,
            1,
            Sport.Football.value
        ),
        currency = CurrencyViewCurrency.Points,
        borletteConfigHolder = BorletteConfigHolder(
            multiplier1 = BigDecimal.ONE,
            multiplier2 = BigDecimal.ONE,
            multiplier3 = BigDecimal.ONE,
        ),
        onBetNumberChanged = {},
        onBetNumberConfirmed = {},
    )
}
