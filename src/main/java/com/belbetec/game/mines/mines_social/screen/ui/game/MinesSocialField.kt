/*
 * Draws a mines board as a grid of equal square cells sized to fill its container. The flat cell
 * list is split into rows, and the Box reports its measured size into state. A derived value turns
 * that size into the largest square cell that fits with the fixed gaps. Each cell is then drawn at
 * that size, with a content scale relative to a 48dp base.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.mines.base.ui.component.MinesFieldCell
import com.belbetec.game.mines.base.ui.component.MinesFieldState
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialGameState

/**
 * The same gap separates rows and the cells within a row, and it is also subtracted when sizing
 * cells, so changing it keeps the grid fitting.
 */
private val spacingBetweenCells: Dp = 3.dp

@Composable
fun MinesSocialField(
    field: MinesFieldState,
    gameState: MinesSocialGameState,
    windowSizeInfo: WindowSizeInfo,

    modifier: Modifier = Modifier,
) {

    val cells: List<MinesFieldCell> = field.cells

    // Returns before chunked, which rejects a size of zero, and before the divisions by rows and
    // columns below.
    if (field.columns == 0 || field.rows == 0) return

    // Row-major split: 25 cells with 5 columns give 5 lists of 5, and a count that is not a
    // multiple leaves a shorter last row.
    val fieldListCells: List<List<MinesFieldCell>> = cells.chunked(field.columns)

    val density = LocalDensity.current

    // Starts at IntSize.Zero until the Box is first measured, so the cell size computed before
    // layout is based on a zero container.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var lastSize by remember { mutableStateOf(IntSize.Zero) }

    // Largest square cell that fits the container in both directions, spacing included
    val cellSize by remember(field.columns, field.rows) {
        // Remembered per columns and rows, and recomputed whenever containerSize changes. Example
        // at density 2 with a 300x400 px container and a 5x5 field: the gaps total 4 × 6 = 24 px,
        // so the width allows 55.2 and the height 75.2, and 55.2 px wins.
        derivedStateOf {
            val cWTest = containerSize.width
            val cHTest = containerSize.height

            // A row of n cells has n - 1 gaps, hence columns - 1, and likewise rows - 1 for
            // height.
            val barWidthAll = density.run { spacingBetweenCells.toPx() * (field.columns - 1) }

            val barHeightAll = density.run { spacingBetweenCells.toPx() * (field.rows - 1) }

            lastSize = IntSize(containerSize.width,containerSize.height)

            val cellSize = ((cHTest - barHeightAll) / field.rows).coerceAtMost(
                (cWTest - barWidthAll) / field.columns
            )

            cellSize
        }
    }

    // Writing the measured size here invalidates the derived cell size and recomposes the grid.
    Box(
        modifier = modifier.onSizeChanged {
            containerSize = it
        },

        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentSize(),
            verticalArrangement = Arrangement.spacedBy(
                spacingBetweenCells,
                Alignment.Top,
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            fieldListCells.forEachIndexed { rowIndex, linesList ->
                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .wrapContentHeight(),
                    Arrangement.spacedBy(
                        spacingBetweenCells,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.Top,

                    ) {
                    linesList.forEachIndexed { columnIndex, cell ->
                        Box(
                            modifier = Modifier
                                .size(density.run { cellSize.toDp() }),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Dimensions come from gameState rather than field. The scale is the
                            // cell size over 48dp in pixels, so the 55.2 px cell at density 2
                            // gives 55.2 / 96 = 0.575.
                            MinesFieldCellItem(
                                rowIndex,
                                columnIndex,
                                gameState.fieldRows,
                                gameState.fieldColumns,
                                item = cell,
                                contentScale = cellSize / density.run { 48.dp.roundToPx() } // TODO Кэф зависит от размера родителя
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps an empty body in MBAppTheme, supplying BelbetecMaterial3Palette through an anonymous
 * provider.
 */
@Preview("small")
@Composable
private fun Preview() {

    MBAppTheme(
        true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        },
    ) {

    }
}
