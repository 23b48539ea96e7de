/*
 * Draws a bingo card as a white rounded card holding a coloured five-letter heading above a grid
 * of number cells, with a row of prize chips laid over its lower edge. Two public overloads map
 * either a bet-details card or a game card into cells, an emoji and WinningCombinationUI values,
 * then call the shared overload. That overload measures the space it is given to choose the cells'
 * width-to-height ratio and passes it to the private grid composable. It then adds one chip for
 * each combination that carries a prize.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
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

import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.api.model.bingo.WinningCombinationUI
import com.belbetec.design.R
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.WinningCombination
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import com.belbetec.playerapp.base.api.model.bingo.BingoGameCardSize

import java.math.BigDecimal

import kotlin.math.max

@Composable
fun BingoGameCard(
    modifier: Modifier = Modifier,
    bingoCard: BingoBetDetailsUI.BingoCard,
    size: BingoGameCardSize = BingoGameCardSize.LARGE,
) {
    // Each combination's colour and prize are copied as they are, so a combination with a null
    // prize gets no chip later.
    BingoGameCard(
        modifier = modifier,
        bingoCells = bingoCard.cells,
        emoji = bingoCard.emoji,
        winningCombinations = bingoCard.winningCombinations.map {
            WinningCombinationUI(
                color = it.color,
                prize = it.prize
            )
        },
        cardSize = size
    )
}

@Composable
fun BingoGameCard(
    modifier: Modifier = Modifier,
    bingoCard: BingoCard,
    size: BingoGameCardSize = BingoGameCardSize.LARGE,
) {
    // Here the prize is derived rather than read: a wager of 2 with a multiplier of 5 gives a chip
    // showing the formatted 10, so every combination from this model gets a chip.
    BingoGameCard(
        modifier = modifier,
        bingoCells = bingoCard.cells,
        emoji = bingoCard.emoji,
        winningCombinations = bingoCard.winningCombinations.map {
            WinningCombinationUI(
                color = it.color,
                prize = (it.wager * it.multiplier)
            )
        },
        cardSize = size,
    )
}

@Composable
fun BingoGameCard(
    modifier: Modifier = Modifier,
    bingoCells: List<BingoCell>,
    emoji: String,
    winningCombinations: List<WinningCombinationUI>,
    cardSize: BingoGameCardSize,
) {
   val itemHeightScale       = 1.3f // Минимальное отношение ширины ячейки к её высоте
   val verticalMargins       = 44.dp
   val spaceByWidth          = 40.dp
    val paddingBottom         = 16.dp
    BoxWithConstraints(
        modifier = modifier
            .padding(
                start  = 0.dp,
                top    = 0.dp,
                end    = 0.dp,
                bottom = paddingBottom
            ),
        propagateMinConstraints = false
    ) {
        // The width minus 40dp is split into five equal columns, for example 360dp gives 320dp and
        // cells 64dp wide.
        val availableWidth  = maxWidth - spaceByWidth
        val itemWidth       = (availableWidth / 5)
        // Heading letters share the row equally at a 2.6 aspect ratio, so their height is about
        // the cell width divided by 2.6, close to 0.385 of it; that strip is removed from the
        // height left for the grid. With 400dp of height and 64dp cells: 400 - 44 - 24.64 =
        // 331.36dp.
        val availableHeight = maxHeight - verticalMargins - (itemWidth * 0.385f)
        // The result is width over height per cell and feeds aspectRatio, not a size. In the
        // example 64 / (331.36 / 5) ≈ 0.97, raised to the 1.3 floor; with only 250dp of height, 64
        // / 36.27 ≈ 1.76, so cells get flatter. An unbounded height gives infinity, a ratio of 0
        // and so the floor.
        val itemHeight      = max(itemWidth / ((availableHeight) / 5), itemHeightScale)

        val cellShape             = RoundedCornerShape(8.dp)
        // The same 4dp elevation in every state keeps the card still when touched or dragged.
        val cellElevation         = CardDefaults.elevatedCardElevation(
            defaultElevation   = 4.dp,
            pressedElevation   = 4.dp,
            draggedElevation   = 4.dp
        )
        // Only the container colour is replaced; the other colours keep the theme defaults from
        // cardColors().
        val cellColor = CardDefaults.cardColors().copy(containerColor = Color.White)

        // The card's height comes from its content, so the grid's aspect ratio sets how tall it
        // gets.
        Card(
            modifier  = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape     = cellShape,
            colors    = cellColor,
            elevation = cellElevation
        ) {
            BingoGameCardContent(bingoCells, itemHeight, emoji)
        }

        // The chip row sits at the bottom of the same box as the card and is pushed 10dp down,
        // into the 16dp bottom padding, so the chips straddle the card's edge.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset(y = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(
                space     = 4.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Combinations whose prize is null are skipped, so fewer chips than combinations can
            // appear.
            winningCombinations.forEach { winning ->
                winning.prize?.let { prize ->
                    item {
                        // The prize is passed on already unwrapped, which lets the chip take a
                        // non-null BigDecimal.
                        WinningCombinationItem(
                            winning = winning,
                            prize = prize
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CardTitleLetter(
    modifier: Modifier,
    color: Color,
    text: String,
) {
    val cornerRadius  = 4.dp // Радиус скругления фона буквы
    val borderRadius  = RoundedCornerShape(cornerRadius)
    val fontSize      = 14.sp // Размер шрифта буквы
    val aspectRatio   = 2.6f
    val backgroundAlpha = 0.2f // Прозрачность фона
    Box(
        modifier = modifier
            .aspectRatio(aspectRatio) // Пропорции: 2.6 (широкая и плоская)
            .background(color.copy(alpha = backgroundAlpha), borderRadius),
        contentAlignment = Alignment.Center
    ) {
        // The letter is drawn in the full colour over a 20 percent alpha fill of that same colour.
        Text(
            text      = text,
            color     = color,
            textAlign = TextAlign.Center,
            style     = TextStyle(
                fontSize   = fontSize,
                fontFamily = FontFamily(
                    Font(
                        resId       = R.font.space_grotesk_bold
                    )
                )
            )
        )
    }
}

/**
 * The card's face: the B I N G O heading, then the 5x5 cells, each [itemHeight] times wider than
 * tall; drawn numbers are marked, and the free centre cell shows the card's emoji.
 */
