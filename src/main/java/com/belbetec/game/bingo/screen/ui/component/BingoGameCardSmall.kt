/*
 * Draws a miniature bingo card: a five-column grid of cell tiles and, under it, a row of five
 * round indicators colored from the card's winning combinations. Border widths, paddings,
 * spacings, corner radii and the indicator diameter are all fractions of the width and height that
 * BoxWithConstraints measures, so the thumbnail scales with whatever size the caller gives it.
 * getColor maps each indicator slot to one combination type. The remaining composables build fixed
 * 25-cell sample cards, each with a single combination, and arrange them in a preview.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.bingo.BingoCell
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.util.generateId
import com.belbetec.design.component.grid.Grid
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.bingo.screen.manager.getColor
import com.belbetec.game.bingo.screen.model.BingoCard
import com.belbetec.game.bingo.screen.model.WinningCombination

import java.math.BigDecimal

/**
 * Renders one card thumbnail. Cells with a null number become blank placeholders of the same size,
 * and the other cells are tinted by their selected flag. isSelected thickens the border, switches
 * it to the theme's primary color and doubles the inner padding.
 */
@Composable
fun BingoGameCardSmall(
    modifier: Modifier = Modifier,
    bingoCard: BingoCard,
    isSelected: Boolean = false
) {
    BoxWithConstraints(
        modifier = modifier.wrapContentSize()
    ) {
        // Read once here: the grid's rows and the column below are layout scopes of their own.
        val maxWidth = maxWidth
        val maxHeight = maxHeight
        // With a 52 dp height, the selected border is 2 dp in the primary color and the unselected
        // border is 1 dp in the light tint.
        val borderBrush = if (isSelected) BorderStroke(maxHeight / 26, MaterialTheme.colorScheme.primary)
        else BorderStroke(maxHeight / 52, Color(0xFFF1EFFF))
        // With a 48 dp width this gives 4 dp of inset when selected and 2 dp otherwise. The same
        // value pads the grid and the indicator row, so their edges line up.
        val shadowPadding = if (isSelected) maxWidth / 12 else maxWidth / 24
        // Background and border use the same corner radius, maxWidth / 12 (4 dp at 48 dp wide), so
        // the fill does not show past the rounded outline.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(maxWidth / 12)
                )
                .fillMaxSize()
                .border(borderBrush, RoundedCornerShape(maxWidth / 12))
        ) {
            // No bottom padding is set here because the Spacer below supplies the gap to the
            // indicator row. The sample cards in this file place their patterns as if index = row
            // * 5 + column.
            Grid(
                modifier = Modifier.padding(
                    start = shadowPadding,
                    top = shadowPadding,
                    end = shadowPadding
                ),
                columns = 5,
                horizontalArrangement = Arrangement.spacedBy(maxWidth / 48),
                verticalArrangement = Arrangement.spacedBy(maxHeight / 52),
                items = bingoCard.cells,
                itemContent = {
                    run {
                        // A cell without a number still gets a transparent box with the same
                        // weight and ratio, so the free center keeps its slot and the columns stay
                        // aligned.
                        if (it.number == null) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(
                                        1.2121212f,
                                    )
                            )
                        } else {
                            // Selected cells get the darker tint and every other numbered cell
                            // gets the pale one. A number of 0 therefore still draws a visible
                            // tile.
                            val color = if (it.selected) Color(0xFFBFC2FF) else Color(0xFFF1EFFF)
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(
                                        1.2121212f,
                                    )
                                    .background(
                                        color = color,
                                        shape = RoundedCornerShape(maxWidth / 48)
                                    )
                            )
                        }
                    }
                }
            )
            // The gap is 3/52 of the height, which is 3 dp on a 52 dp card.
            Spacer(modifier = Modifier.height(maxHeight * (3f / 52)))
            // SpaceBetween pushes the first and last indicators to the padded edges and spreads
            // the other three evenly. The bottom padding is maxWidth / 12, so 4 dp at 48 dp wide.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = shadowPadding,
                        bottom = maxWidth / 12,
                        end = shadowPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Each slot index goes to getColor. The diameter is maxHeight / 6.5, so 8 dp on a
                // 52 dp card.
                repeat(5) { index ->
                    Box(
                        modifier = Modifier
                            .size(maxHeight / 6.5f)
                            .aspectRatio(1f)
                            .background(
                                color = getColor(index, bingoCard.winningCombinations),
                                shape = CircleShape,
                            ),
                    )
                }
            }
        }
    }
}

