/*
 * Draws the single top-bet entry of a bet-details list: the bet wrapped by a TopBet item is shown
 * as a details card, followed by an 8 dp gap.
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
import kotlin.jvm.functions.Function3

@Suppress("FunctionName")
internal class BingoBetDetailsTopBetContent(
    private val item: BingoBetItem,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * item must be a TopBet, or the first cast throws ClassCastException. No index parameter is
     * taken because this content stands for one fixed entry rather than a run of indexed rows.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The top bet is always shown as a single card: "1 of 1"
        BingoItemDetailsCard(
            (item as BingoBetItem.TopBet).bet.card,
            (item as BingoBetItem.TopBet).bet.wager,
            (item as BingoBetItem.TopBet).bet.currency,
            1,
            1
        )

        // Matches the 8 dp gap placed after each regular bet card, so spacing stays even.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}
