/*
 * Renders one lazy-list item: a full-width card with a combination header row, then one
 * DominoesBetDetailsItem per bet in list order. The class is itself the item's content lambda, so
 * an instance can be passed wherever a LazyItemScope content block is expected. Colors and bets
 * are captured at construction and read on each composition. Only the header's head text color
 * comes from the supplied colors, and every other color is a fixed literal.
 */
package com.belbetec.game.dominos.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.bet.BetCombinationHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.game.dominos.model.DominoesBetItem

// Header and bet items column
internal class BetDetailsHeaderAndItemsContent(
    private val colors: BetDetailsBottomSheetColors,
    private val bets: List<DominoesBetItem.BetDetails>,
) : @Composable LazyItemScope.() -> Unit {
    /**
     * Nothing is remembered here, so each composition rebuilds the card entirely from the
     * constructor fields.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Modifier order matters: the outer horizontal padding insets the card before the rounded
        // background is drawn, and the inner 16.dp padding then spaces the content inside it;
        // swapping them would paint the background out to the edges.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(
                        color = Color(
                            0xFF292A2A
                        ),
                        shape = RoundedCornerShape(
                            8.dp
                        ),
                    ).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn once above the rows, even when bets is empty.
            BetCombinationHeader(
                rowBackgroundColor = Color(
                    0xFFEBFFE7
                ),
                headTextColor = colors.moneyLabelColor,
                textColor =
                    Color(0xFF393939),
            )
            // Each bet becomes one row, with its type passed as the combination; an empty list
            // leaves only the header in the card.
            bets.forEach { bet ->
                DominoesBetDetailsItem(
                    combination = bet.type,
                    wager = bet.wager,
                    multiplier = bet.multiplier,
                    prize = bet.prize,
                    currency = bet.currency,
                    primaryTextColor =
                        Color(
                            0xFFEBFFE7
                        ),
                    combinationLabelColor =
                        Color(
                            0xFF4AD587
                        ),
                )
            }
        }
    }
}
