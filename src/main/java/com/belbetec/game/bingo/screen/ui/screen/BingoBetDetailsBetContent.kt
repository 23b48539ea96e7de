/*
 * Draws one bet row inside a bet-details list: the element at the given index is shown as a
 * details card, numbered within its parent MyBet, and is followed by an 8 dp gap.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetec.game.bingo.screen.model.BingoBetItem

import kotlin.Unit
import kotlin.jvm.functions.Function4

@Suppress("FunctionName")
class BingoBetDetailsBetContent(
    private val items: List<Any?>,
    private val item: BingoBetItem,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Position is indexOf(bet) + 1 among the MyBet's bets: for the second of three bets the card
     * gets total 3 and position 2. Because indexOf matches by equality, equal duplicate bets all
     * get the first match's position.
     */
    override fun invoke(
        scope: LazyItemScope, index: Int, composer: Composer, changed: Int
    ) {
        // items[index] must be a Bet and item must be a MyBet, otherwise these casts throw
        // ClassCastException.
        val bet = items[index] as BingoBetItem.Bet
        // Card position is shown as "n of total" within the bet
        BingoItemDetailsCard(
            bet.card,
            bet.wager,
            bet.currency,
            (item as BingoBetItem.MyBet).bets.size,
            (item as BingoBetItem.MyBet).bets.indexOf(bet) + 1
        )

        // Keeps consecutive bet cards 8 dp apart.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}
