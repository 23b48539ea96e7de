/*
 * Renders a dice-roll help screen with two tabs: a block of rules text and an interactive pay
 * table. DiceRollRulesScreen keeps only the selected tab index. For the second tab it passes the
 * payouts, wager list, default wager and currency to PayTable. PayTable keeps its own remembered
 * wager and dice side, steps the wager through availableWagers, and draws one PayoutTableItem per
 * payout. Each row's prize is derived from the payout multiplier and the current wager, so any
 * change to wager or side recomposes every row.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.component.header.SegmentButtonItem
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.header.SelectableSegmentedButtons
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.R
import com.belbetec.game.dice_roll.model.DiceRollSide
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Hosts the tab switcher and the content of the chosen tab inside one vertically scrolling column.
 * A null payouts list means the pay table could not be shown, so the second tab renders a plain
 * error text instead of PayTable. The wager list, default wager and currency are only forwarded,
 * never read here.
 */
@Composable
fun DiceRollRulesScreen(
    modifier: Modifier = Modifier,
    payouts: ImmutableList<DiceRollConfigurationResponse.Payout>?,
    availableWagers: List<BigDecimal>,
    defaultWager: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    // Tab index as used by the when block below: 0 is the rules text and 1 is the pay table. It is
    // held with remember, so it survives recomposition and resets when this composable leaves the
    // composition.
    var selectedTab by remember { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .background(DiceRollPalette.background)
            .padding(top = 0.dp, bottom = 16.dp)
            .fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        // The order of this list defines the indexes that the segmented control reports.
        // Reordering it without also changing the when branches would show the wrong content under
        // each label.
        val tabs = listOf(
            stringResource(com.belbetec.base.R.string.rules),
            stringResource(com.belbetec.design.R.string.pay_table)
        )

        val segmentItems = tabs.map { label ->
            SegmentButtonItem(label = label)
        }

        // The control starts at selectedTab and reports taps back through onItemSelected. Writing
        // the index into state is what makes the when block below switch content.
        SelectableSegmentedButtons(
            items = segmentItems,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(40.dp),
            colors = SegmentedButtonsDefaults.colors(
                containerColor = DiceRollPalette.background,
                indicatorColor = DiceRollPalette.primaryContainer,
                selectedTextColor = DiceRollPalette.onSurface,
                unselectedTextColor = DiceRollPalette.onSurface,
                outlineColor = DiceRollPalette.primary,
            ),
            initialIndex = selectedTab,
            values = PaddingValues(0.dp),
            onItemSelected = { index -> selectedTab = index }
        )

        // The when has no else branch, so an index other than 0 or 1 renders nothing between the
        // tabs and the bottom spacer.
        when (selectedTab) {
            0 -> Column {
                Text(
                    text = stringResource(R.string.dice_roll_rules),
                    color = DiceRollPalette.onSurface,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = DiceRollPalette.onSurface,
                        fontSize = 16.nonScaledSp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        letterSpacing = 0.5.nonScaledSp,
                        lineHeight = 24.nonScaledSp,
                    )
                )
            }
            // Only the pay table depends on server data. When payouts is null, a literal message
            // is shown rather than a string resource.
            1 -> if (payouts != null) {
                PayTable(payouts, availableWagers, defaultWager, currency)
            } else {
                Text(
                    text = "Error loading pay table",
                    color = DiceRollPalette.onSurface,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        letterSpacing = 0.25.nonScaledSp,
                        lineHeight = 18.nonScaledSp,
                    )
                )
            }
        }

        // Adds to the column's own 16dp bottom padding, so the scrolled content ends 32dp above
        // the bottom edge.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Pay table with a wager stepper, a side picker and one row per match count. Its wager and side
 * are local remembered state, so they reset whenever the table leaves the composition, for example
 * on a tab switch.
 */