@Composable
private fun BingoGameCardContent(
    bingoCells: List<BingoCell>,
    itemHeight: Float,
    emoji: String,
) {
    Column(
        modifier = Modifier.padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
            // Equal weights give each letter a fifth of the row, matching the five grid columns
            // below.
            CardTitleLetter(Modifier.weight(1f), mainBingoTheme.blue, "B")
            CardTitleLetter(Modifier.weight(1f), mainBingoTheme.purple, "I")
            CardTitleLetter(Modifier.weight(1f), mainBingoTheme.orange, "N")
            CardTitleLetter(Modifier.weight(1f), mainBingoTheme.green, "G")
            CardTitleLetter(Modifier.weight(1f), mainBingoTheme.yellow, "O")
        }
        // Cells are laid out in list order, five per row; a count that is not a multiple of five
        // leaves a short last row whose weighted cells widen to fill it, for example 23 cells give
        // four rows of five and one of three.
        bingoCells.chunked(5).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                row.forEach { cell ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(itemHeight)
                            .background(
                                if (cell.selected) mainBingoTheme.selectedCell else mainBingoTheme.unselectedCell,
                                RoundedCornerShape(4.dp)
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = cell.number?.toString() ?: emoji,
                            color = if (cell.selected) Color.White else Color(0xFF525252),
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.satoshi_medium))),
                        )
                    }
                }
            }
        }
    }
}

/** A chip in the combination's colour with the prize it won. */
@Composable
private fun WinningCombinationItem(
    winning: WinningCombinationUI,
    prize: BigDecimal,
) {
    // The chip is only as wide as its text plus 8dp on each side, so chip widths vary with the
    // prize.
    Box(
        modifier = Modifier
            .background(winning.color, RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = prize.toMoneyFormat(),
            color = Color.White,
            style = TextStyle(fontSize = 12.sp, fontFamily = FontFamily(Font(R.font.satoshi_medium))),
        )
    }
}
