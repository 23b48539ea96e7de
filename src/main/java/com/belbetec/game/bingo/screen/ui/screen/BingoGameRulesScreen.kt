/*
 * Draws the bingo rules screen: a row of selectable buttons picks one of three tabs, held as an
 * integer in remembered state, and a when on that integer chooses what is composed beneath. Tab 0
 * lists rule rows from a string array plus a fixed last row built by GameRuleItem. Tab 1 shows a
 * video player with a how-to-play strip. Tab 2 hands the winning combinations to PayTable, which
 * renders one PayTableRuleItem per entry. Tapping a button writes the new index to the state,
 * which recomposes the screen with the other branch, and a preview feeds it five sample
 * combinations.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.rules.RulesSelectableButtons
import com.belbetec.design.component.youtubeplayer.YouTubeVideoPlayer
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.LocalBingoTheme
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.manager.getColor
import com.belbetec.game.bingo.screen.model.WinningCombination

import java.math.BigDecimal

/**
 * The caller supplies the surface colour through colorTheme and the pay-table data through
 * winningPatterns. Only tab 2 reads the list, so an empty list leaves the other tabs unchanged and
 * the pay table showing just its header row.
 */
@Composable
fun BingoGameRulesScreen(
    colorTheme: BingoBaseTheme,
    winningPatterns: List<WinningCombination>,
    onActionTriggered: (action: BingoAction) -> Unit
) {
    // Starts on tab 0. remember keeps the index across recompositions, but it is not saved state,
    // so a fresh composition of this screen starts again at 0.
    val selectedItem = remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.surfaceColor)
            .padding(top = 8.dp)
    ) {
        // Button colours come from the LocalBingoTheme composition local, not from the colorTheme
        // parameter, so the header and the surface can follow different themes if the caller
        // provides different ones.
        val gameScreenHeaderColors = LocalBingoTheme.current.gameScreenHeaderColors

        val colors = SegmentedButtonsDefaults.colors(
            selectedTextColor = gameScreenHeaderColors.selectedTextColor,
            selectedIconColor = gameScreenHeaderColors.selectedIconColor,
            unselectedTextColor = gameScreenHeaderColors.unselectedTextColor,
            unselectedIconColor = gameScreenHeaderColors.unselectedIconColor,
            indicatorColor = gameScreenHeaderColors.indicatorColor,
            outlineColor = gameScreenHeaderColors.outlineColor,
            containerColor = gameScreenHeaderColors.backgroundColor,
        )

        // The trailing lambda receives the index of the tapped button.
        RulesSelectableButtons(
            modifier = Modifier.padding(horizontal = 16.dp),
            colors = colors,
            selectedIndex = selectedItem.intValue,
            // Rules, video and pay table: the tabs 0, 1 and 2 drawn below
            isVideoVisible = true
        ) {
            // Writing the tapped index to the state recomposes this function, and the when below
            // switches to that tab's content.
            selectedItem.intValue = it
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Read on every recomposition whichever tab is open, though only tab 0 uses it; its length
        // sets how many rule rows that tab shows.
        val patterns = stringArrayResource(R.array.bingo_patterns)

        // There is no else branch, so an index other than 0, 1 or 2 draws nothing below the
        // buttons.
        when (selectedItem.intValue) {
            0 -> {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = 16.dp)
                ) {
                    // The divider is the first list item, so it scrolls away with the rules rather
                    // than staying pinned under the buttons.
                    item {
                        HorizontalDivider(color = Color(0x22EDF7F9))
                    }

                    item {
                        HorizontalKeyValuePair(
                            modifier = Modifier.padding(all = 16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            label = {
                                Text(
                                    text = stringResource(id = R.string.bingo_rules_title),
                                )
                            },
                            value = {
                                Text(
                                    text = stringResource(
                                        id = R.string.bingo_rules_pay_depends_on_amount_title
                                    ),
                                )
                            }
                        )
                    }

                    // One item is created per array entry, and the entry itself is ignored. Each
                    // item spreads patterns into a new array, passes it to
                    // BingoGameRulesItemsRowLambda, and calls the returned function with this item
                    // scope and the index. With three entries, the rows get indices 0, 1 and 2
                    // against the same array contents.
                    itemsIndexed(patterns) { index, _ ->
                        BingoGameRulesItemsRowLambda(arrayOf(*patterns))(this, index)
                    }

                    // This row comes from its own string resources, not from the array, so it
                    // always follows the array rows, even when the array is empty.
                    item {
                        GameRuleItem(
                            text = stringResource(id = R.string.bingo_rules_fifth_row_key),
                            title = stringResource(id = R.string.bingo_rules_fifth_row_title),
                            subtitle = stringResource(id = R.string.bingo_rules_fifth_row_subtitle),
                        )
                    }
                }
            }

            1 -> {
                Column {
                    // padding comes before clip, so the rounded corners are cut on the area inside
                    // the padding, where the player sits, not on the outer edge.
                    YouTubeVideoPlayer(
                        videoId = "nvFVc1Lvc3w",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 24.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )

                    // This strip sits under the player, with the icon and the underlined
                    // how-to-play label placed 16 dp apart and centred vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color(0xFF373C97))
                            .padding(
                                start = 24.dp,
                                end = 24.dp,
                                top = 22.dp,
                                bottom = 22.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // contentDescription is null, so accessibility services treat the icon as
                        // decorative and read only the text beside it.
                        Icon(
                            painter = painterResource(com.belbetec.playerapp.base.R.drawable.ic_play_alt),
                            contentDescription = null,
                            tint = Color(0xFFBFC2FF)
                        )

                        // Font size and line height go through nonScaledSp, while letter
                        // spacing uses plain sp.
                        Text(
                            text = stringResource(id = com.belbetec.common.R.string.how_to_play),
                            style = TextStyle(
                                color = Color(0xFFFBF8FF),
                                fontSize = 16.nonScaledSp,
                                fontWeight = FontWeight.W400,
                                fontFamily = FontFamily(Font(resId = com.belbetec.design.R.font.space_grotesk_regular)),
                                letterSpacing = 0.5.sp,
                                textDecoration = TextDecoration.Underline,
                                lineHeight = 24.nonScaledSp
                            )
                        )
                    }
                }
            }

            2 -> {
                // PayTable emits its header, spacer and list straight into the surrounding Column,
                // which stacks them under the buttons.
                PayTable(winningPatterns)
            }
        }
    }
}

