/*
 * Shows SoccerBoosterMyBetItemCurrentComposable inside MBAppTheme with one SGD ticket and three
 * bets. Two bets carry a booster selection, a booster value and a possible win, and both are
 * straight selections. The third has every nullable field null and isStraightSelection false, so
 * one preview shows filled rows next to an empty one. The currency appears twice: as Currency.SGD
 * on the ticket and as a CurrencyViewCurrency with code "SGD" for display.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.Currency
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.model.Prize
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.lottery.model.LotoBoosterSelection
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails

/**
 * Kotlin's @[...] syntax applies both annotations at once; showBackground draws a background
 * behind the rendered item.
 */
@[Preview(showBackground = true) Composable]
/**
 * Functions named Preview also sit in the booster past and solo current packages; they are top
 * level in different packages, so the names do not clash.
 */
fun Preview() {
    MBAppTheme {
        // serialNumber is assigned through apply after construction, on the same instance handed
        // over as ticket. The first possible win, 99999990.0, has eight digits before the decimal
        // point, against four for the second, 1234.56.
        SoccerBoosterMyBetItemCurrentComposable(
            ticket = SoccerBoosterCheckoutDetails(
                currency = Currency.SGD,
                items = listOf()
            ).apply { serialNumber = "SST123456789" },
            bets = listOf(
                SoccerMyPastBoosterBet(
                    boosterSelection = LotoBoosterSelection.Booster("Fireball", emptyList(), emptyList()),
                    boosterValue = 3.14,
                    possibleWin = Prize(
                        value = 99999990.0,
                        currency = Currency.SGD
                    ),
                    isStraightSelection = true
                ),
                SoccerMyPastBoosterBet(
                    boosterSelection = LotoBoosterSelection.Booster("Sunshine", emptyList(), emptyList()),
                    boosterValue = 6.28,
                    possibleWin = Prize(
                        value = 1234.56,
                        currency = Currency.SGD
                    ),
                    isStraightSelection = true
                ),
                SoccerMyPastBoosterBet(
                    boosterSelection = null,
                    boosterValue = null,
                    possibleWin = null,
                    isStraightSelection = false,
                ),
            ),
            currency = CurrencyViewCurrency(
                code = "SGD",
                name = "Singapore Dollar"
            )
        )
    }
}