@Composable
private fun PayTable(
    payouts: ImmutableList<DiceRollConfigurationResponse.Payout>,
    availableWagers: List<BigDecimal>,
    defaultWager: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    // Starts at defaultWager, which may be null. remember has no key, so a later change to
    // defaultWager does not reset this value. Only the LaunchedEffect below corrects it, and only
    // when the value is missing from availableWagers.
    val selectedWagerState = remember { mutableStateOf(defaultWager) }
    // The first enum entry in declaration order is preselected. This requires DiceRollSide to
    // declare at least one entry.
    val selectedSideState = remember { mutableStateOf(DiceRollSide.entries[0]) }
    Column(modifier = Modifier.padding(top = 16.dp).fillMaxWidth()) {
        Text(
            text = stringResource(R.string.pay_table_header),
            color = DiceRollPalette.onSurface,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = DiceRollPalette.onSurface,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                letterSpacing = 0.5.nonScaledSp,
                lineHeight = 24.nonScaledSp,
            )
        )
        Row(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Fall back to the first available wager when the selected one is no longer offered
            LaunchedEffect(availableWagers) {
                // Runs on first composition and again whenever availableWagers changes. A null or
                // unlisted wager is replaced by the first entry, or by null when the list is
                // empty; the stepper then shows "N/A". Example: a default of 5 with wagers [1, 2,
                // 10] becomes 1. BigDecimal equality also compares scale, so 1.0 does not match
                // 1.00 and would be replaced too.
                if (availableWagers.contains(selectedWagerState.value).not()) {
                    selectedWagerState.value = availableWagers.firstOrNull()
                }
            }
            // Each button writes back whatever doOperation returns for the current wager and
            // direction. That write recomposes both the stepper label and every prize in the
            // table.
            NewStepper(
                enabledBackgroundColor = DiceRollPalette.surfaceContainer,
                enabledIconColor = DiceRollPalette.primary,
                onMinusPressed = {
                    selectedWagerState.value = availableWagers.doOperation(
                        selectedWagerState.value,
                        StepperOperation.Decrease
                    )
                },
                onPlusPressed = {
                    selectedWagerState.value = availableWagers.doOperation(
                        selectedWagerState.value,
                        StepperOperation.Increase
                    )
                },
                content = {
                    StepperPointsContent(
                        points = selectedWagerState.value?.toMoneyFormat()
                            .orElse("N/A"),
                        label = stringResource(com.belbetec.design.R.string.wager).uppercase(),
                    )
                }
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // One tappable image per side, in enum declaration order. Tapping an image sets it as
            // the selected side, which changes the dice pictures drawn in every payout row.
            // Unselected sides are drawn at half opacity.
            DiceRollSide.entries.forEach { side ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val isSideSelected = selectedSideState.value == side
                    Image(
                        modifier = Modifier
                            .alpha(alpha = if (isSideSelected) 1f else 0.5f)
                            .size(32.dp)
                            .clickable(onClick = {
                                selectedSideState.value = side
                            }),
                        painter = painterResource(id = side.toDiceImageResource()),
                        contentDescription = "Previous round dice result ${side.name}"
                    )
                    // Only the selected side gets the short 16dp underline, so the column grows by
                    // 5dp for that side alone. The Row's top alignment keeps all the icons level.
                    if (isSideSelected) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(top = 3.dp)
                                .width(16.dp)
                                .clip(RoundedCornerShape(2.dp)),
                            thickness = 2.dp,
                            color = DiceRollPalette.primary
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        // Header row for the table. Its 1.6 to 1 weights match the two columns in PayoutTableItem,
        // so the headings sit above their cells.
        Row(
            modifier = Modifier
                .background(DiceRollPalette.surfaceContainerHight)
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.number_of_symbols),
                color = DiceRollPalette.onSurface,
                modifier = Modifier
                    .weight(1.6f)
                    .padding(horizontal = 16.dp),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.Start,
                    lineHeight = 16.nonScaledSp,
                )
            )
            VerticalDivider(color = DiceRollPalette.outline)
            Text(
                text = stringResource(com.belbetec.design.R.string.prize),
                color = DiceRollPalette.onSurface,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 16.nonScaledSp,
                )
            )
        }
        HorizontalDivider(color = DiceRollPalette.outline)
        // Add an empty zero-match row when the payouts don't define one
        val isNoneCombination = payouts.none { it.matchCount == 0 }
        if (isNoneCombination) {
            PayoutTableItem(
                symbolQuantity = 0,
                selectedSide = selectedSideState.value,
                prize = null,
                currency = currency
            )
            HorizontalDivider(color = DiceRollPalette.outline)
        }
        // Rows follow the order of the payouts list and are not sorted. The prize is multiplier
        // times wager, with a null wager treated as zero. takeIf turns any product that is not
        // above zero into null. Example: a multiplier of 2.5 with a wager of 4 gives 10.0, while a
        // multiplier of 0 gives null.
        payouts.forEach { item ->
            PayoutTableItem(
                symbolQuantity = item.matchCount,
                selectedSide = selectedSideState.value,
                prize = item.multiplier.multiply(selectedWagerState.value.orZero())
                    .takeIf { moneyMultiplier -> moneyMultiplier.signum() > 0 },
                currency = currency
            )
            HorizontalDivider(color = DiceRollPalette.outline)
        }
    }
}

/**
 * Draws one table row: the match count, that many dice of the selected side, and the prize with a
 * currency sign. The row has a fixed 40dp height, so a large match count does not add height;
 * extra dice simply run out of the row's horizontal space.
 */
@Composable
private fun PayoutTableItem(
    symbolQuantity: Int,
    selectedSide: DiceRollSide,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            modifier = Modifier
                .weight(1.6f)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 26dp width includes the 16dp start padding, leaving 10dp for the digits. Counts
            // of two or more digits may therefore be cramped.
            Text(
                modifier = Modifier
                    .width(26.dp)
                    .padding(start = 16.dp),
                text = symbolQuantity.toString(),
                color = DiceRollPalette.onSurface,
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.nonScaledSp,
                )
            )
            Spacer(modifier = Modifier.width(12.dp))
            Row(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Draws one image per matched symbol, each showing the currently selected side. A
                // count of zero or less yields an empty range and draws no images.
                for (i in 0..<symbolQuantity) {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(
                            id = selectedSide.toDiceImageResource()
                        ),
                        contentDescription = "Previous round dice result ${selectedSide.name}"
                    )
                }
            }
        }
        // Uses an explicit 2dp width, unlike the default-width divider in the header row of
        // PayTable.
        VerticalDivider(
            modifier = Modifier.width(2.dp),
            color = DiceRollPalette.outline
        )
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .fillMaxHeight()
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The nullable prize goes straight to toOptionalMoneyFormat, so how a missing prize
            // looks is decided there. This covers both the zero-match placeholder row and products
            // that were filtered out.
            Text(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .weight(1f),
                text = prize.toOptionalMoneyFormat(),
                color = DiceRollPalette.onSurface,
                style = TextStyle(
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 24.nonScaledSp,
                )
            )
            // The currency sign is drawn on every row, including rows whose prize is null.
            CurrencySign(
                currency = currency,
                secondaryColor = DiceRollPalette.onSurfaceVariant,
                primaryColor = DiceRollPalette.surfaceContainer,
                style = CurrencySignStyle.Filled
            )
        }
    }
}