/**
 * The header row is outside the LazyColumn, so it stays put while the combinations scroll beneath
 * it. The list fills the height left after the header and the 8 dp spacer.
 */
@Composable
private fun PayTable(winningPatterns: List<WinningCombination>) {
    HorizontalKeyValuePair(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        label = {
            Text(
                text = stringResource(id = R.string.bingo_rules_pay_table_prize),
            )
        },
        value = {
            Text(
                text = stringResource(id = R.string.bingo_rules_pay_table_pattern_placeholder),
            )
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    )

    Spacer(modifier = Modifier.height(8.dp))

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // No keys are given, so rows are tracked by position, and the index is ignored. With an
        // empty list, only the header shows.
        itemsIndexed(winningPatterns) { _, winningCombination ->
            PayTableRuleItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                winningCombination = winningCombination
            )
        }
    }
}


/** The last row of the rules: a key on the left, a title and a subtitle beside it. */
@Composable
private fun GameRuleItem(text: String, title: String, subtitle: String) {
    // The key and the text column share one row, 16 dp apart and centred vertically, with 8 dp
    // above and below each item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = text, style = TextStyle(color = Color(0xFFFFB600), fontSize = 16.nonScaledSp))
        // The title sits above a smaller 12-size subtitle, and each is drawn in its own colour.
        Column {
            Text(text = title, style = TextStyle(color = Color(0xFFFBF8FF), fontSize = 16.nonScaledSp))
            Text(text = subtitle, style = TextStyle(color = Color(0xFFBFC2FF), fontSize = 12.nonScaledSp))
        }
    }
}

/** A pay-table row: the pattern's name in its colour and what it pays (x its multiplier). */
@Composable
private fun PayTableRuleItem(modifier: Modifier, winningCombination: WinningCombination) {
    // The caller's modifier is extended with vertical padding, and SpaceBetween pushes the
    // multiplier to the left edge and the name to the right.
    Row(
        modifier = modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // stripTrailingZeros drops zeros after the point, and toPlainString keeps the result out
        // of exponent form. For example, 2.50 becomes x2.5, and 100, which stripTrailingZeros
        // turns into 1E+2, still prints as x100.
        Text(
            text = "x" + winningCombination.multiplier.stripTrailingZeros().toPlainString(),
            style = TextStyle(color = Color(0xFFFBF8FF), fontSize = 16.nonScaledSp)
        )
        // The name is looked up from the combination's string resource id and drawn in the
        // combination's own colour.
        Text(
            text = stringResource(winningCombination.combinationNameRes),
            style = TextStyle(color = winningCombination.color, fontSize = 16.nonScaledSp)
        )
    }
}

/**
 * Every sample multiplier is 1, so each pay-table row reads x1, and the colours come from getColor
 * on each type. The preview opens on tab 0, so the pay table only appears after the third button
 * is selected.
 */
@Composable
@Preview(showBackground = true, apiLevel = 35)
fun BingoRulesPreview() {
    BingoGameRulesScreen(
        colorTheme = mainBingoTheme,
        winningPatterns = listOf(
            WinningCombination(
                type = BingoWinningCombinationType.LINE,
                multiplier = BigDecimal.valueOf(1),
                color = BingoWinningCombinationType.LINE.getColor()
            ),
            WinningCombination(
                type = BingoWinningCombinationType.SQUARE,
                multiplier = BigDecimal.valueOf(1),
                color = BingoWinningCombinationType.SQUARE.getColor()
            ),
            WinningCombination(
                type = BingoWinningCombinationType.FOUR_CORNERS,
                multiplier = BigDecimal.valueOf(1),
                color = BingoWinningCombinationType.FOUR_CORNERS.getColor()
            ),
            WinningCombination(
                type = BingoWinningCombinationType.THREE_BY_THREE,
                multiplier = BigDecimal.valueOf(1),
                color = BingoWinningCombinationType.THREE_BY_THREE.getColor()
            ),
            WinningCombination(
                type = BingoWinningCombinationType.BLACKOUT,
                multiplier = BigDecimal.valueOf(1),
                color = BingoWinningCombinationType.BLACKOUT.getColor()
            )

        )
    ) {

    }
}