// Indicator slots in order: square, line, three by three, four corners, blackout.
fun getColor(
    index: Int,
    winningCombinations: List<WinningCombination>
): Color {
    // find returns the first combination of the matching type, so only its color is used if a type
    // appears more than once. A missing type falls back to white through orElse, and any index
    // outside 0 to 4 is white as well.
    return when (index) {
        0 -> winningCombinations.find {
            it.type == BingoWinningCombinationType.SQUARE
        }?.color.orElse(Color.White)

        1 -> winningCombinations.find {
            it.type == BingoWinningCombinationType.LINE
        }?.color.orElse(Color.White)

        2 -> winningCombinations.find {
            it.type == BingoWinningCombinationType.THREE_BY_THREE
        }?.color.orElse(Color.White)

        3 -> winningCombinations.find {
            it.type == BingoWinningCombinationType.FOUR_CORNERS
        }?.color.orElse(Color.White)

        4 -> winningCombinations.find {
            it.type == BingoWinningCombinationType.BLACKOUT
        }?.color.orElse(Color.White)

        else -> Color.White
    }
}

/**
 * Builds a 48 by 52 dp sample card with a line pattern chosen by type. Only a LINE combination is
 * supplied, so indicator slot 1 is colored and the other four stay white.
 */
@Composable
fun BingoGameCardSmallWithLine(type: LineType = LineType.HORIZONTAL) {
    BingoGameCardSmall(
        modifier = Modifier.size(
            width = 48.dp,
            height = 52.dp
        ),
        bingoCard =
            BingoCard(
            id = generateId(),
            cells = buildList {
                // The conditions are checked in order, so index 12 always stays the blank center
                // before any pattern is tested. Horizontal selects 15 to 19, the fourth row.
                // Vertical selects indices divisible by 5, the first column (0, 5, 10, 15, 20).
                // Diagonal selects 0, 6, 18 and 24, the main diagonal without its center.
                repeat(25) {
                    add(
                        when {
                            it == 12 -> BingoCell(number = null)
                            type == LineType.HORIZONTAL && 15 <= it && it < 20 -> BingoCell(number = 1, selected = true)
                            type == LineType.VERTICAL && it % 5 == 0 -> BingoCell(number = 1, selected = true)
                            type == LineType.DIAGONAL && it in arrayOf(0, 6, 18, 24) -> BingoCell(number = 1, selected = true)
                            else -> BingoCell(number = 0)
                        }
                    )
                }
            },
            enabled = true,
            winningCombinations = buildList {
                add(
                    WinningCombination(
                        type = BingoWinningCombinationType.LINE,
                        multiplier = BigDecimal.ZERO,
                        count = 0,
                        wager = BigDecimal.TEN,
                        color = BingoWinningCombinationType.LINE.getColor()
                    )
                )
            }
        )
    )
}

/**
 * Sample card for the corners pattern. Only FOUR_CORNERS is supplied, so slot 3 alone is colored.
 */
@Composable
fun BingoGameCardSmallWithCorners() {
    BingoGameCardSmall(
        modifier = Modifier.size(
            width = 48.dp,
            height = 52.dp
        ),
        bingoCard =
            BingoCard(
            id = generateId(),
            cells = buildList {
                repeat(25) {
                    add(
                        when (it) {
                            // 0, 4, 20 and 24 are the first and last cells of the top and bottom
                            // rows.
                            0, 4, 20, 24 -> BingoCell(number = 1, selected = true)
                            12 -> BingoCell(number = null)
                            else -> BingoCell(number = 0)
                        }
                    )
                }
            },
            enabled = true,
            winningCombinations = buildList {
                add(
                    WinningCombination(
                        type = BingoWinningCombinationType.FOUR_CORNERS,
                        multiplier = BigDecimal.ZERO,
                        count = 0,
                        wager = BigDecimal.TEN,
                        color = BingoWinningCombinationType.FOUR_CORNERS.getColor()
                    )
                )
            }
        )
    )
}

/**
 * Sample card for the square pattern. Only SQUARE is supplied, so slot 0 alone is colored.
 */
