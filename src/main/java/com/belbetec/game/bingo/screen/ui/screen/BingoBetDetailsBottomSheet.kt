/*
 * Fills the shared bet-details sheet from a bingo bet item. It first derives three things: the
 * list of bets (all of a my-bet, or the single bet of a top bet), the header's wager and prize,
 * and the currency. It then shows BetDetailsHeader followed by one BingoItemDetailsCard per bet,
 * separated by spacers.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.bet.BetDetailsHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.game.bingo.screen.model.BingoBetItem

/**
 * The details of a bet of the my-bets or top-bets list: its wager and prize, then each of its
 * cards ("n of total"). A group header has no details.
 */
@Composable
fun BingoBetDetailsBottomSheet(
    betItem: BingoBetItem,
    @DrawableRes placeholderResId: Int,
    paddingValues: PaddingValues,
    onDismiss: () -> Unit,
) {
    // A GroupHeader returns before anything is emitted. This is what lets the two branches below
    // treat every non-MyBet item as a TopBet.
    val bets = when (betItem) {
        is BingoBetItem.MyBet -> betItem.bets
        is BingoBetItem.TopBet -> listOf(betItem.bet)
        is BingoBetItem.GroupHeader -> return
    }
    // Only a TopBet can reach the else branch, because GroupHeader has already returned.
    val (wager, prize) = when (betItem) {
        is BingoBetItem.MyBet -> betItem.wager to betItem.prize
        else -> (betItem as BingoBetItem.TopBet).wager to betItem.prize
    }
    // A my-bet takes the currency of the item itself, while a top bet takes the currency of its
    // single bet.
    val currency = if (betItem is BingoBetItem.MyBet) betItem.currency else (betItem as BingoBetItem.TopBet).bet.currency
    BetDetailsBottomSheet(
        paddingValues = paddingValues,
        onDismissRequest = onDismiss,
        headerContent = {
            BetDetailsHeader(
                amount = wager,
                secondAmount = prize,
                backgroundColor = Color(0xFF323792),
                valueColor = Color(0xFFFBF8FF),
                labelColor = Color(0xFFBFC2FF),
                currency = currency,
            )
        },
    ) {
        // Each card passes its 1-based position and the total count. For the third of four bets,
        // that is 4 and 3, shown as "3/4". Because indexOf finds the first equal element, two
        // equal bets would both show the same position.
        items(bets) { bet ->
            BingoItemDetailsCard(bet.card, bet.wager, bet.currency, bets.size, bets.indexOf(bet) + 1)
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
