package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.util.generateId
import com.belbetec.game.bingo.screen.model.BingoCard

internal object BingoPreGameCardLambdas {
    /**
     * The 25 numbers are drawn from 1..75 without remember, so they change whenever this lambda
     * recomposes. The selected variant is fixed at 80 dp wide.
     */
    internal var selectedCardPreview: @Composable () -> Unit =
        {
            val modifier = Modifier.width(80.dp)
            BingoPreGameCardSelected(
                modifier,
                BingoCard(
                    generateId(),
                    // The centre cell (index 12) is the free space without a number.
                    (0 until 25).map { index ->
                        if (index == 12) BingoCell(null) else BingoCell((1..75).random())
                    },
                    true,
                    false,
                    true,
                ),
            )
        }

    /**
     * Builds the same random card as selectedCardPreview but passes a plain Modifier, so no width is set
     * here.
     */
    internal var cardPreview: @Composable () -> Unit =
        {
            val bingoCard = BingoCard(
                generateId(),
                // The centre cell (index 12) is the free space without a number.
                (0 until 25).map { index ->
                    if (index == 12) BingoCell(null) else BingoCell((1..75).random())
                },
                true,
                false,
                true,
            )
            BingoPreGameCard(Modifier, bingoCard)
        }
}