@Composable
fun BingoGameCardSmallWithSquare() {
    BingoGameCardSmall(
        modifier = Modifier.size(
            width = 48.dp,
            height = 52.dp
        ),
        bingoCard =
            BingoCard(
            id = generateId(),
            cells = buildList {
                repeat(25) {
                    add(
                        when (it) {
                            // 13, 14, 18 and 19 form a 2 by 2 block: columns 3 and 4 of rows 2 and
                            // 3, just right of and below the center.
                            13,
                            14,
                            18,
                            19
                            -> BingoCell(number = 1, selected = true)
                            12 -> BingoCell(number = null)
                            else -> BingoCell(number = 0)
                        }
                    )
                }
            },
            enabled = true,
            winningCombinations = buildList {
                add(
                    WinningCombination(
                        type = BingoWinningCombinationType.SQUARE,
                        multiplier = BigDecimal.ZERO,
                        count = 0,
                        wager = BigDecimal.TEN,
                        color = BingoWinningCombinationType.SQUARE.getColor()
                    )
                )
            }
        )
    )
}

/**
 * Sample card for blackout. Every cell except the blank center is selected, and only slot 4 is
 * colored.
 */
@Composable
fun BingoGameCardSmallWithBlackout() {
    BingoGameCardSmall(
        modifier = Modifier.size(
            width = 48.dp,
            height = 52.dp
        ),
        bingoCard =
            BingoCard(
            id = generateId(),
            cells = buildList {
                repeat(25) {
                    add(
                        when (it) {
                            12 -> BingoCell(number = null)
                            else -> BingoCell(number = 0, selected = true)
                        }
                    )
                }
            },
            enabled = true,
            winningCombinations = buildList {
                add(
                    WinningCombination(
                        type = BingoWinningCombinationType.BLACKOUT,
                        multiplier = BigDecimal.ZERO,
                        count = 0,
                        wager = BigDecimal.TEN,
                        color = BingoWinningCombinationType.BLACKOUT.getColor()
                    )
                )
            }
        )
    )
}

/**
 * Sample card for three by three. Only THREE_BY_THREE is supplied, so slot 2 alone is colored.
 */
@Composable
fun BingoGameCardSmallWithThreeByThree() {
    BingoGameCardSmall(
        modifier = Modifier.size(
            width = 48.dp,
            height = 52.dp
        ),
        bingoCard =
            BingoCard(
            id = generateId(),
            cells = buildList {
                repeat(25) {
                    add(
                        when (it) {
                            // These eight indices ring the center 12: 6 to 8 above it, 11 and 13
                            // beside it, and 16 to 18 below it.
                            6,
                            7,
                            8,
                            11,
                            13,
                            16,
                            17,
                            18
                            -> BingoCell(number = 1, selected = true)
                            12 -> BingoCell(number = null)
                            else -> BingoCell(number = 0)
                        }
                    )
                }
            },
            enabled = true,
            winningCombinations = buildList {
                add(
                    WinningCombination(
                        type = BingoWinningCombinationType.THREE_BY_THREE,
                        multiplier = BigDecimal.ZERO,
                        count = 0,
                        wager = BigDecimal.TEN,
                        color = BingoWinningCombinationType.THREE_BY_THREE.getColor()
                    )
                )
            }
        )
    )
}

/**
 * Lays the samples out in four rows of three inside MBAppTheme, which supplies the colorScheme
 * that BingoGameCardSmall reads. No sample passes isSelected, so every thumbnail here shows the
 * thin unselected border.
 */
@Composable
fun BingoGameCardSmallPreview() {
    MBAppTheme {
        Column {
            Row {
                BingoGameCardSmallWithSquare()
                BingoGameCardSmallWithThreeByThree()
                BingoGameCardSmallWithBlackout()
            }
            Row {
                BingoGameCardSmallWithCorners()
                BingoGameCardSmallWithBlackout()
                // The last three rows differ only in their final card, which shows each line
                // direction in turn.
                BingoGameCardSmallWithLine(type = LineType.HORIZONTAL)
            }
            Row {
                BingoGameCardSmallWithCorners()
                BingoGameCardSmallWithBlackout()
                BingoGameCardSmallWithLine(type = LineType.VERTICAL)
            }
            Row {
                BingoGameCardSmallWithCorners()
                BingoGameCardSmallWithBlackout()
                BingoGameCardSmallWithLine(type = LineType.DIAGONAL)
            }
        }
    }
}
