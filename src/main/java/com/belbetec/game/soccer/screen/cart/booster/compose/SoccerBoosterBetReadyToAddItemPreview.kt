/*
 * Renders SoccerBoosterBetReadyToAddItemView for a bet that has no number yet. The
 * SoccerBoosterCartItem.ReadyToAddBet wraps only a SoccerBoosterBet, unlike the Number and Numbers
 * items, which also carry number bets. The view receives this item, a null argument and one empty
 * lambda.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import java.math.BigDecimal
import java.util.Date

/**
 * No parameters are allowed on a preview, so the bet is built inline.
 */
@Preview
@Composable
fun SoccerBoosterBetReadyToAddItemPreview() {
    // The empty lambda fills the view's callback, so tapping in the preview has no effect. The
    // odd's twelfth argument is BigDecimal.TEN here, while the Number previews pass null in that
    // slot.
    SoccerBoosterBetReadyToAddItemView(
        SoccerBoosterCartItem.ReadyToAddBet(
            SoccerBoosterBet(
                -1L,
                SportOddResponse(
                    1L, null, "Player Name", null, null, null,
                    Market.THREE_WAY_RESULT_SECOND_HALF, null,
                    BigDecimal.TEN, BigDecimal.TEN, true, BigDecimal.TEN, false, 1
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
            )
        ),
        null,
        {}
    )
}
