/*
 * Draws one bingo card in two forms for the pre-game screen: a full-size card that toggles
 * selection when tapped, and a compact card with a remove icon. Both put the same parts in a
 * column: a header row of five coloured letters, a divider, a five-column grid of numbered cells
 * and a favourite heart. Overlays are then painted on top inside a Box. Every user action leaves
 * only through onAction, as BingoCardSelected or BingoCardFavouriteChanged carrying the card id.
 * Neither composable keeps state, so a tap shows no change until the caller recomposes with an
 * updated BingoCard.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.component.checkedIcon.ToggleCheckIcon
import com.belbetec.design.component.grid.Grid
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoCard

/**
 * Full-size card. The selected and enabled flags in bingoCard decide the border, the check
 * overlay, the dim overlay and whether the heart can be toggled.
 */
@Composable
fun BingoPreGameCard(
    modifier: Modifier = Modifier,
    bingoCard: BingoCard,
    onAction: (BingoAction) -> Unit = {},
) {
    // The Box takes its size from the column. The overlays below use matchParentSize, so they
    // cover the card without changing its size, and each later child draws on top of the earlier
    // ones.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .clickable {
                    // The overlays have no click handling, so taps on a disabled card still reach
                    // this lambda. This check is what stops a disabled card from changing its
                    // selection.
                    if (bingoCard.enabled) {
                        // Sends the negated current value, so the same tap selects an unselected
                        // card and deselects a selected one.
                        onAction(BingoAction.BingoCardSelected(bingoCard.id, !bingoCard.selected))
                    }
                }
                .border(
                    if (bingoCard.selected) {
                        // The border comes after background and clickable in the chain, so it
                        // draws over the white fill. An unselected card gets a zero-width
                        // transparent stroke, which draws nothing.
                        BorderStroke(1.dp, mainBingoTheme.surfaceColor)
                    } else {
                        androidx.compose.foundation.BorderStroke(0.dp, Color.Transparent)
                    },
                    RoundedCornerShape(4.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each letter takes weight 1f of the row, and aspect ratio 3f makes its height a third
            // of its width. For a 150dp card, 150 minus 4dp of horizontal padding minus four 1dp
            // gaps leaves 142dp, so each letter box is about 28.4dp wide and 9.5dp tall.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 2.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                HeaderLetter(Modifier.weight(1f), "B", mainBingoTheme.blue, 3f)
                HeaderLetter(Modifier.weight(1f), "I", mainBingoTheme.purple, 3f)
                HeaderLetter(Modifier.weight(1f), "N", mainBingoTheme.orange, 3f)
                HeaderLetter(Modifier.weight(1f), "G", mainBingoTheme.green, 3f)
                HeaderLetter(Modifier.weight(1f), "O", mainBingoTheme.yellow, 3f)
            }
            HorizontalDivider(color = Color(0xFFE7E7F2))
            // Cells fill five per row in list order. Each slot has weight 1f and aspect ratio
            // 1.6f, so a cell is 1.6 times wider than it is tall. The elvis branch runs only when
            // number is null, because let on a present number returns Unit from Box, which is
            // non-null.
            Grid(
                items = bingoCard.cells,
                columns = 5,
                contentPadding = PaddingValues(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) { cell ->
                cell.number?.let { number ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1.6f)
                            .background(Color(0xFFF9F9F9), RoundedCornerShape(2.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = number.toString(),
                            color = Color(0xFF525252),
                            style = TextStyle(
                                fontSize = 14.nonScaledSp,
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                } ?: cell.let {
                    // Empty cell keeps the grid slot size
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1.6f)
                    )
                }
            }
            Spacer(Modifier.height(4.dp))
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The heart can be toggled only on a card that is enabled and not selected;
                // otherwise ToggleCheckIcon gets enabled false together with disabledColor. The
                // new checked value goes straight into BingoCardFavouriteChanged and leaves
                // selection alone.
                ToggleCheckIcon(
                    modifier = Modifier.size(16.dp),
                    selectedIcon = com.belbetec.game.bingo.R.drawable.ic_heart_selected,
                    unselectedIcon = com.belbetec.game.bingo.R.drawable.ic_heart_deselected,
                    checked = bingoCard.favourite,
                    enabled = bingoCard.enabled && !bingoCard.selected,
                    disabledColor = Color(0xFF9EA3FF),
                    onCheckedChange = { checked ->
                        onAction(BingoAction.BingoCardFavouriteChanged(bingoCard.id, checked))
                    }
                )
            }
            Spacer(Modifier.height(8.dp))
        }
        // Selection overlay with a check mark
        if (bingoCard.selected) {
            // A selected card gets a tint at alpha 0x4D of 0xFF, about 30% opacity, with a centred
            // check mark. This is drawn before the dim overlay, so a card that is both selected
            // and disabled shows both layers, with the dim layer on top.
            Box(
                modifier = Modifier
                    .background(Color(0x4D323792), RoundedCornerShape(4.dp))
                    .matchParentSize(),
                contentAlignment = Alignment.Center
            ) {
                // The circle background comes before size and padding, so it fills the whole 30dp.
                // The 1dp padding and the clip then shrink the check image inside it.
                Image(
                    painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_baseline_check_24),
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color(0xFF1E2280), CircleShape)
                        .size(30.dp)
                        .padding(1.dp)
                        .clip(CircleShape),
                )
            }
        }
        // Dims the card when it cannot be used
        if (!bingoCard.enabled) {
            // White at about 30% opacity lightens everything beneath it, including the check
            // overlay. It only paints and leaves taps to the guarded click handlers.
            Box(
                modifier = Modifier
                    .background(Color(0x4DFFFFFF), RoundedCornerShape(4.dp))
                    .matchParentSize()
            )
        }
    }
}

