/*
 * Shows drawn bingo numbers as a 12-column grid of 24 slots, with the last drawn number drawn
 * large at the bottom end. All sizes come from the width measured by BoxWithConstraints. Each slot
 * shows the number at its index, or an empty ball.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetec.common.api.model.bingo.BingoNumber
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.belbetec.common.api.model.bingo.BingoType
import com.belbetec.design.component.grid.Grid

@Composable
internal fun BingoNumbersComponent(
    modifier: Modifier = Modifier,
    bingoNumbers: List<BingoNumber>
) {
    BoxWithConstraints(
        modifier = modifier.wrapContentHeight()
    ) {
        val rightPadding = 24.dp
        // Width available to the grid of 12 columns
        val gridWidth = remember { mutableStateOf((maxWidth * 0.866f - 22.dp) - rightPadding) }
        // Both values are remembered without keys, so they keep the first measured width. For
        // example, a maxWidth of 400dp gives a grid of 400 × 0.866 − 22 − 24 = 300.4dp and balls
        // of about 25dp.
        val itemSize = remember { mutableStateOf(gridWidth.value / 12) }
        // The row gap scales with ball size: a 25dp ball gives 25 × 0.3 + 2 = 9.5dp.
        val verticalArrangement = Arrangement.spacedBy(itemSize.value * 0.3f + 2.dp)
        val horizontalArrangement = Arrangement.spacedBy(2.dp)
        Grid(
            columns = 12,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            composableList = List(24) { index ->
                {
                    BingoNumberItem(bingoNumbers, index, itemSize)
                }
            }
        )
        Spacer(Modifier.width(rightPadding))
        // This is 14% of the width, so 400dp gives 56dp.
        val fontSize = maxWidth * 0.14f
        // With no drawn numbers, null is passed.
        BingoCurrentNumber(Modifier.align(Alignment.BottomEnd), fontSize, bingoNumbers.lastOrNull())
    }
}

@Composable
fun BingoNumbersComponentWithPadding() {
    // Sample data: the numbers 1 to 24, all of type B.
    BingoNumbersComponent(
        Modifier.fillMaxWidth().wrapContentHeight(),
        List(12 * 2) { BingoNumber(it + 1, BingoType.B) }
    )
}

/** The slot of the index-th drawn number, in the order drawn; an empty ball until it is drawn. */
@Composable
private fun BingoNumberItem(bingoNumbers: List<BingoNumber>, index: Int, itemSize: MutableState<Dp>) {
    // getOrNull returns null for an index past the drawn count.
    BingoNumberBall(itemSize.value, bingoNumbers.getOrNull(index))
}
