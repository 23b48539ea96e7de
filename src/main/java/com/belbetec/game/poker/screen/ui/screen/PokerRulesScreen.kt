/*
 * Shows a poker rules screen where a two-option selector switches between a text description and a
 * pay table of hand combinations. PokerRulesScreen keeps the selected index in remembered state
 * and feeds it to RulesSelectableButtons. The selector writes that index back, and the content
 * below recomposes to show either the rules text or PayTable. PayTable draws a fixed header row,
 * then a lazy list with one bordered row per PokerCombination. Each row shows the hand's name, a
 * coin icon and its multiplier, which fades when the value changes.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.design.R as DesignR
import com.belbetec.design.component.header.GameScreenHeaderDefaults
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.rules.RulesSelectableButtons
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.StrokeBorder
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum

/**
 * pokerCombinations is passed unchanged to PayTable and is only read while index 1 is selected.
 */
@Composable
fun PokerRulesScreen(
    paddingValues: PaddingValues,
    pokerCombinations: List<PokerCombination>,
) {
    // Starts at 0, so the description shows first. Because it is held with remember rather than
    // rememberSaveable, it survives recomposition but resets to 0 when the screen leaves
    // composition or the activity is recreated.
    var currentState by remember { mutableIntStateOf(0)}

    Column(
        Modifier
            .fillMaxSize()
            .background(color = Color(0xFF262529))
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // These header colors exist only to feed buttonColors. unselectedIconColor is not set
        // here, so whatever default GameScreenHeaderDefaults.colors gives it is passed on.
        val colors = GameScreenHeaderDefaults.colors(
            backgroundColor = Color.Transparent,
            selectedTextColor = Color(0xFFEBFFE7),
            selectedIconColor = Color(0xFF1B1B1F),
            unselectedTextColor = Color(0xFFEBFFE7),
            indicatorColor = MaterialTheme.colorScheme.primary,
            outlineColor = Color(0xFF3B3B3F)
        )

        // Arguments are positional and all of type Color. Their order must match the parameter
        // order of SegmentedButtonsDefaults.colors, or colors are silently swapped with no compile
        // error.
        val buttonColors = SegmentedButtonsDefaults.colors(
            colors.selectedTextColor,
            colors.selectedIconColor,
            colors.unselectedTextColor,
            colors.unselectedIconColor,
            colors.indicatorColor,
            colors.outlineColor,
            colors.backgroundColor
        )

        // Selection is hoisted, so the buttons do not own it. Tapping calls onItemSelected, which
        // writes currentState, and that recomposes both the highlighted button and the when block
        // below.
        RulesSelectableButtons(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            colors = buttonColors,
            selectedIndex = currentState,
            onItemSelected = { state ->
                currentState = state
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 0: rules description, 1: pay table
        when (currentState) {
            // Any index other than 0 or 1 matches neither branch and leaves the area under the
            // spacer empty.
            0 -> Text(
                text = stringResource(R.string.video_poker_rules_descr),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    lineHeight = 24.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(400),
                    color = Color(0xFFB9B8BD),
                    letterSpacing = 0.5.nonScaledSp,
                )
            )
            // PayTable emits its header, spacer and list straight into this Column, so they stack
            // vertically here. Its LazyColumn's fillMaxSize takes whatever height is left.
            1 -> PayTable(pokerCombinations)
        }
    }
}

/**
 * Has no wrapping layout of its own, so it depends on the caller's Column to stack the header
 * above the list.
 */
@Composable
private fun PayTable(
    pokerCombinations: List<PokerCombination>,
) {
    // A single Border is shared by every row. Calling it with stroke flags yields the per-row
    // modifier that is chained in with then.
    val stroke = Border(
        width = 1.dp,
        color = Color(0xFF3B3B3F)
    )
    HorizontalKeyValuePair(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        label = {
            Text(
                text = stringResource(R.string.combination),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                    fontWeight = FontWeight(500),
                    color = Color(0xFFD4D7E5)
                ),
                textAlign = TextAlign.Start,
            )
        },
        value = {
            Text(
                text = stringResource(R.string.pay_table),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                    fontWeight = FontWeight(500),
                    color = Color(0xFFD4D7E5),
                    letterSpacing = 0.12.nonScaledSp,
                ),
                textAlign = TextAlign.End,
            )
        },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Only visible rows are composed, so a long list of combinations scrolls without building
    // every row up front.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so rows are identified by position in the list.
        items(
            items = pokerCombinations,
        ) { item ->
            val index = pokerCombinations.indexOf(item)
            // With 3 items, index 0 gets TOP and HORIZONTAL, index 1 gets HORIZONTAL, and index 2
            // gets BOTTOM and HORIZONTAL. With 1 item, index 0 hits the first branch, so that row
            // gets no BOTTOM. With an empty list, no row is drawn.
            val strokeFlags = when (index) {
                0 -> listOf(StrokeBorder.TOP, StrokeBorder.HORIZONTAL)
                pokerCombinations.size - 1 -> listOf(StrokeBorder.BOTTOM, StrokeBorder.HORIZONTAL)
                else -> listOf(StrokeBorder.HORIZONTAL)
            }
            // The border is applied before padding, so the stroke sits on the row's outer edge and
            // the 12dp and 16dp insets fall inside it.
            val mod = Modifier
                .fillMaxWidth()
                .then(
                    stroke(
                        strokeFlags = strokeFlags,
                    )
                )
                .padding(
                    vertical = 12.dp,
                    horizontal = 16.dp,
                )

            HorizontalKeyValuePair(
                modifier = mod,
                label = {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // The name is held to one line with an ellipsis, so a long localized name
                        // truncates instead of growing the row's height.
                        Text(
                            text = stringResource(item.combinationNameRes),
                            style = TextStyle(
                                fontSize = 16.nonScaledSp,
                                lineHeight = 24.nonScaledSp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                                fontWeight = FontWeight(500),
                                color = Color(0xFFF7FAE7),
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        // This 4dp gap is added on every row, even when no suffix follows it.
                        Spacer(modifier = Modifier.width(4.dp))
                        // Only the royal flush row gets the extra label, built as the localized
                        // "highest" text wrapped in "*(" and ")".
                        if (item.combination == PokerCombinationEnum.POKER_ROYAL_FLUSH) {
                            Text(
                                text = "*(${stringResource(R.string.highest)})",
                                style = TextStyle(
                                    fontSize = 12.nonScaledSp,
                                    lineHeight = 16.nonScaledSp,
                                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                                    fontWeight = FontWeight(500),
                                    color = Color(0xFFE0C768),
                                    letterSpacing = 0.12.nonScaledSp,
                                ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                },
                value = {
                    Row(
                        modifier = Modifier
                            .height(24.dp)
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        // The value Row is fixed at 24dp high and bottom-aligned, so the icon and
                        // the number share a baseline area. Color.Unspecified keeps the drawable's
                        // own colors instead of tinting it with the content color.
                        Icon(
                            painter = painterResource(R.drawable.ic_coin),
                            contentDescription = "coin",
                            modifier = Modifier
                                .padding(end = 4.dp),
                            tint = Color.Unspecified
                        )
                        // When item.multiplier changes for a row that is already shown, the old
                        // number fades out while the new one fades in. The first composition shows
                        // the value directly, with no transition.
                        AnimatedContent(
                            targetState = item.multiplier,
                            transitionSpec = { fadeIn() togetherWith fadeOut() }
                        ) { prize ->
                            Text(
                                text = prize.toString(),
                                style = TextStyle(
                                    fontSize = 16.nonScaledSp,
                                    lineHeight = 24.nonScaledSp,
                                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_bold)),
                                    fontWeight = FontWeight(700),
                                    color = Color(0xFFE0C768),
                                    textAlign = TextAlign.End
                                )
                            )
                        }
                    }
                }
            )
        }
    }
}