/**
 * Draws one coloured letter centred in a box whose height is its width divided by aspectRatio. The
 * caller passes the weight in through modifier, so all five letters share the row width equally.
 */
@Composable
private fun HeaderLetter(modifier: Modifier, text: String, color: Color, aspectRatio: Float) {
    Box(
        modifier = modifier.aspectRatio(aspectRatio),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            style = TextStyle(
                fontSize = 10.nonScaledSp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.roboto_black)
                ),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Compact card: square cells with smaller text, no selection border and no check overlay, plus a
 * remove icon in the top-start corner. When bingoCard.selected is true, the heart is disabled by
 * the same rule as in the full card.
 */
@Composable
fun BingoPreGameCardSelected(
    modifier: Modifier = Modifier,
    bingoCard: BingoCard,
    onAction: (BingoAction) -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(4.dp))
                .clickable {
                    // Same toggle as the full card, so tapping the body of a selected card sends
                    // selected false.
                    if (bingoCard.enabled) {
                        onAction(BingoAction.BingoCardSelected(bingoCard.id, !bingoCard.selected))
                    }
                }
                .border(
                    BorderStroke(0.dp, Color.Transparent),
                    RoundedCornerShape(4.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceEvenly adds equal gaps around the weighted letters. With aspect 1.4f, each
            // letter is taller for its width than in the full card's 3f header.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                HeaderLetter(Modifier.weight(1f), "B", mainBingoTheme.blue, 1.4f)
                HeaderLetter(Modifier.weight(1f), "I", mainBingoTheme.purple, 1.4f)
                HeaderLetter(Modifier.weight(1f), "N", mainBingoTheme.orange, 1.4f)
                HeaderLetter(Modifier.weight(1f), "G", mainBingoTheme.green, 1.4f)
                HeaderLetter(Modifier.weight(1f), "O", mainBingoTheme.yellow, 1.4f)
            }
            HorizontalDivider(color = Color(0xFFE7E7F2))
            // Square cells with aspect 1f. For a 100dp width, 4dp of padding and four 2dp gaps
            // leave 88dp, so each cell is 17.6dp on a side. A null number still gets an empty
            // square, so every row keeps five slots.
            Grid(
                items = bingoCard.cells,
                columns = 5,
                contentPadding = PaddingValues(2.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) { cell ->
                cell.number?.let { number ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .background(Color(0xFFF9F9F9), RoundedCornerShape(2.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = number.toString(),
                            color = Color(0xFF525252),
                            style = TextStyle(
                                fontSize = 8.nonScaledSp,
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                                textAlign = TextAlign.Center,
                            ),
                        )
                    }
                } ?: cell.let {
                    // Empty cell keeps the grid slot size
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                    )
                }
            }
            // Unlike the full card, no spacer separates the grid from the heart, and the bottom
            // spacer is 4dp instead of 8dp.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                ToggleCheckIcon(
                    modifier = Modifier.size(16.dp),
                    selectedIcon = com.belbetec.game.bingo.R.drawable.ic_heart_selected,
                    unselectedIcon = com.belbetec.game.bingo.R.drawable.ic_heart_deselected,
                    checked = bingoCard.favourite,
                    enabled = bingoCard.enabled && !bingoCard.selected,
                    disabledColor = Color(0xFF9EA3FF),
                    onCheckedChange = { checked ->
                        onAction(BingoAction.BingoCardFavouriteChanged(bingoCard.id, checked))
                    }
                )
            }
            Spacer(Modifier.height(4.dp))
        }
        // Remove button deselects the card
        Image(
            painter = painterResource(id = com.belbetec.game.bingo.R.drawable.ic_remove),
            modifier = Modifier
                .align(Alignment.TopStart)
                .clickable {
                    // Always sends selected false, whatever bingoCard.enabled is. The icon is a
                    // later Box child than the column, so it gets taps in its corner before the
                    // column's click handler does.
                    onAction(BingoAction.BingoCardSelected(bingoCard.id, false))
                },
            contentDescription = null
        )
        // Dims the card when it cannot be used
        if (!bingoCard.enabled) {
            // Drawn last, so it also covers the remove icon.
            Box(
                modifier = Modifier
                    .background(Color(0x4DFFFFFF), RoundedCornerShape(4.dp))
                    .matchParentSize()
            )
        }
    }
}

@Preview
@Composable
fun BingoCardPreGameComponentPreview() {
    // The preview has no cells and enabled false, so only the header, the heart and the dim
    // overlay show. With selected false, no check overlay or border appears.
    MBAppTheme {
        BingoPreGameCard(
            modifier = Modifier.padding(8.dp),
            bingoCard = BingoCard(id = "1", cells = emptyList(), favourite = true, selected = false, enabled = false),
        )
    }
}

@Preview
@Composable
fun BingoCardSelectedPreGameComponentPreview() {
    // Same data with selected false; the heart stays disabled because enabled is false.
    MBAppTheme {
        BingoPreGameCardSelected(
            modifier = Modifier.padding(8.dp),
            bingoCard = BingoCard(id = "1", cells = emptyList(), favourite = true, selected = false, enabled = false),
        )
    }
}
