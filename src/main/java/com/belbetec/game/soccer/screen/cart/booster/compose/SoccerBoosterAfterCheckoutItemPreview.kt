/*
 * Renders SoccerBoosterAfterCheckoutItemView in the Compose preview pane with fixed data, so the
 * after-checkout cart row can be inspected without a running cart. The item is a
 * SoccerBoosterCartItem.AfterCheckout that pairs a SoccerBoosterBet with a
 * SoccerBoosterCheckoutInfoBet whose bet status and checkout status are both ACCEPTED. Alongside
 * it go a BorletteConfigHolder with multipliers 1, 2 and 3, a null argument and an HTG currency.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import java.math.BigDecimal
import java.util.Date

/**
 * Preview functions take no parameters, so every value the view needs is built inline below.
 */
@Preview
@Composable
fun SoccerBoosterAfterCheckoutItemPreview() {
    // Arguments are positional, so their order must follow the view's parameter list. Date() reads
    // the clock on each render, so any date text changes between renders. The three multipliers
    // differ, so wherever the view shows one, the value reveals which one it read.
    SoccerBoosterAfterCheckoutItemView(
        SoccerBoosterCartItem.AfterCheckout(
            SoccerBoosterBet(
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
            SoccerBoosterCheckoutInfoBet(
                1L,
                1L,
                "55",
                BigDecimal.TEN,
                "uuid",
                SoccerBoosterCheckoutInfoBet.CheckoutInfo(
                    null,
                    SoccerCheckoutBetStatus.ACCEPTED,
                    null,
                    SoccerCheckoutStatus.ACCEPTED,
                    null
                ),
                true,
                1,
                1L
            )
        ),
        BorletteConfigHolder(
            multiplier1 = BigDecimal.valueOf(1L),
            multiplier2 = BigDecimal.valueOf(2L),
            multiplier3 = BigDecimal.valueOf(3L),
        ),
        null,
        CurrencyViewCurrency.Currency(currency = "HTG")
    )
}
