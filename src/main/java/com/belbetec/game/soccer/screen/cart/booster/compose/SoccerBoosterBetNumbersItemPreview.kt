/*
 * Renders SoccerBoosterBetNumbersItemView, which takes a SoccerBoosterCartItem.Numbers holding one
 * bet and a list of number bets. The list here holds a single SoccerBoosterNumberBet for "55" with
 * amount 10. The view also gets multipliers 1, 2 and 3, a null argument, an HTG currency and two
 * empty callbacks.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import java.math.BigDecimal
import java.util.Date

/**
 * A preview function must take no parameters, so the sample data below is the only input the view
 * sees.
 */
@Preview
@Composable
fun SoccerBoosterBetNumbersItemPreview() {
    // The currency precedes the two lambdas in this call, the reverse of the Number view's order,
    // so copying arguments between the two previews needs reordering. With only one element in the
    // list, the preview shows the one-number case; more elements are needed to see how several
    // rows lay out.
    SoccerBoosterBetNumbersItemView(
        SoccerBoosterCartItem.Numbers(
            SoccerBoosterBet(
                -1L,
                SportOddResponse(
                    1L, null, "Player Name", null, null, null,
                    Market.THREE_WAY_RESULT_SECOND_HALF, null,
                    BigDecimal.TEN, BigDecimal.TEN, true, null, false, 1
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
            listOf(
                SoccerBoosterNumberBet(1L, 1L, "55", BigDecimal.TEN, true, 1L, 1)
            )
        ),
        BorletteConfigHolder(
            multiplier1 = BigDecimal.valueOf(1L),
            multiplier2 = BigDecimal.valueOf(2L),
            multiplier3 = BigDecimal.valueOf(3L),
        ),
        null,
        CurrencyViewCurrency.Currency(currency = "HTG"),
        {},
        {},
    )
}
