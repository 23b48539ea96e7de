/*
 * An IDE preview of BingoGameCard: one card at the start of a padded, full-width row. The card is
 * filled with 25 generated cells and 10 randomly built winning combinations, so the layout can be
 * checked without a running game. Because the combinations use random values, each render of the
 * preview can look different.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.api.model.bingo.WinningCombinationUI
import com.belbetec.design.R
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.WinningCombination
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import com.belbetec.playerapp.base.api.model.bingo.BingoGameCardSize

import java.math.BigDecimal

import kotlin.math.max

@Preview
@Composable
fun BingoGameCardPreview() {
    // The row is full width with start and top alignment, so the card keeps its own size instead
    // of being centred or stretched.
    Row(
        modifier              = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment     = Alignment.Top,
    ) {
        BingoGameCard(
            bingoCard = BingoCard(
                id      = "1",
                cells   = buildList<BingoCell> {
                                         // Twenty-five cells, indexed 0 to 24, with each index
                                         // used as the cell's number.
                                         repeat(25) {
                                                            add(
                                                                when {
                                                                                 // Odd indices (1, 3, 5, …) pass true as the second
                                                                                 // argument. Since 12 is even, it falls through to
                                                                                 // the next branch.
                                                                                 it % 2 == 1 -> BingoCell(it, true)
                                                                                 // Index 12, the middle of the 25, is built with a
                                                                                 // null number. Every other even index keeps its own
                                                                                 // number.
                                                                                 it == 12 -> BingoCell(null)
                                                                                 else -> BingoCell(it)
                                                                            }
                                                              )
                                                    }
                          },
                win     = true,
                autoPlay = false,
                autoBuy  = false,
                winningCombinations = buildList<WinningCombination> {
                                                                    // Ten combinations are built with positional
                                                                    // arguments: a random entry of
                                                                    // BingoWinningCombinationType (repeats are
                                                                    // possible), a random 0–100 BigDecimal, a random
                                                                    // 0–100 Int, BigDecimal.TEN and one fixed colour for
                                                                    // all.
                                                                    repeat(10) {
                                                                                 add(
                                                                                        WinningCombination(
                                                                                            BingoWinningCombinationType.entries.random(),
                                                                                            BigDecimal.valueOf((0..100).random().toLong()),
                                                                                            (0..100).random(),
                                                                                            BigDecimal.TEN,
                                                                                            Color(0xFFFF2884)
                                                                                    )
                                                                              )
                                                                }

                                                    }
            )
        )
    }
}
